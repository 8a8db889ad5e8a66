package com.belrorix.camerakit.internal

/** Where a remote asset is fetched from. */
interface RemoteAssetSource

/** An avatar or effect id. */
data class ResourceId(val value: String)
