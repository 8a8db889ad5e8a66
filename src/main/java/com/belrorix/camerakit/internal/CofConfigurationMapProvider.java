/*
 * The provider of the configuration (COF) map of the application, made with its channel, defaults
 * and cache directory; nothing in this build asks it for the map, so none of them is kept.
 */
package com.belrorix.camerakit.internal;

public final class CofConfigurationMapProvider {
    public CofConfigurationMapProvider(ChannelWrapper channelFactory, LibraryInfo libraryInfo,
            ApplicationInfo applicationInfo, Scheduler scheduler, NoNetworkTransformer noNetworkTransformer,
            CofRequestDefaults requestDefaults, CofResponseDefaults responseDefaults, Action cacheDir) {
    }
}
