/*
 * Who makes the remote calls: the application and the SDK. Its text is the User-Agent header value:
 * the SDK's name and version, the platform and device, then the app id.
 */
package com.belrorix.camerakit.internal;

import android.os.Build;

public final class UserAgent {
    public final ApplicationInfo applicationInfo;
    public final LibraryInfo libraryDetails;

    public UserAgent(ApplicationInfo applicationInfo, LibraryInfo libraryDetails) {
        Checks.checkNotNullParameter(applicationInfo, "applicationInfo");
        Checks.checkNotNullParameter(libraryDetails, "libraryDetails");
        this.applicationInfo = applicationInfo;
        this.libraryDetails = libraryDetails;
    }

    @Override
    public String toString() {
        return libraryDetails.name + "/" + libraryDetails.version + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MANUFACTURER + " " + Build.MODEL + ") " + applicationInfo.appId;
    }
}
