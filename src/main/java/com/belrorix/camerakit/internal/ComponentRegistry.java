/*
 * Maps component types to factories that build each component from a ComponentHost, plus an
 * optional action per type kept in a separate map. Callers register entries, may freeze the
 * registry to block further registration, and call registerDefaults. registerDefaults adds the
 * lens core, event tracker, lens loader, camera provider and session provider, but only for types
 * that have no factory yet. Every stored factory is wrapped so that building goes through
 * invokeFactory, which null-checks the host first.
 */
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;

public final class ComponentRegistry {
    /**
     * Insertion-ordered; registering a type again replaces its factory but keeps the type in its
     * original position.
     */
    public final LinkedHashMap<Class<?>, Consumer3> factories = new LinkedHashMap<>();
    /**
     * Written only when register gets a non-null action, so a later registration with a null
     * action leaves an earlier action for that type in place.
     */
    public final LinkedHashMap<Class<?>, Action> interceptors = new LinkedHashMap<>();
    /**
     * Once true, register throws; nothing in this class sets it back to false.
     */
    public boolean frozen;

    /**
     * Each create method null-checks the host and returns a new component bound to it;
     * registerDefaults uses them as its default factories.
     */
    public static final EventTracker createEventTracker(ComponentHost lensCore) {
        Checks.checkNotNullParameter(lensCore, "lensCore");
        return new EventTrackerImpl(lensCore);
    }

    public static final CoreLensLoader createLensLoader(ComponentHost lensCore) {
        Checks.checkNotNullParameter(lensCore, "lensCore");
        return new LensLoaderImpl(lensCore);
    }

    public static final LensCore createLensCore(ComponentHost lensCore) {
        Checks.checkNotNullParameter(lensCore, "lensCore");
        return new DefaultLensCore(lensCore);
    }

    public static final CameraProvider createCameraProvider(ComponentHost lensCore) {
        Checks.checkNotNullParameter(lensCore, "lensCore");
        return new CameraProviderImpl(lensCore);
    }

    public static final CoreSessionProvider createSessionProvider(ComponentHost lensCore) {
        Checks.checkNotNullParameter(lensCore, "lensCore");
        return new SessionProviderImpl(lensCore);
    }

    /**
     * Throws IllegalStateException when frozen, before either map changes; returns this so
     * registrations can be chained.
     */
    public final <T> ComponentRegistry register(Class<T> cls, Consumer3 consumer3, Action action) {
        if (frozen) {
            throw new IllegalStateException("The registry is frozen");
        }
        // The factory is wrapped rather than stored as given, so every build passes through
        // invokeFactory's host check.
        factories.put(cls,
                (Consumer3) input -> invokeFactory(consumer3, (ComponentHost) input));
        if (action != null) {
            interceptors.put(cls, action);
        }
        return this;
    }

    /** Closes the registry: its factories and disposers stay as they are. */
    public final ComponentRegistry freeze() {
        frozen = true;
        return this;
    }

    /**
     * Throws through Checks if lensCore is null; otherwise returns whatever the factory builds,
     * unchecked.
     */
    public static final Object invokeFactory(Consumer3 factory, ComponentHost lensCore) {
        Checks.checkNotNullParameter(lensCore, "lensCore");
        return factory.invoke(lensCore);
    }

    /**
     * Each step registers a default only when its type is missing, so factories registered earlier
     * take priority. Because register returns this, every withX variable is this same registry. On
     * a frozen registry this throws as soon as one default is missing; with all five present it
     * returns without changes.
     */
    public final ComponentRegistry registerDefaults() {
        ComponentRegistry withLensCore =
                factories.containsKey(LensCore.class)
                        ? this
                        : register(
                        LensCore.class,
                                (Consumer3) input -> createLensCore((ComponentHost) input),
                                (Action) new ComponentDisposer());
        ComponentRegistry withEventTracker =
                withLensCore.factories.containsKey(EventTracker.class)
                        ? withLensCore
                        : withLensCore.register(
                        EventTracker.class,
                                (Consumer3) input -> createEventTracker((ComponentHost) input),
                                (Action) new ComponentDisposer());
        ComponentRegistry withLensLoader =
                withEventTracker.factories.containsKey(CoreLensLoader.class)
                        ? withEventTracker
                        : withEventTracker.register(
                        CoreLensLoader.class,
                                (Consumer3) input -> createLensLoader((ComponentHost) input),
                                (Action) new ComponentDisposer());
        ComponentRegistry withCameraProvider =
                withLensLoader.factories.containsKey(CameraProvider.class)
                        ? withLensLoader
                        : withLensLoader.register(
                        CameraProvider.class,
                                (Consumer3) input -> createCameraProvider((ComponentHost) input),
                                (Action) new ComponentDisposer());
        return withCameraProvider.factories.containsKey(CoreSessionProvider.class)
                ? withCameraProvider
                : withCameraProvider.register(
                CoreSessionProvider.class,
                        (Consumer3) input -> createSessionProvider((ComponentHost) input),
                        (Action) new ComponentDisposer());
    }
}
