/*
 * A stream of values that go on arriving until the subscriber disposes: each subscriber gets the
 * latest value first, then every later one.
 */
package com.belrorix.camerakit.internal;

public abstract class DataStream extends Observable2 {
}
