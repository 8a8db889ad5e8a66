/*
 * Empty abstract base that extends AbstractMessage and adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractEventMessage2 extends AbstractMessage {}
