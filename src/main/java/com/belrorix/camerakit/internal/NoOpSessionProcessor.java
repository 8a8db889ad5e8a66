/*
 * Implements Session.Processor with no behaviour. Each connect, observe and
 * observeRequiredCapabilities call rejects a null argument through Checks and then returns the
 * shared EmptyDisposable.NO_OP_CLOSEABLE, never a fresh handle per call. waitFor checks its two
 * arguments and returns without calling onResult. The two overloads that take an option set do
 * nothing themselves: they hand off to Session.Processor.DefaultImpls, passing this as the
 * processor. The class keeps no state between calls.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.AudioProcessor;
import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.LegalProcessor;
import com.belrorix.camerakit.LocationProcessor;
import com.belrorix.camerakit.MediaProcessor;
import com.belrorix.camerakit.SafeRenderAreaProcessor;
import com.belrorix.camerakit.Session;
import com.belrorix.camerakit.UserProcessor;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.Set;

public final class NoOpSessionProcessor implements Session.Processor {

    /**
     * The class has no fields besides this one, so a single shared instance serves every caller.
     */
    public static final NoOpSessionProcessor INSTANCE = new NoOpSessionProcessor();

    @Override
    public Closeable connectInput(AudioProcessor.Input audioInput) {
        Checks.checkNotNullParameter(audioInput, "input");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    @Override
    public Closeable connectOutput(ImageProcessor.Output imageOutput, Set outputInputOptions) {
        // Passes this as the receiver, so any overload that DefaultImpls calls on it resolves to
        // the no-op methods in this class.
        return Session.Processor.DefaultImpls.connectOutput(this, imageOutput, outputInputOptions);
    }

    @Override
    public Closeable connectInput(ImageProcessor.Input imageInput) {
        Checks.checkNotNullParameter(imageInput, "input");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    @Override
    public Closeable connectOutput(ImageProcessor.Output imageOutput) {
        Checks.checkNotNullParameter(imageOutput, "output");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    @Override
    public Closeable connectInput(ImageProcessor.Input imageInput, Set inputOptions) {
        // Same hand-off as the output overload with options; the options are never read here.
        return Session.Processor.DefaultImpls.connectInput(this, imageInput, inputOptions);
    }

    @Override
    public Closeable connectInput(LegalProcessor.Input legalInput) {
        Checks.checkNotNullParameter(legalInput, "input");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    @Override
    public void waitFor(LegalProcessor.Input.RequestUpdate requestUpdate, Consumer onResult) {
        Checks.checkNotNullParameter(requestUpdate, "requestUpdate");
        Checks.checkNotNullParameter(onResult, "onResult");
    }

    @Override
    public Closeable connectInput(LocationProcessor.Input locationInput) {
        Checks.checkNotNullParameter(locationInput, "input");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    @Override
    public Closeable connectInput(MediaProcessor.Input mediaInput) {
        Checks.checkNotNullParameter(mediaInput, "input");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    @Override
    public Closeable connectInput(SafeRenderAreaProcessor.Input safeRenderAreaInput) {
        Checks.checkNotNullParameter(safeRenderAreaInput, "input");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    @Override
    public Closeable connectInput(UserProcessor.Input userInput) {
        Checks.checkNotNullParameter(userInput, "input");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    @Override
    public Closeable observe(Consumer onResult) {
        Checks.checkNotNullParameter(onResult, "onResult");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    @Override
    public Closeable observeRequiredCapabilities(Consumer onCapabilitiesRequested) {
        Checks.checkNotNullParameter(onCapabilitiesRequested, "onCapabilitiesRequested");
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }
}
