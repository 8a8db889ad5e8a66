/*
 * Maps a media picker request to a picker action. Show and open requests yield the action for the
 * control's media type, carrying the request id and the selected media. Close requests yield
 * NoMediaPickerAction.
 */
package com.belrorix.camerakit.internal

class MediaPickerRequestMapper(
    dependencies: LensesDependencies,
    @JvmField val state: MediaPickerState,
) : Mapper<MediaPickerRequest, Any> {

    override fun apply(request: MediaPickerRequest): Any {
        // The cast runs for every request, close included, so a control that is not a
        // MediaPickerControl throws ClassCastException.
        val type = (request.interfaceControl() as MediaPickerControl).mediaType
        // With selection disabled, actions carry an empty list even if the state holds media.
        val selectedMedias = if (state.selectionEnabled) state.selectedMedias else emptyList()
        return when (request) {
            is ShowMediaPickerRequest, is OpenMediaPickerRequest -> when (type) {
                MediaPickerType.IMAGES -> ImagesPickerAction(request.requestId(), selectedMedias)
                MediaPickerType.VIDEOS -> VideosPickerAction(request.requestId(), selectedMedias)
                MediaPickerType.IMAGES_WITH_FACES -> ImagesWithFacesPickerAction(request.requestId(), selectedMedias)
                MediaPickerType.IMAGES_WITH_FACES_AND_VIDEOS -> ImagesWithFacesAndVideosPickerAction(request.requestId(), selectedMedias)
                MediaPickerType.IMAGES_WITH_MULTIPLE_FACES -> ImagesWithMultipleFacesPickerAction(request.requestId(), selectedMedias)
                MediaPickerType.ALL_MEDIAS -> AllMediasPickerAction(request.requestId(), selectedMedias)
            }

            is CloseMediaPickerRequest -> NoMediaPickerAction
        }
    }
}
