package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// The options the calls of a service stub carry; each change makes new settings.
public final class CallSettings {
    public static final CallSettings DEFAULT = new CallSettings(Collections.emptyMap());

    public final Map<StubOptions, Object> options;

    private CallSettings(Map<StubOptions, Object> options) {
        this.options = options;
    }

    public CallSettings withOption(StubOptions option, Object value) {
        Map<StubOptions, Object> changed = new LinkedHashMap<>(options);
        changed.put(option, value);
        return new CallSettings(Collections.unmodifiableMap(changed));
    }
}
