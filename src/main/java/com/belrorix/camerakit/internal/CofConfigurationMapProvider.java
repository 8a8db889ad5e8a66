/*
 * Provides the configuration (COF) map of the application: fetched over channelFactory for the
 * library and application, on scheduler, held back while there is no network, and cached in
 * cacheDir; requestDefaults and responseDefaults fill what a request or response leaves out.
 */
package com.belrorix.camerakit.internal;

public final class CofConfigurationMapProvider {
    public final ChannelWrapper channelFactory;
    public final LibraryInfo libraryInfo;
    public final ApplicationInfo applicationInfo;
    public final Scheduler scheduler;
    public final NoNetworkTransformer noNetworkTransformer;
    public final CofRequestDefaults requestDefaults;
    public final CofResponseDefaults responseDefaults;
    public final Action cacheDir;

    public CofConfigurationMapProvider(ChannelWrapper channelFactory, LibraryInfo libraryInfo,
            ApplicationInfo applicationInfo, Scheduler scheduler, NoNetworkTransformer noNetworkTransformer,
            CofRequestDefaults requestDefaults, CofResponseDefaults responseDefaults, Action cacheDir) {
        this.channelFactory = channelFactory;
        this.libraryInfo = libraryInfo;
        this.applicationInfo = applicationInfo;
        this.scheduler = scheduler;
        this.noNetworkTransformer = noNetworkTransformer;
        this.requestDefaults = requestDefaults;
        this.responseDefaults = responseDefaults;
        this.cacheDir = cacheDir;
    }
}
