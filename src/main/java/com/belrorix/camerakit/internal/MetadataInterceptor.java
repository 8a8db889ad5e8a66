package com.belrorix.camerakit.internal;

// Adds the request metadata (language, application, channel details) to each call's headers.
public final class MetadataInterceptor implements ChannelInterceptor {
    public final String acceptLanguage;
    public final ApplicationInfo applicationInfo;
    public final Provider channel;

    public MetadataInterceptor(String acceptLanguage, ApplicationInfo applicationInfo, Provider channel) {
        this.acceptLanguage = acceptLanguage;
        this.applicationInfo = applicationInfo;
        this.channel = channel;
    }
}
