// Stand-in for the lens renderer's RenderDriver: drives the core's rendering between start and stop.
package com.dalmenix.sdk;

public interface RenderDriver {
    void start();

    void stop();
}
