/*
 * Who sends the metrics: the Camera Kit application id, the app and the client id of this install.
 */
package com.belrorix.camerakit.internal;

import android.content.pm.ApplicationInfo;

public final class UserAgentInfo {
    public final String applicationId;
    public final ApplicationInfo appInfo;
    public final String clientId;

    public UserAgentInfo(String applicationId, ApplicationInfo appInfo, String clientId) {
        this.applicationId = applicationId;
        this.appInfo = appInfo;
        this.clientId = clientId;
    }
}
