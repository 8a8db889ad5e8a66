/*
 * Abstract message base that adds nothing of its own to AbstractMessage.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoMessage2 extends AbstractMessage {}
