/*
 * The session's metric events in binary form, offered to extensions.
 */
package com.belrorix.camerakit.metrics

/** A source of binary metric events. */
interface BinaryEventSource

/** The session's operational metric events. */
class OperationalMetricBinaryEventSource : BinaryEventSource

/** The session's business metric events. */
class BusinessMetricBinaryEventSource : BinaryEventSource
