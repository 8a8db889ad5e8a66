package com.belrorix.camerakit.internal;

/** What happened to the lens core's filter: applied, updated, removed, failed, idle or reset. */
public abstract class FilterLifecycle {
}
