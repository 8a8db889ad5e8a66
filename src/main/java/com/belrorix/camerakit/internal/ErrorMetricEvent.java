package com.belrorix.camerakit.internal;

// An error the session met, counted by the error's type.
public final class ErrorMetricEvent extends CustomEventBuilder {
    public ErrorMetricEvent(Throwable error) {
        addDimension("type", error.getClass().getSimpleName());
    }

    @Override
    public String eventName() {
        return "camera_kit_error";
    }
}
