/*
 * Converts each business event into a CameraKitEventBatch holding exactly one CameraKitEvent and
 * forwards it, paired with the original event, to another MetricEventReporter. Every report call
 * builds three shared layers in order. First a CameraKitEventBase with locale, kit type, version
 * and timestamp. Then an AdapterEventBase that embeds it and adds device, app, network, session,
 * user and ranking data. Finally the batch header with client and sequence ids. A type dispatch
 * then fills the payload message for the concrete event class and embeds the adapter base in it.
 * Providers are queried on every call; the locale is fixed at construction.
 */
package com.belrorix.camerakit.internal;

import java.util.Locale;

public final class ProtoMetricEventReporter implements MetricEventReporter {

    /**
     * Copied unchanged into the adapter base of every event this instance reports.
     */
    public final String sessionId;
    public final UserAgent userAgent;
    /**
     * Queried once per report; a null user id leaves the user id field unset instead of writing
     * null.
     */
    public final UserIdProvider userIdProvider;
    /**
     * The only output of this class: every built batch is handed to it inside a
     * BusinessEventWrapper together with the source event.
     */
    public final MetricEventReporter businessMetricWrapperEventReporter;
    /**
     * Taken from Locale.getDefault() in the constructor, so a default locale changed later is not
     * reflected in events from this instance.
     */
    public final Locale locale;
    /**
     * Invoked once per report; its Number result becomes the device cluster of the adapter base.
     */
    public final Action deviceClusterProvider;
    /**
     * Invoked once per report, before the event type is examined, to stamp the sequence id of the
     * batch.
     */
    public final Action sequenceIdProvider;
    /**
     * Invoked once per report; its NetworkTransport result is translated to a ConnectivityType for
     * the adapter base.
     */
    public final Action networkTransportProvider;
    /**
     * Invoked once per report; a null result leaves the ranking request id unset.
     */
    public final Action rankingRequestIdProvider;

    public ProtoMetricEventReporter(String sessionId, UserAgent userAgent, UserIdProvider userIdProvider,
                                    MetricEventReporter businessMetricWrapperEventReporter, Action deviceClusterProvider,
                                    Action sequenceIdProvider, Action networkTransportProvider,
                                    Action rankingRequestIdProvider) {
        // The default locale is read before the parameter checks and kept for the whole lifetime
        // of the reporter.
        Locale locale = Locale.getDefault();
        Checks.checkNotNullExpressionValue(locale, "getDefault(...)");

        // Every dependency except userIdProvider goes through Checks before any field is assigned.
        Checks.checkNotNullParameter(sessionId, "sessionId");
        Checks.checkNotNullParameter(userAgent, "userAgent");
        Checks.checkNotNullParameter(businessMetricWrapperEventReporter, "businessMetricWrapperEventReporter");
        Checks.checkNotNullParameter(deviceClusterProvider, "deviceClusterProvider");
        Checks.checkNotNullParameter(sequenceIdProvider, "sequenceIdProvider");
        Checks.checkNotNullParameter(networkTransportProvider, "networkTransportProvider");
        Checks.checkNotNullParameter(rankingRequestIdProvider, "rankingRequestIdProvider");
        this.sessionId = sessionId;
        this.userAgent = userAgent;
        this.userIdProvider = userIdProvider;
        this.businessMetricWrapperEventReporter = businessMetricWrapperEventReporter;
        this.locale = locale;
        this.deviceClusterProvider = deviceClusterProvider;
        this.sequenceIdProvider = sequenceIdProvider;
        this.networkTransportProvider = networkTransportProvider;
        this.rankingRequestIdProvider = rankingRequestIdProvider;
    }

    /**
     * Builds one batch per call and passes it on synchronously, with nothing cached between calls,
     * so each event is stamped with provider values read at the moment of reporting. An event
     * class not matched by the dispatch below throws NoWhenBranchException. By then the shared
     * layers have been built and every provider invoked, and nothing is forwarded.
     */
    @Override
    public void report(Object data) {
        // Any argument that is not a BusinessEvent fails here with ClassCastException before a
        // single provider is called.
        BusinessEvent event = (BusinessEvent) data;

        // First layer: the innermost CameraKitEventBase, which is built and embedded into the
        // adapter base further down.
        final MessageBuilder cameraKitEventBaseBuilder = CameraKitEventBase.newBuilder();
        // Setters write straight to the builder's instance field, as in generated protobuf-lite
        // builders, so copyOnWrite() precedes each setter to make the builder work on its own
        // message. The same pairing repeats for every field below and has to be kept when fields
        // are added.
        cameraKitEventBaseBuilder.copyOnWrite();
        // Locale.toString() joins language and country with an underscore, for example en_US for
        // Locale.US.
        CameraKitEventBase.setLocale((CameraKitEventBase) cameraKitEventBaseBuilder.instance, locale.toString());

        cameraKitEventBaseBuilder.copyOnWrite();
        // Kit type is the constant CAMERA_KIT for every event.
        CameraKitEventBase.setKitType((CameraKitEventBase) cameraKitEventBaseBuilder.instance, KitType.CAMERA_KIT);
        cameraKitEventBaseBuilder.copyOnWrite();
        // The kit version comes from a fixed literal passed through Substrings.before and
        // Substrings.beforeLast with the '-' and '+' delimiters, so every event carries the same
        // version value.
        String version = Substrings.beforeLast(Substrings.before(Substrings.beforeLast(Substrings.before("1.51.0", "-"), "-"), "+"), "+");
        CameraKitEventBase.setKitVersion((CameraKitEventBase) cameraKitEventBaseBuilder.instance, version);
        // The timestamp is taken from the event, not from the clock, so the value in the event
        // base does not depend on when report runs.
        long timestamp = event.getTimestamp();
        cameraKitEventBaseBuilder.copyOnWrite();
        CameraKitEventBase.setTimestamp((CameraKitEventBase) cameraKitEventBaseBuilder.instance, timestamp);

        // Second layer: the adapter base, embedded into every payload message. It must be complete
        // before the dispatch, because each branch calls build() on it.
        final MessageBuilder cameraKitAdapterEventBaseBuilder = AdapterEventBase.newBuilder();
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        // The event base is built at this point, so all of its setters have to run before this
        // line.
        AdapterEventBase.setEventBase((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, (CameraKitEventBase) cameraKitEventBaseBuilder.build());
        // The provider's Number is read through intValue() and the result is widened to long for
        // the setter.
        long deviceCluster = ((Number) deviceClusterProvider.invoke()).intValue();
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        AdapterEventBase.setDeviceCluster((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, deviceCluster);
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        // This setter takes no argument; the platform value is decided inside AdapterEventBase.
        AdapterEventBase.setDefaultPlatform((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance);
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        // Variant, flavor and build number are constants: every event reports the partner variant,
        // the release flavor and the build number "379", the string form of 379L.
        AdapterEventBase.setVariant((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, Variant.CAMERA_KIT_VARIANT_PARTNER);
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        AdapterEventBase.setFlavor((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, CameraKitFlavor.CAMERA_KIT_FLAVOR_RELEASE);
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        AdapterEventBase.setBuildNumber((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, String.valueOf(379L));
        // Application id and package name come from the userAgent given at construction.
        String applicationId = userAgent.applicationInfo.appId;
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        AdapterEventBase.setApplicationId((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, applicationId);
        String packageName = userAgent.appInfo.packageName;
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        AdapterEventBase.setPackageName((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, packageName);

        ConnectivityType connectivityType;
        // Queried on every report, so each event records the connectivity seen at the moment it is
        // reported.
        NetworkTransport networkTransport = (NetworkTransport) networkTransportProvider.invoke();

        // Maps WWAN to MOBILE, WIFI to WIFI, UNAVAILABLE to UNREACHABLE and UNRECOGNIZED to
        // UNSET. A null transport throws NullPointerException from the switch itself, so nothing
        // is forwarded in that case.
        switch (networkTransport) {
            case WWAN:
                connectivityType = ConnectivityType.CONNECTIVITY_TYPE_MOBILE;
                break;
            case WIFI:
                connectivityType = ConnectivityType.CONNECTIVITY_TYPE_WIFI;
                break;
            case UNAVAILABLE:
                connectivityType = ConnectivityType.CONNECTIVITY_TYPE_UNREACHABLE;
                break;
            case UNRECOGNIZED:
                connectivityType = ConnectivityType.CONNECTIVITY_TYPE_UNSET;
                break;
            default:
                // Reached only for a NetworkTransport constant that has no case above.
                throw new NoWhenBranchException();
        }
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        AdapterEventBase.setConnectivityType((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, connectivityType);
        // The local copy shadows the field; both refer to the same session id given at
        // construction.
        String sessionId = this.sessionId;
        cameraKitAdapterEventBaseBuilder.copyOnWrite();
        AdapterEventBase.setSessionId((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, sessionId);
        // The user id is optional: when the provider returns null the setter is skipped and the
        // field keeps its default.
        String userId = (String) this.userIdProvider.currentUserId();
        if (userId != null) {
            cameraKitAdapterEventBaseBuilder.copyOnWrite();
            AdapterEventBase.setUserId((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, userId);
        }

        // Optional like the user id: a null ranking request id is simply not written.
        String rankingRequestId = (String) this.rankingRequestIdProvider.invoke();
        if (rankingRequestId != null) {
            cameraKitAdapterEventBaseBuilder.copyOnWrite();
            AdapterEventBase.setRankingRequestId((AdapterEventBase) cameraKitAdapterEventBaseBuilder.instance, rankingRequestId);
        }

        // Third layer: the batch header, which receives exactly one event at the end of report.
        final MessageBuilder cameraKitEventBatchBuilder = CameraKitEventBatch.newBuilder();
        cameraKitEventBatchBuilder.copyOnWrite();
        // applyDefaults runs before the specific fields, so the client id and sequence id written
        // below come after whatever it sets.
        CameraKitEventBatch.applyDefaults((CameraKitEventBatch) cameraKitEventBatchBuilder.instance);
        String clientId = userAgent.clientId;
        cameraKitEventBatchBuilder.copyOnWrite();
        CameraKitEventBatch.setClientId((CameraKitEventBatch) cameraKitEventBatchBuilder.instance, clientId);
        // The sequence id is fetched before the event type is checked, so the provider is called
        // even when the dispatch later throws for an unknown event class.
        long sequenceId = ((Number) sequenceIdProvider.invoke()).longValue();
        cameraKitEventBatchBuilder.copyOnWrite();
        CameraKitEventBatch.setSequenceId((CameraKitEventBatch) cameraKitEventBatchBuilder.instance, sequenceId);

        // Receives exactly one payload, from the branch matching the event's class; the branches
        // are tried in order and the first match wins.
        final MessageBuilder cameraKitEventBuilder = CameraKitEvent.newBuilder();

        // OperationFailedReport, the report ErrorMetricsConsumer sends to its business reporter,
        // becomes an OperationFailedEvent. Lens id and message are written only when non-null, so
        // a failure without a lens, or a Throwable without a message, leaves those fields unset.
        if (event instanceof OperationFailedReport) {
            final MessageBuilder operationFailedEventBuilder = OperationFailedEvent.newBuilder();
            operationFailedEventBuilder.copyOnWrite();
            // Each branch builds the adapter base and embeds it as the payload's event base; only
            // one branch runs per call, so it is built once.
            OperationFailedEvent.setCameraKitEventBase((OperationFailedEvent) operationFailedEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            OperationFailedReport operationFailed = (OperationFailedReport) event;
            String lensId = operationFailed.lensId;
            if (lensId != null) {
                operationFailedEventBuilder.copyOnWrite();
                OperationFailedEvent.setLensId((OperationFailedEvent) operationFailedEventBuilder.instance, lensId);
            }
            String message = operationFailed.message;
            if (message != null) {
                operationFailedEventBuilder.copyOnWrite();
                OperationFailedEvent.setMessage((OperationFailedEvent) operationFailedEventBuilder.instance, message);
            }
            // The type string, such as lens_error from ErrorMetricsConsumer, is always written,
            // unlike the two optional fields above.
            String type = operationFailed.type;
            operationFailedEventBuilder.copyOnWrite();
            OperationFailedEvent.setType((OperationFailedEvent) operationFailedEventBuilder.instance, type);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setOperationFailed((CameraKitEvent) cameraKitEventBuilder.instance, (OperationFailedEvent) operationFailedEventBuilder.build());
        } else if (event instanceof ProcessingTimeReport) {
            // Processing time events pass both lensId and frameId through IdFormat.format, and
            // only the formatted strings are written.
            final MessageBuilder processingTimeEventBuilder = ProcessingTimeEvent.newBuilder();
            processingTimeEventBuilder.copyOnWrite();
            ProcessingTimeEvent.setCameraKitEventBase((ProcessingTimeEvent) processingTimeEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            ProcessingTimeReport processingTime = (ProcessingTimeReport) event;
            String lensId = IdFormat.format(processingTime.lensId);
            processingTimeEventBuilder.copyOnWrite();
            ProcessingTimeEvent.setLensId((ProcessingTimeEvent) processingTimeEventBuilder.instance, lensId);
            String frameId = IdFormat.format(processingTime.frameId);
            processingTimeEventBuilder.copyOnWrite();
            ProcessingTimeEvent.setFrameId((ProcessingTimeEvent) processingTimeEventBuilder.instance, frameId);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setProcessingTime((CameraKitEvent) cameraKitEventBuilder.instance, (ProcessingTimeEvent) processingTimeEventBuilder.build());
        } else if (event instanceof ApplyLensReport) {
            // Apply lens events copy lensId, duration, size and the automatic flag straight from
            // the report, with no IdFormat step for the id.
            final MessageBuilder applyLensEventBuilder = ApplyLensEvent.newBuilder();
            applyLensEventBuilder.copyOnWrite();
            ApplyLensEvent.setCameraKitEventBase((ApplyLensEvent) applyLensEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            ApplyLensReport applyLens = (ApplyLensReport) event;
            String lensId = applyLens.lensId;
            applyLensEventBuilder.copyOnWrite();
            ApplyLensEvent.setLensId((ApplyLensEvent) applyLensEventBuilder.instance, lensId);
            double durationSec = applyLens.durationSec;
            applyLensEventBuilder.copyOnWrite();
            ApplyLensEvent.setDurationSec((ApplyLensEvent) applyLensEventBuilder.instance, durationSec);
            long sizeByte = applyLens.sizeByte;
            applyLensEventBuilder.copyOnWrite();
            ApplyLensEvent.setSizeByte((ApplyLensEvent) applyLensEventBuilder.instance, sizeByte);
            boolean automatic = applyLens.automatic;
            applyLensEventBuilder.copyOnWrite();
            ApplyLensEvent.setAutomatic((ApplyLensEvent) applyLensEventBuilder.instance, automatic);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setApplyLens((CameraKitEvent) cameraKitEventBuilder.instance, (ApplyLensEvent) applyLensEventBuilder.build());
        } else if (event instanceof LensReport) {
            // A plain LensReport carries only a lens id, written into a LensEvent that is attached
            // through setLensEvent.
            final MessageBuilder previewPresentedEventBuilder = LensEvent.newBuilder();
            previewPresentedEventBuilder.copyOnWrite();
            LensEvent.setCameraKitEventBase((LensEvent) previewPresentedEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            String lensId = ((LensReport) event).lensId;
            previewPresentedEventBuilder.copyOnWrite();
            LensEvent.setLensId((LensEvent) previewPresentedEventBuilder.instance, lensId);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setLensEvent((CameraKitEvent) cameraKitEventBuilder.instance, (LensEvent) previewPresentedEventBuilder.build());
        } else if (event instanceof AssetDownloadReport) {
            // Asset download events record the asset id, download time, size and the automatic
            // flag, all copied unchanged from the report.
            final MessageBuilder assetDownloadedEventBuilder = AssetDownloadEvent.newBuilder();
            assetDownloadedEventBuilder.copyOnWrite();
            AssetDownloadEvent.setCameraKitEventBase((AssetDownloadEvent) assetDownloadedEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            AssetDownloadReport assetDownload = (AssetDownloadReport) event;
            String assetId = assetDownload.assetId;
            assetDownloadedEventBuilder.copyOnWrite();
            AssetDownloadEvent.setAssetId((AssetDownloadEvent) assetDownloadedEventBuilder.instance, assetId);
            double downloadTimeSec = assetDownload.downloadTimeSec;
            assetDownloadedEventBuilder.copyOnWrite();
            AssetDownloadEvent.setDownloadTimeSec((AssetDownloadEvent) assetDownloadedEventBuilder.instance, downloadTimeSec);
            long sizeByte = assetDownload.sizeByte;
            assetDownloadedEventBuilder.copyOnWrite();
            AssetDownloadEvent.setSizeByte((AssetDownloadEvent) assetDownloadedEventBuilder.instance, sizeByte);
            boolean automaticDownload = assetDownload.automaticDownload;
            assetDownloadedEventBuilder.copyOnWrite();
            AssetDownloadEvent.setAutomaticDownload((AssetDownloadEvent) assetDownloadedEventBuilder.instance, automaticDownload);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setAssetDownload((CameraKitEvent) cameraKitEventBuilder.instance, (AssetDownloadEvent) assetDownloadedEventBuilder.build());
        } else if (event instanceof AssetDownloadFailedReport) {
            // A failed asset download records only the asset id next to the shared adapter base.
            final MessageBuilder assetDownloadFailedEventBuilder = AssetDownloadFailedEvent.newBuilder();
            assetDownloadFailedEventBuilder.copyOnWrite();
            AssetDownloadFailedEvent.setCameraKitEventBase((AssetDownloadFailedEvent) assetDownloadFailedEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            String assetId = ((AssetDownloadFailedReport) event).assetId;
            assetDownloadFailedEventBuilder.copyOnWrite();
            AssetDownloadFailedEvent.setAssetId((AssetDownloadFailedEvent) assetDownloadFailedEventBuilder.instance, assetId);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setAssetDownloadFailed((CameraKitEvent) cameraKitEventBuilder.instance, (AssetDownloadFailedEvent) assetDownloadFailedEventBuilder.build());
        } else if (event instanceof OpenCameraSessionReport) {
            // Opening a camera session records lens and camera ids, three durations, the average,
            // minimum and maximum frame rates, the front camera flag and the success flag, all
            // copied unchanged.
            final MessageBuilder openCameraSessionEventBuilder = OpenCameraSessionEvent.newBuilder();
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setCameraKitEventBase((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            OpenCameraSessionReport openSession = (OpenCameraSessionReport) event;
            String lensId = openSession.lensId;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setLensId((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, lensId);
            String cameraId = openSession.cameraId;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setCameraId((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, cameraId);
            double openTimeSec = openSession.openTimeSec;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setOpenTimeSec((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, openTimeSec);
            double firstFrameTimeSec = openSession.firstFrameTimeSec;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setFirstFrameTimeSec((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, firstFrameTimeSec);
            double sessionTimeSec = openSession.sessionTimeSec;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setSessionTimeSec((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, sessionTimeSec);
            double averageFps = openSession.averageFps;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setAverageFps((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, averageFps);
            double minFps = openSession.minFps;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setMinFps((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, minFps);
            double maxFps = openSession.maxFps;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setMaxFps((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, maxFps);
            boolean frontCamera = openSession.frontCamera;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setFrontCamera((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, frontCamera);
            boolean success = openSession.success;
            openCameraSessionEventBuilder.copyOnWrite();
            OpenCameraSessionEvent.setSuccess((OpenCameraSessionEvent) openCameraSessionEventBuilder.instance, success);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setOpenCameraSession((CameraKitEvent) cameraKitEventBuilder.instance, (OpenCameraSessionEvent) openCameraSessionEventBuilder.build());
        } else if (event instanceof CloseCameraSessionReport) {
            // Closing a session records the lens id, the camera id and the total session time.
            final MessageBuilder closeCameraSessionEventBuilder = CloseCameraSessionEvent.newBuilder();
            closeCameraSessionEventBuilder.copyOnWrite();
            CloseCameraSessionEvent.setCameraKitEventBase((CloseCameraSessionEvent) closeCameraSessionEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            CloseCameraSessionReport closeSession = (CloseCameraSessionReport) event;
            String lensId = closeSession.lensId;
            closeCameraSessionEventBuilder.copyOnWrite();
            CloseCameraSessionEvent.setLensId((CloseCameraSessionEvent) closeCameraSessionEventBuilder.instance, lensId);
            String cameraId = closeSession.cameraId;
            closeCameraSessionEventBuilder.copyOnWrite();
            CloseCameraSessionEvent.setCameraId((CloseCameraSessionEvent) closeCameraSessionEventBuilder.instance, cameraId);
            double sessionTimeSec = closeSession.sessionTimeSec;
            closeCameraSessionEventBuilder.copyOnWrite();
            CloseCameraSessionEvent.setSessionTimeSec((CloseCameraSessionEvent) closeCameraSessionEventBuilder.instance, sessionTimeSec);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setCloseCameraSession((CameraKitEvent) cameraKitEventBuilder.instance, (CloseCameraSessionEvent) closeCameraSessionEventBuilder.build());
        } else if (event instanceof RecordingReport) {
            // Recording events are the only case where both camera and media kind are translated
            // from report enums into event enums before writing.
            final MessageBuilder recordingEventBuilder = RecordingEvent.newBuilder();
            recordingEventBuilder.copyOnWrite();
            RecordingEvent.setCameraKitEventBase((RecordingEvent) recordingEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            RecordingReport recording = (RecordingReport) event;
            CameraFacing cameraFacing = recording.camera;

            CameraTypeProto cameraType;
            // FRONT, BACK and UNKNOWN map to the CameraType of the same name. Any other constant
            // throws NoWhenBranchException, and a null facing throws NullPointerException.
            switch (cameraFacing) {
                case CAMERA_FACING_FRONT:
                    cameraType = CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_FRONT;
                    break;
                case CAMERA_FACING_BACK:
                    cameraType = CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_BACK;
                    break;
                case CAMERA_FACING_UNSET:
                    cameraType = CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_UNKNOWN;
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            recordingEventBuilder.copyOnWrite();
            RecordingEvent.setCamera((RecordingEvent) recordingEventBuilder.instance, cameraType);
            MediaKind mediaKind = recording.mediaKind;

            MediaTypeProto mediaType;
            // IMAGE, VIDEO and UNKNOWN map to the MediaType of the same name, with the same
            // failures for other constants or null.
            switch (mediaKind) {
                case IMAGE:
                    mediaType = MediaTypeProto.CAMERA_KIT_MEDIA_TYPE_IMAGE;
                    break;
                case VIDEO:
                    mediaType = MediaTypeProto.CAMERA_KIT_MEDIA_TYPE_VIDEO;
                    break;
                case UNKNOWN:
                    mediaType = MediaTypeProto.CAMERA_KIT_MEDIA_TYPE_UNKNOWN;
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            recordingEventBuilder.copyOnWrite();
            RecordingEvent.setMediaType((RecordingEvent) recordingEventBuilder.instance, mediaType);
            double recordingTimeSec = recording.recordingTimeSec;
            recordingEventBuilder.copyOnWrite();
            RecordingEvent.setRecordingTimeSec((RecordingEvent) recordingEventBuilder.instance, recordingTimeSec);
            // As with processing time events, the lens id goes through IdFormat.format before it
            // is written.
            String lensId = IdFormat.format(recording.lensId);
            recordingEventBuilder.copyOnWrite();
            RecordingEvent.setLensId((RecordingEvent) recordingEventBuilder.instance, lensId);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setRecording((CameraKitEvent) cameraKitEventBuilder.instance, (RecordingEvent) recordingEventBuilder.build());
        } else if (event instanceof LegacyOneKeyMetricsReport) {
            // Legacy one-key metrics copy the lens id, the first-applied flag and eighteen double
            // measurements one to one. Each field added to the report needs its own copyOnWrite
            // and setter pair here.
            final MessageBuilder cameraKitLegacyOneKeyMetricsEventBuilder = LegacyOneKeyMetricsEvent.newBuilder();
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setCameraKitEventBase((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            LegacyOneKeyMetricsReport metrics = (LegacyOneKeyMetricsReport) event;
            String lensId = metrics.lensId;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setLensId((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, lensId);
            boolean firstApplied = metrics.firstApplied;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setFirstApplied((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, firstApplied);
            double applyDelaySec = metrics.applyDelaySec;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setApplyDelaySec((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, applyDelaySec);
            double averageFps = metrics.averageFps;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setAverageFps((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, averageFps);
            double minFps = metrics.minFps;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setMinFps((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, minFps);
            double maxFps = metrics.maxFps;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setMaxFps((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, maxFps);
            double averageCpuLoad = metrics.averageCpuLoad;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setAverageCpuLoad((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, averageCpuLoad);
            double averageGpuLoad = metrics.averageGpuLoad;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setAverageGpuLoad((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, averageGpuLoad);
            double averageMemoryMb = metrics.averageMemoryMb;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setAverageMemoryMb((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, averageMemoryMb);
            double peakMemoryMb = metrics.peakMemoryMb;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setPeakMemoryMb((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, peakMemoryMb);
            double renderTimeMs = metrics.renderTimeMs;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setRenderTimeMs((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, renderTimeMs);
            double processTimeMs = metrics.processTimeMs;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setProcessTimeMs((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, processTimeMs);
            double inputFrameTimeMs = metrics.inputFrameTimeMs;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setInputFrameTimeMs((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, inputFrameTimeMs);
            double outputFrameTimeMs = metrics.outputFrameTimeMs;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setOutputFrameTimeMs((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, outputFrameTimeMs);
            double viewTimeSec = metrics.viewTimeSec;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setViewTimeSec((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, viewTimeSec);
            double averageFrameTimeMs = metrics.averageFrameTimeMs;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setAverageFrameTimeMs((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, averageFrameTimeMs);
            double frameDropRate = metrics.frameDropRate;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setFrameDropRate((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, frameDropRate);
            double batteryDrain = metrics.batteryDrain;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setBatteryDrain((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, batteryDrain);
            double thermalLevel = metrics.thermalLevel;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setThermalLevel((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, thermalLevel);
            double networkTimeSec = metrics.networkTimeSec;
            cameraKitLegacyOneKeyMetricsEventBuilder.copyOnWrite();
            LegacyOneKeyMetricsEvent.setNetworkTimeSec((LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.instance, networkTimeSec);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setLegacyOneKeyMetrics((CameraKitEvent) cameraKitEventBuilder.instance, (LegacyOneKeyMetricsEvent) cameraKitLegacyOneKeyMetricsEventBuilder.build());
        } else if (event instanceof SessionNumbersReport) {
            // Session numbers reduce the raw session count to a bucket but copy the daily, weekly
            // and monthly counts unchanged.
            final MessageBuilder sessionNumbersEventBuilder = SessionNumbersEvent.newBuilder();
            sessionNumbersEventBuilder.copyOnWrite();
            SessionNumbersEvent.setCameraKitEventBase((SessionNumbersEvent) sessionNumbersEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            SessionNumbersReport sessionNumbers = (SessionNumbersReport) event;
            long sessionCount = sessionNumbers.sessionCount;

            SessionBucket sessionBucketNumberInt;
            // A count of zero or below gives NO_SESSION_BUCKET, counts 1 through 9 give the bucket
            // of that number, and 10 or more gives TEN_OR_MORE_SESSION. For example, -2 gives
            // NO_SESSION_BUCKET, 4 gives FOUR_SESSION and 37 gives TEN_OR_MORE_SESSION.
            if (0 >= sessionCount) {
                sessionBucketNumberInt = SessionBucket.NO_SESSION_BUCKET;
            } else {
                if (sessionCount == 0) {
                    sessionBucketNumberInt = SessionBucket.NO_SESSION_BUCKET;
                } else if (sessionCount == 1) {
                    sessionBucketNumberInt = SessionBucket.ONE_SESSION;
                } else if (sessionCount == 2) {
                    sessionBucketNumberInt = SessionBucket.TWO_SESSION;
                } else if (sessionCount == 3) {
                    sessionBucketNumberInt = SessionBucket.THREE_SESSION;
                } else if (sessionCount == 4) {
                    sessionBucketNumberInt = SessionBucket.FOUR_SESSION;
                } else if (sessionCount == 5) {
                    sessionBucketNumberInt = SessionBucket.FIVE_SESSION;
                } else if (sessionCount == 6) {
                    sessionBucketNumberInt = SessionBucket.SIX_SESSION;
                } else if (sessionCount == 7) {
                    sessionBucketNumberInt = SessionBucket.SEVEN_SESSION;
                } else if (sessionCount == 8) {
                    sessionBucketNumberInt = SessionBucket.EIGHT_SESSION;
                } else if (sessionCount == 9) {
                    sessionBucketNumberInt = SessionBucket.NINE_SESSION;
                } else {
                    sessionBucketNumberInt = SessionBucket.TEN_OR_MORE_SESSION;
                }
            }

            sessionNumbersEventBuilder.copyOnWrite();
            SessionNumbersEvent.setSessionBucket((SessionNumbersEvent) sessionNumbersEventBuilder.instance, sessionBucketNumberInt);
            boolean firstLaunch = sessionNumbers.firstLaunch;
            sessionNumbersEventBuilder.copyOnWrite();
            SessionNumbersEvent.setFirstLaunch((SessionNumbersEvent) sessionNumbersEventBuilder.instance, firstLaunch);
            long dailySessions = sessionNumbers.dailySessions;
            sessionNumbersEventBuilder.copyOnWrite();
            SessionNumbersEvent.setDailySessions((SessionNumbersEvent) sessionNumbersEventBuilder.instance, dailySessions);
            long weeklySessions = sessionNumbers.weeklySessions;
            sessionNumbersEventBuilder.copyOnWrite();
            SessionNumbersEvent.setWeeklySessions((SessionNumbersEvent) sessionNumbersEventBuilder.instance, weeklySessions);
            long monthlySessions = sessionNumbers.monthlySessions;
            sessionNumbersEventBuilder.copyOnWrite();
            SessionNumbersEvent.setMonthlySessions((SessionNumbersEvent) sessionNumbersEventBuilder.instance, monthlySessions);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setSessionNumbers((CameraKitEvent) cameraKitEventBuilder.instance, (SessionNumbersEvent) sessionNumbersEventBuilder.build());
        } else if (event instanceof LegalPromptReport) {
            // A legal prompt event records the prompt id and translates the prompt status into a
            // LegalPromptResult.
            final MessageBuilder legalPromptEventBuilder = LegalPromptEvent.newBuilder();

            legalPromptEventBuilder.copyOnWrite();
            LegalPromptEvent.setCameraKitEventBase((LegalPromptEvent) legalPromptEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            LegalPromptReport legalPrompt = (LegalPromptReport) event;
            String promptId = legalPrompt.promptId;
            legalPromptEventBuilder.copyOnWrite();
            LegalPromptEvent.setPromptId((LegalPromptEvent) legalPromptEventBuilder.instance, promptId);
            LegalPromptStatus status = legalPrompt.status;

            LegalPromptResult result;
            // MISSING, ACCEPTED and DISMISSED map to the result of the same name. Any other
            // constant throws NoWhenBranchException, and a null status throws
            // NullPointerException.
            switch (status) {
                case MISSING:
                    result = LegalPromptResult.CAMERA_KIT_LEGAL_PROMPT_MISSING;
                    break;
                case ACCEPTED:
                    result = LegalPromptResult.CAMERA_KIT_LEGAL_PROMPT_ACCEPTED;
                    break;
                case DISMISSED:
                    result = LegalPromptResult.CAMERA_KIT_LEGAL_PROMPT_DISMISSED;
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            legalPromptEventBuilder.copyOnWrite();
            LegalPromptEvent.setResult((LegalPromptEvent) legalPromptEventBuilder.instance, result);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setLegalPrompt((CameraKitEvent) cameraKitEventBuilder.instance, (LegalPromptEvent) legalPromptEventBuilder.build());
        } else if (event instanceof LensSetReport) {
            // Lens set events write the group id as is, and write lensIds only after
            // IdFormat.format has turned it into a String.
            final MessageBuilder lensSetEventBuilder = LensSetEvent.newBuilder();
            lensSetEventBuilder.copyOnWrite();
            LensSetEvent.setCameraKitEventBase((LensSetEvent) lensSetEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            LensSetReport lensSet = (LensSetReport) event;
            String groupId = lensSet.groupId;
            lensSetEventBuilder.copyOnWrite();
            LensSetEvent.setGroupId((LensSetEvent) lensSetEventBuilder.instance, groupId);
            String lensIds = IdFormat.format(lensSet.lensIds);
            lensSetEventBuilder.copyOnWrite();
            LensSetEvent.setLensIds((LensSetEvent) lensSetEventBuilder.instance, lensIds);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setLensSet((CameraKitEvent) cameraKitEventBuilder.instance, (LensSetEvent) lensSetEventBuilder.build());
        } else if (event instanceof OpenCameraSessionFailedReport) {
            // A failed camera open records the camera id, the formatted lens id, the error type
            // and the error message.
            final MessageBuilder  openCameraSessionFailedEventBuilder = OpenCameraSessionFailedEvent.newBuilder();
            openCameraSessionFailedEventBuilder.copyOnWrite();
            OpenCameraSessionFailedEvent.setCameraKitEventBase((OpenCameraSessionFailedEvent) openCameraSessionFailedEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            OpenCameraSessionFailedReport sessionFailed = (OpenCameraSessionFailedReport) event;
            String cameraId = sessionFailed.cameraId;
            openCameraSessionFailedEventBuilder.copyOnWrite();
            OpenCameraSessionFailedEvent.setCameraId((OpenCameraSessionFailedEvent) openCameraSessionFailedEventBuilder.instance, cameraId);
            String lensId = IdFormat.format(sessionFailed.lensId);
            openCameraSessionFailedEventBuilder.copyOnWrite();
            OpenCameraSessionFailedEvent.setLensId((OpenCameraSessionFailedEvent) openCameraSessionFailedEventBuilder.instance, lensId);
            String errorType = sessionFailed.errorType;
            openCameraSessionFailedEventBuilder.copyOnWrite();
            OpenCameraSessionFailedEvent.setErrorType((OpenCameraSessionFailedEvent) openCameraSessionFailedEventBuilder.instance, errorType);
            String errorMessage = sessionFailed.errorMessage;
            openCameraSessionFailedEventBuilder.copyOnWrite();
            OpenCameraSessionFailedEvent.setErrorMessage((OpenCameraSessionFailedEvent) openCameraSessionFailedEventBuilder.instance, errorMessage);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setOpenCameraSessionFailed((CameraKitEvent) cameraKitEventBuilder.instance, (OpenCameraSessionFailedEvent) openCameraSessionFailedEventBuilder.build());
        } else if (event instanceof CaptureRequestedReport) {
            // Capture requested events record the capture id and the formatted lens id.
            final MessageBuilder captureRequestedEventBuilder = CaptureRequestedEvent.newBuilder();
            captureRequestedEventBuilder.copyOnWrite();
            CaptureRequestedEvent.setCameraKitEventBase((CaptureRequestedEvent) captureRequestedEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            CaptureRequestedReport captureRequested = (CaptureRequestedReport) event;
            String captureId = captureRequested.captureId;
            captureRequestedEventBuilder.copyOnWrite();
            CaptureRequestedEvent.setCaptureId((CaptureRequestedEvent) captureRequestedEventBuilder.instance, captureId);
            String lensId = IdFormat.format(captureRequested.lensId);
            captureRequestedEventBuilder.copyOnWrite();
            CaptureRequestedEvent.setLensId((CaptureRequestedEvent) captureRequestedEventBuilder.instance, lensId);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setCaptureRequested((CameraKitEvent) cameraKitEventBuilder.instance, (CaptureRequestedEvent) captureRequestedEventBuilder.build());
        } else if (event instanceof CaptureTakenReport) {
            // Capture taken events record the formatted lens id, the capture id, the media type
            // string, and the width and height.
            final MessageBuilder captureTakenEventBuilder = CaptureTakenEvent.newBuilder();
            captureTakenEventBuilder.copyOnWrite();
            CaptureTakenEvent.setCameraKitEventBase((CaptureTakenEvent) captureTakenEventBuilder.instance, (AdapterEventBase) cameraKitAdapterEventBaseBuilder.build());
            CaptureTakenReport captureTaken = (CaptureTakenReport) event;
            String lensId = IdFormat.format(captureTaken.lensId);
            captureTakenEventBuilder.copyOnWrite();
            CaptureTakenEvent.setLensId((CaptureTakenEvent) captureTakenEventBuilder.instance, lensId);
            String captureId = captureTaken.captureId;
            captureTakenEventBuilder.copyOnWrite();
            CaptureTakenEvent.setCaptureId((CaptureTakenEvent) captureTakenEventBuilder.instance, captureId);
            String mediaType = captureTaken.mediaType;
            captureTakenEventBuilder.copyOnWrite();
            CaptureTakenEvent.setMediaType((CaptureTakenEvent) captureTakenEventBuilder.instance, mediaType);
            long width = captureTaken.width;
            captureTakenEventBuilder.copyOnWrite();
            CaptureTakenEvent.setWidth((CaptureTakenEvent) captureTakenEventBuilder.instance, width);
            long height = captureTaken.height;
            captureTakenEventBuilder.copyOnWrite();
            CaptureTakenEvent.setHeight((CaptureTakenEvent) captureTakenEventBuilder.instance, height);
            // The camera already arrives as a CameraType here, so it is written directly, unlike
            // the CameraFacing mapping done for recordings.
            CameraTypeProto camera = captureTaken.camera;
            captureTakenEventBuilder.copyOnWrite();
            CaptureTakenEvent.setCamera((CaptureTakenEvent) captureTakenEventBuilder.instance, camera);
            cameraKitEventBuilder.copyOnWrite();
            CameraKitEvent.setCaptureTaken((CameraKitEvent) cameraKitEventBuilder.instance, (CaptureTakenEvent) captureTakenEventBuilder.build());
        } else {
            // Any BusinessEvent class not listed above ends here: every provider has already been
            // invoked, but nothing reaches the downstream reporter.
            throw new NoWhenBranchException();
        }

        // The single payload event is built and appended to the batch; a batch from this method
        // never holds more than one event.
        cameraKitEventBatchBuilder.copyOnWrite();
        CameraKitEventBatch.addEvent((CameraKitEventBatch) cameraKitEventBatchBuilder.instance, (CameraKitEvent) cameraKitEventBuilder.build());

        // The original event travels alongside the batch, so the downstream reporter receives both
        // the typed report and the encoded message.
        businessMetricWrapperEventReporter.report(new BusinessEventWrapper(event, (CameraKitEventBatch) cameraKitEventBatchBuilder.build()));
    }
}
