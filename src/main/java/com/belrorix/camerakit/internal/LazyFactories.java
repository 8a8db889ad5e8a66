package com.belrorix.camerakit.internal;

/**
 * Utilities for creating lazily built values.
 */
public abstract class LazyFactories {

    /**
     * Creates a {@link SeededLazy} for the provided {@code seed} whose value comes from
     * {@code supplier} when enabled, or {@link #FALLBACK} otherwise.
     */
    public static SeededLazy createSeeded(final Seed seed, Action supplier) {
        Consumer3 getFunction = enabled -> resolveOrDefault(supplier, ((Boolean) enabled).booleanValue());

        return new SeededLazy(seed, getFunction);
    }

    public static final Builder resolveOrDefault(Action lazy, boolean condition) {
        if (condition) {
            return (Builder) lazy.get();
        } else {
            return FALLBACK;
        }
    }

    public static final Fallback FALLBACK = new Fallback();

    /**
     * Wraps the given {@code initializer} into a {@link LazyWrapper} so that it is built and
     * observed only when the lazy value is first requested.
     */
    public static LazyWrapper createInitializer(Initializer initializer) {
        Initializer safeInitializer = initializer;

        Action supplier = () -> buildObservable(safeInitializer);

        String lazyFactoryName = "initializer";

        Lazy lazyAdapter = LazyFactory2.create(supplier, lazyFactoryName, supplier);

        return new LazyWrapper(lazyAdapter);
    }

    public static final Single buildObservable(Builder builder) {
        Single single = ((Subscribable) builder.build()).observe();
        return new SingleConverter(single).toSingle();
    }
}
