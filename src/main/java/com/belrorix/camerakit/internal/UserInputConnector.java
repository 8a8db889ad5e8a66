/*
 * Maps a UserProcessor to a completable stream whose work connects the stored input to that
 * processor and wraps the returned Closeable as a disposable resource.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.UserProcessor;

public final class UserInputConnector implements Function {
    public final UserProcessor.Input input;

    public UserInputConnector(UserProcessor.Input input2) {
        this.input = input2;
    }

    public final ObservableFactory connect(UserProcessor userProcessor) {
        Checks.checkNotNullParameter(userProcessor, "processor");
        UserProcessor.Input input = this.input;
        // connectInput is deferred until the completable runs; only the input is captured, not
        // this.
        Action function = () -> openConnection(userProcessor, input);
        Checks.checkNotNullParameter(function, "<this>");
        return Completables.fromFunction(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Untyped Function entry point; an argument that is not a UserProcessor throws
        // ClassCastException.
        return connect((UserProcessor) obj);
    }

    public static final Disposable openConnection(UserProcessor processor, UserProcessor.Input input) {
        return Closeables.toDisposable(processor.connectInput(input));
    }
}
