/*
 * Who makes the remote calls and sends the metrics: the application (its Camera Kit settings and
 * its Android package) and the SDK, with the client id of this install. Its text is the User-Agent
 * header value: the SDK's name and version, the platform and device, then the app id.
 */
package com.belrorix.camerakit.internal;

import android.os.Build;

public final class UserAgent {
    public final ApplicationInfo applicationInfo;
    public final LibraryInfo libraryDetails;
    public final android.content.pm.ApplicationInfo appInfo;
    public final String clientId;

    public UserAgent(ApplicationInfo applicationInfo, LibraryInfo libraryDetails,
            android.content.pm.ApplicationInfo appInfo, String clientId) {
        Checks.checkNotNullParameter(applicationInfo, "applicationInfo");
        Checks.checkNotNullParameter(libraryDetails, "libraryDetails");
        this.applicationInfo = applicationInfo;
        this.libraryDetails = libraryDetails;
        this.appInfo = appInfo;
        this.clientId = clientId;
    }

    @Override
    public String toString() {
        return libraryDetails.name + "/" + libraryDetails.version + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MANUFACTURER + " " + Build.MODEL + ") " + applicationInfo.appId;
    }
}
