/*
 * Maps an ImageProcessor to a completable stream whose work connects the stored input and options
 * to that processor and wraps the returned Closeable as a disposable resource.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;

import java.util.Set;

public final class ImageInputConnector implements Function {
    public final ImageProcessor.Input input;
    public final Set options;

    public ImageInputConnector(ImageProcessor.Input input2, Set set) {
        this.input = input2;
        this.options = set;
    }

    public final ObservableFactory connect(ImageProcessor imageProcessor) {
        Checks.checkNotNullParameter(imageProcessor, "processor");
        ImageProcessor.Input input = this.input;
        Set options = this.options;
        // connectInput is deferred until the completable runs; the lambda captures the input and
        // options as locals rather than this.
        Action function = () -> openConnection(imageProcessor, input, options);
        Checks.checkNotNullParameter(function, "<this>");
        return Completables.fromFunction(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Untyped Function entry point; an argument that is not an ImageProcessor throws
        // ClassCastException.
        return connect((ImageProcessor) obj);
    }

    public static final Disposable openConnection(ImageProcessor processor, ImageProcessor.Input input, Set options) {
        return Closeables.toDisposable(processor.connectInput(input, options));
    }
}
