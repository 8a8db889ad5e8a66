/*
 * One business event; exactly one of its payload messages is set.
 */
package com.belrorix.camerakit.internal;

public final class CameraKitEvent extends AbstractMessage {
    /**
     * Numbers 1 to 16, one for each payload field below, in the same order.
     */
    public static final int OPERATION_FAILED_FIELD_NUMBER = 1;
    public static final int PROCESSING_TIME_FIELD_NUMBER = 2;
    public static final int APPLY_LENS_FIELD_NUMBER = 3;
    public static final int LENS_EVENT_FIELD_NUMBER = 4;
    public static final int ASSET_DOWNLOAD_FIELD_NUMBER = 5;
    public static final int ASSET_DOWNLOAD_FAILED_FIELD_NUMBER = 6;
    public static final int OPEN_CAMERA_SESSION_FIELD_NUMBER = 7;
    public static final int CLOSE_CAMERA_SESSION_FIELD_NUMBER = 8;
    public static final int RECORDING_FIELD_NUMBER = 9;
    public static final int LEGACY_ONE_KEY_METRICS_FIELD_NUMBER = 10;
    public static final int SESSION_NUMBERS_FIELD_NUMBER = 11;
    public static final int LEGAL_PROMPT_FIELD_NUMBER = 12;
    public static final int LENS_SET_FIELD_NUMBER = 13;
    public static final int OPEN_CAMERA_SESSION_FAILED_FIELD_NUMBER = 14;
    public static final int CAPTURE_REQUESTED_FIELD_NUMBER = 15;
    public static final int CAPTURE_TAKEN_FIELD_NUMBER = 16;
    /**
     * The shared empty instance: it is built first, registered by the static block, used as the
     * start of every builder and handed to dynamicMethod.
     */
    private static final CameraKitEvent DEFAULT_INSTANCE = new CameraKitEvent();

    /**
     * No payload field has an initializer, so each is null until its setter runs.
     */
    private OperationFailedEvent operationFailed_;
    private ProcessingTimeEvent processingTime_;
    private ApplyLensEvent applyLens_;
    private LensEvent lensEvent_;
    private AssetDownloadEvent assetDownload_;
    private AssetDownloadFailedEvent assetDownloadFailed_;
    private OpenCameraSessionEvent openCameraSession_;
    private CloseCameraSessionEvent closeCameraSession_;
    private RecordingEvent recording_;
    private LegacyOneKeyMetricsEvent legacyOneKeyMetrics_;
    private SessionNumbersEvent sessionNumbers_;
    private LegalPromptEvent legalPrompt_;
    private LensSetEvent lensSet_;
    private OpenCameraSessionFailedEvent openCameraSessionFailed_;
    private CaptureRequestedEvent captureRequested_;
    private CaptureTakenEvent captureTaken_;

    static {
        // Runs once when the class initializes, after DEFAULT_INSTANCE exists, because that
        // field's initializer comes earlier in the text.
        AbstractMessage.registerDefaultInstance(CameraKitEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    /**
     * Each setter writes straight into the given message and makes no copy. No setter clears the
     * other fields, so keeping just one payload set rests with the caller.
     */
    public static void setOperationFailed(CameraKitEvent message, OperationFailedEvent value) {
        // getClass() serves only as a null check: a null value throws NullPointerException before
        // the field changes, and the result is unused.
        value.getClass();
        message.operationFailed_ = value;
    }

    /**
     * Same pattern as setOperationFailed: a null check, then a plain assignment.
     */
    public static void setProcessingTime(CameraKitEvent message, ProcessingTimeEvent value) {
        value.getClass();
        message.processingTime_ = value;
    }

    public static void setApplyLens(CameraKitEvent message, ApplyLensEvent value) {
        value.getClass();
        message.applyLens_ = value;
    }

    public static void setLensEvent(CameraKitEvent message, LensEvent value) {
        value.getClass();
        message.lensEvent_ = value;
    }

    public static void setAssetDownload(CameraKitEvent message, AssetDownloadEvent value) {
        value.getClass();
        message.assetDownload_ = value;
    }

    public static void setAssetDownloadFailed(CameraKitEvent message, AssetDownloadFailedEvent value) {
        value.getClass();
        message.assetDownloadFailed_ = value;
    }

    public static void setOpenCameraSession(CameraKitEvent message, OpenCameraSessionEvent value) {
        value.getClass();
        message.openCameraSession_ = value;
    }

    public static void setCloseCameraSession(CameraKitEvent message, CloseCameraSessionEvent value) {
        value.getClass();
        message.closeCameraSession_ = value;
    }

    public static void setRecording(CameraKitEvent message, RecordingEvent value) {
        value.getClass();
        message.recording_ = value;
    }

    public static void setLegacyOneKeyMetrics(CameraKitEvent message, LegacyOneKeyMetricsEvent value) {
        value.getClass();
        message.legacyOneKeyMetrics_ = value;
    }

    public static void setSessionNumbers(CameraKitEvent message, SessionNumbersEvent value) {
        value.getClass();
        message.sessionNumbers_ = value;
    }

    public static void setLegalPrompt(CameraKitEvent message, LegalPromptEvent value) {
        value.getClass();
        message.legalPrompt_ = value;
    }

    public static void setLensSet(CameraKitEvent message, LensSetEvent value) {
        value.getClass();
        message.lensSet_ = value;
    }

    public static void setOpenCameraSessionFailed(CameraKitEvent message, OpenCameraSessionFailedEvent value) {
        value.getClass();
        message.openCameraSessionFailed_ = value;
    }

    public static void setCaptureRequested(CameraKitEvent message, CaptureRequestedEvent value) {
        value.getClass();
        message.captureRequested_ = value;
    }

    /**
     * The last of sixteen setters, one per payload, all built the same way.
     */
    public static void setCaptureTaken(CameraKitEvent message, CaptureTakenEvent value) {
        value.getClass();
        message.captureTaken_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // All message operations go to the shared dynamicMethod, given this type's default
        // instance and its constructor. Unlike CameraKitEventBatch, no element class is passed,
        // since this message has no list field.
        return dynamicMethod(operation, DEFAULT_INSTANCE, CameraKitEvent::new);
    }
}
