/*
 * Holds two mappers for the lenses media picker view: one from media list state to view model, and
 * one from view events to picker actions. A loaded list becomes a visible model of media items,
 * followed by a loading entry while the list is incomplete; any other state hides the picker. Item
 * ids go out as media.id.value and come back wrapped in MessageResource.
 */
package com.belrorix.camerakit.internal

import android.graphics.RectF
import com.belrorix.camerakit.lenses.LensesComponent
import java.util.concurrent.TimeUnit

object MediaPickerViewMapper {

    @JvmField
    val resultToModelMapper = { it: MediaListState ->
        when (it) {
            is LoadedMediaList -> LensesComponent.MediaPicker.View.Model.Visible(
                buildList<LensesComponent.MediaPicker.View.Item> {
                    // Each loaded media entry becomes a Media item of id value, thumbnail URI
                    // string, optional crop rectangle, duration label and a flag that is true only
                    // for the entry whose id equals selectedId.
                    addAll(it.items.map { media ->
                        when (media) {
                            is FaceImageItem -> {
                                val faces = media.faces
                                val width = media.width
                                val height = media.height
                                // A single face uses its crop as is, which may be NoFaceCrop; with
                                // zero or several faces, the regions are combined and squared
                                // below.
                                val crop: FaceCrop = if (faces.size == 1) {
                                    FaceCrops.fromFace(faces[0], width, height)
                                } else {
                                    // Faces whose crop is not a FaceCropRegion are dropped, and
                                    // the rest are merged into their bounding box; if none remain,
                                    // including when faces is empty, the result is NoFaceCrop.
                                    val union = faces.map { face -> FaceCrops.fromFace(face, width, height) }
                                        .filterIsInstance<FaceCropRegion>()
                                        .reduceOrNull { acc, cur ->
                                            FaceCropRegion(
                                                minOf(acc.left, cur.left), minOf(acc.top, cur.top), maxOf(acc.right, cur.right), maxOf(acc.bottom, cur.bottom)
                                            )
                                        }
                                    if (union == null) {
                                        NoFaceCrop
                                    } else {
                                        // Widens the shorter side of the union around its center to make it square, clamped to the image.
                                        val offsetX = union.left * width
                                        val regionWidth = union.right * width - offsetX
                                        val offsetY = union.top * height
                                        val regionHeight = union.bottom * height - offsetY
                                        // For a 1000x800 image and union (0.2, 0.25, 0.6, 0.5),
                                        // the region is 400x200 pixels, so the height grows by 100
                                        // pixels each way, giving top 100/800 = 0.125 and bottom
                                        // 500/800 = 0.625, a 400x400 square; clamping to 0 and 1
                                        // can leave it narrower near an edge.
                                        if (regionWidth > regionHeight) {
                                            val halfHeight = regionHeight / 2
                                            val halfWidth = regionWidth / 2
                                            FaceCropRegion(
                                                union.left,
                                                maxOf(0f, (offsetY + halfHeight - halfWidth) / height),
                                                union.right,
                                                minOf(1f, (union.bottom * height - halfHeight + halfWidth) / height),
                                            )
                                        } else {
                                            val halfWidth = regionWidth / 2
                                            val halfHeight = regionHeight / 2
                                            FaceCropRegion(
                                                maxOf(0f, (offsetX + halfWidth - halfHeight) / width),
                                                union.top,
                                                minOf(1f, (union.right * width - halfWidth + halfHeight) / width),
                                                union.bottom,
                                            )
                                        }
                                    }
                                }
                                // Images with a face crop show faceUri and the others the full
                                // uri; the crop is passed on as a RectF in the same normalized
                                // coordinates.
                                val thumbnail = if (crop is NoFaceCrop) media.uri else media.faceUri
                                LensesComponent.MediaPicker.View.Item.Media(
                                    media.id.value,
                                    MediaUris.toUriString(thumbnail),
                                    (crop as? FaceCropRegion)?.let { region ->
                                        RectF(region.left, region.top, region.right, region.bottom)
                                    },
                                    "",
                                    media.id == it.selectedId,
                                )
                            }

                            is VideoItem -> {
                                // Videos have no crop and a duration label whose minutes are not
                                // wrapped, so 125000 ms reads 2:05 and 3700000 ms reads 61:40.
                                LensesComponent.MediaPicker.View.Item.Media(
                                    media.id.value,
                                    MediaUris.toUriString(media.uri),
                                    null,
                                    String.format(
                                        "%01d:%02d",
                                        TimeUnit.MILLISECONDS.toMinutes(media.durationMillis),
                                        TimeUnit.MILLISECONDS.toSeconds(media.durationMillis) % 60,
                                    ),
                                    media.id == it.selectedId,
                                )
                            }

                            is ImageItem -> {
                                // Plain images have no crop and an empty label.
                                LensesComponent.MediaPicker.View.Item.Media(
                                    media.id.value,
                                    MediaUris.toUriString(media.uri),
                                    null,
                                    "",
                                    media.id == it.selectedId,
                                )
                            }
                        }
                    })
                    if (!it.isComplete) add(LensesComponent.MediaPicker.View.Item.Loading)
                }
            )

            else -> LensesComponent.MediaPicker.View.Model.Hidden
        }
    }

    @JvmField
    val eventToActionMapper = { it: LensesComponent.MediaPicker.View.Event ->
        when (it) {
            // Reaching the last visible item asks for more media through LoadMoreMediaAction.
            LensesComponent.MediaPicker.View.Event.LastItemVisible -> Present.d(LoadMoreMediaAction)

            is LensesComponent.MediaPicker.View.Event.ItemSelected -> {
                // Only Media items are expected here; selecting a Loading item would throw
                // ClassCastException.
                val item = it.item as LensesComponent.MediaPicker.View.Item.Media
                Present.d(SelectMediaAction(MessageResource(item.id)))
            }
        }
    }
}
