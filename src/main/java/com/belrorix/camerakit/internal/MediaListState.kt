package com.belrorix.camerakit.internal

import android.graphics.Rect
import android.net.Uri

/** The state of the media list behind the picker. */
interface MediaListState

/** Media loaded so far, the selected one, and whether more remain to load. */
class LoadedMediaList(
    @JvmField val items: List<MediaItem>,
    @JvmField val selectedId: MessageResource?,
    @JvmField val isComplete: Boolean,
) : MediaListState

sealed class MediaItem(@JvmField val id: MessageResource, @JvmField val uri: Uri)

/** An image with the faces found in it, in pixels of a [width] by [height] image. */
class FaceImageItem(
    id: MessageResource,
    uri: Uri,
    @JvmField val faceUri: Uri,
    @JvmField val faces: List<Rect>,
    @JvmField val width: Int,
    @JvmField val height: Int,
) : MediaItem(id, uri)

class VideoItem(id: MessageResource, uri: Uri, @JvmField val durationMillis: Long) : MediaItem(id, uri)

class ImageItem(id: MessageResource, uri: Uri) : MediaItem(id, uri)

/** Where a thumbnail is cropped, in fractions of the image. */
sealed class FaceCrop

data class FaceCropRegion(val left: Float, val top: Float, val right: Float, val bottom: Float) : FaceCrop()

object NoFaceCrop : FaceCrop()

object FaceCrops {
    /** The face's box as fractions of the image, clamped to it; an empty box crops nothing. */
    @JvmStatic
    fun fromFace(face: Rect, width: Int, height: Int): FaceCrop {
        if (width <= 0 || height <= 0 || face.isEmpty) return NoFaceCrop
        return FaceCropRegion(
            (face.left.toFloat() / width).coerceIn(0f, 1f),
            (face.top.toFloat() / height).coerceIn(0f, 1f),
            (face.right.toFloat() / width).coerceIn(0f, 1f),
            (face.bottom.toFloat() / height).coerceIn(0f, 1f),
        )
    }
}

object MediaUris {
    @JvmStatic
    fun toUriString(uri: Uri): String = uri.toString()
}

/** Asks for the next page of media. */
object LoadMoreMediaAction

data class SelectMediaAction(val id: MessageResource)
