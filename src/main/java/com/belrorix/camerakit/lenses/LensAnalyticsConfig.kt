/*
 * Whether lens analytics are reported, and where their events go.
 */
package com.belrorix.camerakit.lenses

import com.belrorix.camerakit.common.Consumer

/** Settings of lens analytics. */
interface LensAnalyticsConfig {

    /** False keeps lens analytics unreported. */
    val shouldReportAnalytics: Boolean

    /** Receives the analytics events; null sends them with the session's metrics. */
    val lensAnalyticsEventConsumer: Consumer<Any>?
}
