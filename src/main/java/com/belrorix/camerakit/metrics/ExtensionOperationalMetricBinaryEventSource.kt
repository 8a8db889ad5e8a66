/*
 * Where an extension reports its operational metrics: each binary payload it accepts is passed on
 * to the session's metric reporting. A Factory gives out one source per metric prefix.
 */
package com.belrorix.camerakit.metrics

import com.belrorix.camerakit.common.Consumer

/** Accepts an extension's binary metric payloads. */
class ExtensionOperationalMetricBinaryEventSource(sink: Consumer<ByteArray>) : Consumer<ByteArray> by sink {

    /** Creates the source of one metric prefix. */
    fun interface Factory {
        fun createFor(prefix: String): ExtensionOperationalMetricBinaryEventSource
    }
}
