/*
 * A stateless function kept as one shared instance.
 */
package com.belrorix.camerakit.internal;

// Turns a completable into a ConvertedSource.
public final class SourceConverter implements Function {
    public static final SourceConverter INSTANCE = new SourceConverter();

    @Override
    public Object apply(Object completable) {
        // A non-ObservableFactory argument fails with ClassCastException.
        return new ConvertedSource((ObservableFactory) completable);
    }
}
