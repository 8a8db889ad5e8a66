/*
 * Base for handlers: subclasses implement handle, and may override applySettings, which here only
 * checks settings and ignores triggerState.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSettingsHandler {
    public static final SettingsHandlerDefaults DEFAULTS = new SettingsHandlerDefaults();

    public void applySettings(TriggerState triggerState, HandlerSettings settings) {
        Checks.checkNotNullParameter(settings, "settings");
    }

    public abstract void handle(HandlerEvent wrapper);
}
