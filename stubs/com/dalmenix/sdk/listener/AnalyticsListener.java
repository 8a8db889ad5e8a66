// Stand-in for the lens renderer's listener of the analytics events lenses send.
package com.dalmenix.sdk.listener;

public interface AnalyticsListener {
}
