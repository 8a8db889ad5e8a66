package com.belrorix.camerakit.internal;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicReference;

// Loads the lens core: makes a GL thread with an EGL context and hands both to the loader; what
// the loader returns (it closes the context) is disposed with the task, after which the thread
// ends. A loader failure goes to the error handler.
public final class GlLoaderTask implements Runnable, Disposable {
    public final ErrorHandler errorHandler;
    public final BinaryFunction loader;
    private final AtomicReference<Disposable> loaded = new AtomicReference<>();

    public GlLoaderTask(ErrorHandler errorHandler, BinaryFunction loader) {
        this.errorHandler = errorHandler;
        this.loader = loader;
    }

    @Override
    public void run() {
        HandlerThread thread = new HandlerThread("LensCore-GL");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        Consumer3 runOnGlThread = task -> handler.post((Runnable) task);
        try {
            EglContextManager context = new EglContextManager(GlesVersion.GLES20, new Egl14Wrapper());
            Disposable result = (Disposable) loader.apply(context, runOnGlThread);
            Disposable closeAll = new ActionDisposable(() -> {
                result.dispose();
                thread.quitSafely();
                return Unit2.INSTANCE;
            });
            if (!loaded.compareAndSet(null, closeAll)) {
                closeAll.dispose();
            }
        } catch (Throwable error) {
            thread.quitSafely();
            errorHandler.report(error);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper2.dispose((AtomicReference) loaded);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper2.isDisposed(loaded.get());
    }
}
