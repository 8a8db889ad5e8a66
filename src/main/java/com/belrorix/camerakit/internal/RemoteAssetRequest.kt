/*
 * Identifies one remote asset fetch by its asset, avatar and effect ids plus the optional
 * encryption key and IV, overriding equality so the byte arrays compare by content.
 */
package com.belrorix.camerakit.internal

internal data class RemoteAssetRequest(
    val assetSource: RemoteAssetSource,
    val assetId: MessageResource,
    val avatarId: ResourceId,
    val effectId: ResourceId,
    val encryptionKey: ByteArray?,
    val encryptionIv: ByteArray?,
) {

    // assetSource takes no part in equality or hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RemoteAssetRequest
        if (assetId != other.assetId) return false
        if (avatarId != other.avatarId) return false
        if (effectId != other.effectId) return false
        // contentEquals treats two null arrays as equal and a null versus a non-null array as
        // different.
        if (!encryptionKey.contentEquals(other.encryptionKey)) return false
        if (!encryptionIv.contentEquals(other.encryptionIv)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = assetId.value.hashCode()
        result = 31 * result + effectId.hashCode()
        result = 31 * result + avatarId.hashCode()
        // A null key or IV contributes 0 to the hash.
        result = 31 * result + (encryptionKey?.contentHashCode() ?: 0)
        result = 31 * result + (encryptionIv?.contentHashCode() ?: 0)
        return result
    }
}
