package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;

// A consumer that holds resources, released when it is closed.
public interface DisposableConsumer extends Consumer, Closeable {
}
