/*
 * Exposes one shared instance of an AbstractEventBase subtype that adds no members.
 */
package com.belrorix.camerakit.internal;

public final class DefaultLogSink extends AbstractEventBase {

    public static final DefaultLogSink INSTANCE = new DefaultLogSink();

}
