package com.belrorix.camerakit.internal;

/**
 * Utilities for creating lazily built values.
 */
public abstract class LazyFactories {

    /**
     * Creates a {@link SeededLazy} for the provided {@code seed} whose value comes from
     * {@code supplier} when enabled, or {@link #FALLBACK} otherwise.
     */
    public static SeededLazy createSeeded(final Provider seed, Action supplier) {
        Consumer3 getFunction = enabled -> resolveOrDefault(supplier, ((Boolean) enabled).booleanValue());

        return new SeededLazy(seed, getFunction);
    }

    public static final ComponentBuilder resolveOrDefault(Action lazy, boolean condition) {
        if (condition) {
            return (ComponentBuilder) lazy.invoke();
        } else {
            return FALLBACK;
        }
    }

    public static final Fallback FALLBACK = new Fallback();

    /**
     * Wraps the given {@code initializer} into a {@link LazyWrapper} so that it is built and
     * observed only when the lazy value is first requested.
     */
    public static LazyWrapper createInitializer(ComponentBuilder initializer) {
        ComponentBuilder safeInitializer = initializer;

        Action supplier = () -> buildObservable(safeInitializer);

        String lazyFactoryName = "initializer";

        Lazy lazyAdapter = new Lazy(supplier);

        return new LazyWrapper(lazyAdapter);
    }

    public static final Single buildObservable(ComponentBuilder builder) {
        Observable2 single = ((LifecycleComponent) builder.build()).asObservable();
        return new SingleConverter(single).toSingle();
    }
}
