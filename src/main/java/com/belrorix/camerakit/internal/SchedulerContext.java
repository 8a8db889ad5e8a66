package com.belrorix.camerakit.internal;

// Where a part of the session schedules its work (see Scheduler).
public interface SchedulerContext {
}
