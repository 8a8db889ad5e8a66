// Stand-in for the lens renderer core's metrics callback (com.dalmenix.sdk): the core hands the
// listener it was given its metrics, by name. The stand-in core measures nothing and never calls it.
package com.dalmenix.sdk;

import java.util.Map;

public interface MetricsListener {
    void onMetrics(Map<String, Number> metrics);
}
