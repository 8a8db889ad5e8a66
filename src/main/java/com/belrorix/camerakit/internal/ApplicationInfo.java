/*
 * The application a session serves, as the remote services see it: its Camera Kit app id and API
 * token, and where and how to reach the service (an endpoint and authority override, plaintext
 * instead of TLS, whether call diagnostics are recorded).
 */
package com.belrorix.camerakit.internal;

public final class ApplicationInfo {
    public final String appId;
    public final String applicationToken;
    public final String endpoint;
    public final String authority;
    public final boolean plaintext;
    public final boolean diagnosticsEnabled;

    public ApplicationInfo(String appId, String applicationToken, String endpoint, String authority,
            boolean plaintext, boolean diagnosticsEnabled) {
        this.appId = appId;
        this.applicationToken = applicationToken;
        this.endpoint = endpoint;
        this.authority = authority;
        this.plaintext = plaintext;
        this.diagnosticsEnabled = diagnosticsEnabled;
    }

    /** Logged as client metadata, so the token is left out. */
    @Override
    public String toString() {
        return "ApplicationInfo(appId=" + appId + ", endpoint=" + endpoint + ", authority=" + authority
                + ", plaintext=" + plaintext + ")";
    }
}
