// Stand-in for guava's ListenableFuture (com.google.guava:listenablefuture), as CameraX returns it:
// a Future that runs listeners once it completes.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
