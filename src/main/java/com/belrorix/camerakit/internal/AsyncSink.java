package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.net.Socket;

public final class AsyncSink implements Sink {

  public Sink delegate;
  public Socket socket;
  public boolean flushRequested;
  public int pendingBytes;
  public int totalBytes;
  public final Object lock = new Object();
  public final Buffer buffer = new Buffer();
  public boolean writeScheduled = false;
  public boolean flushScheduled = false;
  public boolean closed = false;
  public final TaskExecutor executor;
  public final ErrorHandler errorHandler;
  public final int maxBufferSize;

  /**
   * A sink that writes asynchronously on the given {@code executor}.
   *
   * @param executor executor to execute the asynchronous writes
   * @param errorHandler handler for errors raised while closing the socket.
   */
  public AsyncSink(TaskExecutor executor, ErrorHandler errorHandler) {
    this.executor = (TaskExecutor) Preconditions.checkNotNull(executor, "executor");
    this.errorHandler = errorHandler;
    this.maxBufferSize = 10000;
  }

  /**
   * Sets the actual sink that writes will be delegated to. Must be called only once.
   *
   * @param sink sink to which this sink should delegate
   * @param socket socket to close when too much data has been queued.
   */
  public final void becomeConnected(Sink sink, Socket socket) {
    Preconditions.checkState("AsyncSink's becomeConnected should only be called once.", this.delegate == null);
    this.delegate = sink;
    this.socket = socket;
  }

  @Override
  public final void write(long j, Buffer source) {
    try {
      if (closed) {
        throw new IOException("closed");
      }

      boolean exceedsLimit;
      synchronized (lock) {
        // Write the provided bytes into the buffer
        buffer.write(j, source);

        // Handle buffer size accounting and flushing checks
        totalBytes += pendingBytes;
        pendingBytes = 0;
        exceedsLimit = !flushRequested && totalBytes > maxBufferSize;
        if (exceedsLimit) {
          flushRequested = true;
        } else if (writeScheduled || flushScheduled || buffer.size() <= 0L) {
          // Already actively flushing or no data to write
          return;
        } else {
          writeScheduled = true; // Mark that a write is scheduled
        }
      }

      // Schedule writing or closing
      if (!exceedsLimit) {
        executor.execute(new WriteTask(this)); // Schedule writing task
        return;
      }

      // Close the socket once the queued amount exceeds the limit
      try {
        socket.close();
      } catch (IOException e) {
        ((ErrorHandler) errorHandler).report(e); // Report any exceptions
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void close() {
    if (closed) {
      return;
    }
    closed = true;

    // Schedule the close task in the executor
    executor.execute(new CloseTask(this));
  }

  @Override
  public final void flush() {
    try {
      if (closed) {
        throw new IOException("closed");
      }

      synchronized (lock) {
        // If a flush is already scheduled, we don't need to schedule another
        if (flushScheduled) {
          return;
        }
        flushScheduled = true; // Mark that a flush is scheduled
      }

      // Schedule the flush task
      executor.execute(new FlushTask(this));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Timeout timeout() {
    return Timeout.NONE; // No timeout specified for this sink
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
