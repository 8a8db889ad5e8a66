/*
 * A closeable transport that opens a client stream to an address with call options and metadata
 * headers, and exposes a scheduled executor for timed work.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.concurrent.ScheduledExecutorService;

public interface ClientTransport extends Closeable {

  ClientStream createStream(
      SocketAddress addr,
      CallOptions options,
      Metadata headers);

  ScheduledExecutorService scheduledExecutor();
}
