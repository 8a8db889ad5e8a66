/*
 * Where an extension reports its business metrics: each binary payload it accepts is passed on to
 * the session's metric reporting.
 */
package com.belrorix.camerakit.metrics

import com.belrorix.camerakit.common.Consumer

/** Accepts an extension's binary business metric payloads. */
class ExtensionBusinessMetricBinaryEventSource(sink: Consumer<ByteArray>) : Consumer<ByteArray> by sink
