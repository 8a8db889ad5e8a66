/*
 * Turns a set of component builders into one observable: each builder is built only when
 * subscribed, the built component is attached through AttachFunction, and the results of all
 * components are merged.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class ObservableUtilsKt {

    public static final LifecycleComponent buildComponent(ComponentBuilder component) {
        return (LifecycleComponent) component.build();
    }

    public static final Observable2 combineComponents(Set components) {
        Checks.checkNotNullParameter(components, "<this>");

        // The list is sized to the set, holding one source per builder.
        ArrayList sources = new ArrayList<>(components.size());

        for (ComponentBuilder component : (Set<ComponentBuilder>) components) {
            // fromCallable defers build until subscription, so each new subscription builds and
            // attaches a fresh component.
            Observable2 observable = Observable2.fromCallable((Callable<LifecycleComponent>) () -> buildComponent(component))
                    .flatMap(AttachFunction.INSTANCE, Integer.MAX_VALUE, FlatMapDefaults.DEFAULT);

            sources.add(observable);
        }

        // Merging with Integer.MAX_VALUE concurrency subscribes to every component source at once
        // instead of one after another.
        return new IterableObservable(sources).flatMap(IdentityMapper.INSTANCE, Integer.MAX_VALUE, FlatMapDefaults.DEFAULT);
    }

}
