/*
 * The parts of a session the SDK's session module (DefaultSessionModule) makes, on the session's own
 * executors: the session id its lens graph reports under; the error handler, which reports each error
 * as metrics and closes the session on an unauthorized call; the remote service channel, built for
 * the session's network client on first use and shut down after the session closes; the metrics
 * aggregator, which batches the session's operational and business events and publishes them to the
 * metrics service (when a batch is due, every few minutes and whenever the app goes to the
 * background), keeping what is unpublished at close for the next session; and the session details
 * kept in the session file, reported as a business event when the session starts. The service
 * endpoint is the camerakit.endpoint system property when it is set.
 */
package com.belrorix.camerakit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.belrorix.camerakit.internal.Action
import com.belrorix.camerakit.internal.ApplicationInfo
import com.belrorix.camerakit.internal.ChannelProvider
import com.belrorix.camerakit.internal.CompletionObserver
import com.belrorix.camerakit.internal.DefaultNetworkClientProvider
import com.belrorix.camerakit.internal.DefaultSessionModule
import com.belrorix.camerakit.internal.Disposer
import com.belrorix.camerakit.internal.EmptyMaybe
import com.belrorix.camerakit.internal.EventRelay
import com.belrorix.camerakit.internal.EventSender
import com.belrorix.camerakit.internal.ExtensionProvider
import com.belrorix.camerakit.internal.ExternalOptions
import com.belrorix.camerakit.internal.InstanceProvider
import com.belrorix.camerakit.internal.Label
import com.belrorix.camerakit.internal.LensesComponentImpl
import com.belrorix.camerakit.internal.LibraryInfo
import com.belrorix.camerakit.internal.MetricEventPublisher
import com.belrorix.camerakit.internal.MetricEventReporter
import com.belrorix.camerakit.internal.MetricEventReporterProvider
import com.belrorix.camerakit.internal.NetworkClient
import com.belrorix.camerakit.internal.NetworkTransport
import com.belrorix.camerakit.internal.NoNetworkTransformer
import com.belrorix.camerakit.internal.Observable2
import com.belrorix.camerakit.internal.OptInVendorId
import com.belrorix.camerakit.internal.RankingData
import com.belrorix.camerakit.internal.Scheduler
import com.belrorix.camerakit.internal.SchedulersHolder
import com.belrorix.camerakit.internal.ServiceChannel
import com.belrorix.camerakit.internal.SessionConfiguration
import com.belrorix.camerakit.internal.SessionDetailsSerializer
import com.belrorix.camerakit.internal.UserAgent
import com.belrorix.camerakit.v3.MetricsService
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLSocketFactory

internal class SessionServices(
    context: Context,
    session: Session,
    options: AtomicReference<ExternalOptions>,
    apiToken: String?,
    applicationId: String?,
) {
    val disposeOnClose = Disposer()
    private val executors = DefaultSessionModule.provideExecutors(null)
    val schedulers = SchedulersHolder(executors)
    private val applicationInfo = ApplicationInfo(applicationId.orEmpty(), apiToken.orEmpty(),
        System.getProperty(ENDPOINT_PROPERTY), null, false, false)
    private val userAgent = UserAgent(applicationInfo, LibraryInfo("Camera-Kit", "1.51.0"), context.applicationInfo,
        UUID.randomUUID().toString())
    private val networkTransport = Action { networkTransport(context) }
    private val rankingData = RankingData()
    private val metricsService = MetricsService(apiToken, applicationId)

    /** Emits each time the app goes to the background, which publishes every batch. */
    val appInBackground = EventRelay()

    private val aggregator = DefaultSessionModule.provideEventAggregator(session, context,
        publisher(), publisher(), publisher(), publisher(), null, EmptyMaybe.EMPTY, appInBackground.observe(),
        Observable2.interval(PUBLISHING_MINUTES, PUBLISHING_MINUTES, TimeUnit.MINUTES,
            Scheduler(Label("LensSession#publishingInterval"), executors).executor),
        disposeOnClose, null)

    val operationalReporter: MetricEventReporter =
        DefaultSessionModule.provideOperationalMetricReporter(aggregator, disposeOnClose, null)

    /** The session's lens graph; its business events go to the aggregator under the session's id. */
    val lensesComponent = LensesComponentImpl(ExtensionProvider(InstanceProvider(applicationInfo), InstanceProvider(null))) { id ->
        DefaultSessionModule.businessMetricReporterFactory(id as String, userAgent,
            DefaultSessionModule.provideOptInAppVendorId(context, schedulers, SessionConfiguration { OptInVendorId(it) },
                operationalReporter),
            DefaultSessionModule.provideBusinessMetricReporter(aggregator, disposeOnClose, null), networkTransport,
            DefaultSessionModule.rankingRequestIdProvider(rankingData), disposeOnClose)
    }

    val businessReporter = MetricEventReporterProvider(lensesComponent).get() as MetricEventReporter

    val errorHandler = DefaultSessionModule.errorHandler(options, session, operationalReporter, businessReporter,
        disposeOnClose)

    private val channel: ServiceChannel by lazy {
        // Call diagnostics are off, so no records are made.
        DefaultSessionModule.remoteCameraKitServiceChannel(context, networkTransport, null, applicationInfo, userAgent,
            Locale.getDefault().toLanguageTag(), errorHandler, disposeOnClose, ConcurrentHashMap.newKeySet<Any>(),
            operationalReporter, MetricEventReporter { }, SSLSocketFactory.getDefault() as SSLSocketFactory,
            ChannelProvider { channel }, rankingData, null, executors, schedulers)
    }

    /** The client the session's remote calls go through: its channel is built on the first call. */
    private val networkClient = DefaultNetworkClientProvider(ChannelProvider { channel },
        InstanceProvider(NoNetworkTransformer(null)), InstanceProvider(schedulers)).get() as NetworkClient

    init {
        val tracking = CompletionObserver()
        disposeOnClose.add(tracking)
        DefaultSessionModule.provideSessionTracker(context, SessionDetailsSerializer.INSTANCE, businessReporter, schedulers)
            .writeSessionDetailsAsync().subscribe(tracking)
    }

    /** Sends each batch through the session's network client to the metrics service. */
    private fun publisher() = MetricEventPublisher(EventSender { events, _, _ ->
        networkClient.channel.get()
        metricsService.publish(events.map { it as ByteArray })
    }, null)

    /** Keeps what is still unpublished, releases the session's channel and subscriptions and ends its computation pool. */
    fun close() {
        aggregator.close()
        disposeOnClose.dispose()
        (executors.computationExecutor.value as ExecutorService).shutdown()
    }

    private companion object {
        const val ENDPOINT_PROPERTY = "camerakit.endpoint"
        const val PUBLISHING_MINUTES = 5L

        fun networkTransport(context: Context): NetworkTransport {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkTransport.UNRECOGNIZED
            val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
                ?: return NetworkTransport.UNAVAILABLE
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkTransport.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkTransport.WWAN
                else -> NetworkTransport.UNRECOGNIZED
            }
        }
    }
}
