/*
 * A Consumer2 subtype that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public interface UpdateConsumer extends Consumer2 {}
