/*
 * The constants carry no explicit codes, so ordinal gives each one's position, from NO_ERROR at 0
 * to HTTP_1_1_REQUIRED at 13. Inserting or reordering a constant shifts every later one.
 */
package com.belrorix.camerakit.internal;

// HTTP/2 error codes, in wire order.
public enum ErrorCode {
    NO_ERROR,
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    FLOW_CONTROL_ERROR,
    SETTINGS_TIMEOUT,
    STREAM_CLOSED,
    FRAME_SIZE_ERROR,
    REFUSED_STREAM,
    CANCEL,
    COMPRESSION_ERROR,
    CONNECT_ERROR,
    ENHANCE_YOUR_CALM,
    INADEQUATE_SECURITY,
    HTTP_1_1_REQUIRED
}
