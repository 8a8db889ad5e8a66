/*
 * Interface for submitting Runnables, plus a variant that may run them directly on the same
 * thread.
 */
package com.dalmenix.sdk;

public interface RenderScheduler {
    public void post(Runnable runnable);

    public void postOrRunIfSameThread(Runnable runnable);
}
