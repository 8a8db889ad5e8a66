package com.belrorix.camerakit.internal

/** What a lens needs from the host to run. */
interface LensesDependencies

/** Whether the picker lets the user select media, and the media selected so far. */
class MediaPickerState(
    @JvmField val selectionEnabled: Boolean,
    @JvmField val selectedMedias: List<MessageResource>,
)

/** The picker's control: which kind of media it offers. */
class MediaPickerControl(@JvmField val mediaType: MediaPickerType)

enum class MediaPickerType {
    IMAGES, VIDEOS, IMAGES_WITH_FACES, IMAGES_WITH_FACES_AND_VIDEOS, IMAGES_WITH_MULTIPLE_FACES, ALL_MEDIAS
}

/** A lens's request to show, open or close the media picker, through its interface control. */
sealed class MediaPickerRequest(private val requestId: String, private val control: Any) {
    fun interfaceControl(): Any = control

    fun requestId(): String = requestId
}

class ShowMediaPickerRequest(requestId: String, control: Any) : MediaPickerRequest(requestId, control)

class OpenMediaPickerRequest(requestId: String, control: Any) : MediaPickerRequest(requestId, control)

class CloseMediaPickerRequest(requestId: String, control: Any) : MediaPickerRequest(requestId, control)

data class ImagesPickerAction(val requestId: String, val selectedMedias: List<MessageResource>)

data class VideosPickerAction(val requestId: String, val selectedMedias: List<MessageResource>)

data class ImagesWithFacesPickerAction(val requestId: String, val selectedMedias: List<MessageResource>)

data class ImagesWithFacesAndVideosPickerAction(val requestId: String, val selectedMedias: List<MessageResource>)

data class ImagesWithMultipleFacesPickerAction(val requestId: String, val selectedMedias: List<MessageResource>)

data class AllMediasPickerAction(val requestId: String, val selectedMedias: List<MessageResource>)

object NoMediaPickerAction
