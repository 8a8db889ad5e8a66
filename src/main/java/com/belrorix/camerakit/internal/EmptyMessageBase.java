package com.belrorix.camerakit.internal;

/**
 * Final subclass of ThrowableSuppressor that adds no members.
 */
public final class EmptyMessageBase extends ThrowableSuppressor {}
