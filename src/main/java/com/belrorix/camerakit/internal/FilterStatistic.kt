/*
 * Pairs a lens id with serialized metrics bytes and overrides equality so those bytes are compared
 * and hashed by content, making two statistics with equal bytes in separate arrays equal.
 */
package com.belrorix.camerakit.internal

data class FilterStatistic constructor(
    val lensId: MessageResource,
    val serializedMetrics: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FilterStatistic
        if (lensId != other.lensId) return false
        if (!serializedMetrics.contentEquals(other.serializedMetrics)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lensId.value.hashCode()
        result = 31 * result + serializedMetrics.contentHashCode()
        return result
    }
}
