/*
 * Checks the media picker mappers. Loaded media lists become visible picker items, and picker view
 * events become actions. Open, show and close requests become actions for the control's media
 * type, and they use the current selection only when the state's flag allows it.
 */
package com.belrorix.camerakit.internal

import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import com.belrorix.camerakit.lenses.LensesComponent.MediaPicker.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaPickerMappersTest {

    private val id = MessageResource("m1")
    private val uri = Uri.parse("content://media/1")
    private val faceUri = Uri.parse("content://media/1/face")

    @Test
    fun loadedListBecomesVisibleItemsWithSquaredFaceCropAndVideoLabel() {
        // Two faces whose union is (0.2, 0.25, 0.6, 0.5) of a 1000x800 image.
        val faces = FaceImageItem(id, uri, faceUri, listOf(Rect(200, 200, 400, 300), Rect(500, 300, 600, 400)), 1000, 800)
        val video = VideoItem(MessageResource("m2"), uri, 125_000L)
        // The face union spans 400 × 200 pixels. Squaring it grows the height to 400 pixels, 0.5
        // of 800, around its centre at 0.375, which gives top 0.125 and bottom 0.625. The video's
        // 125,000 ms become "2:05", and isComplete = false appends a Loading item.
        val model = MediaPickerViewMapper.resultToModelMapper.invoke(LoadedMediaList(listOf(faces, video), id, isComplete = false))
        assertEquals(
            View.Model.Visible(
                listOf(
                    View.Item.Media("m1", faceUri.toString(), RectF(0.2f, 0.125f, 0.6f, 0.625f), "", true),
                    View.Item.Media("m2", uri.toString(), null, "2:05", false),
                    View.Item.Loading,
                )
            ),
            model,
        )
        // Any state that is not a loaded list maps to Hidden.
        assertSame(View.Model.Hidden, MediaPickerViewMapper.resultToModelMapper.invoke(object : MediaListState {}))
    }

    @Test
    fun eventsBecomePickerActions() {
        val mapper = MediaPickerViewMapper.eventToActionMapper
        assertEquals(Present.d(LoadMoreMediaAction), mapper.invoke(View.Event.LastItemVisible))
        val item = View.Item.Media("m1", "u", null, "", false)
        // The selected item's id "m1" becomes a SelectMediaAction equal to one built from
        // MessageResource("m1").
        assertEquals(Present.d(SelectMediaAction(id)), mapper.invoke(View.Event.ItemSelected(item)))
    }

    @Test
    fun requestsBecomeActionsForTheControlsMediaType() {
        val control = MediaPickerControl(MediaPickerType.VIDEOS)
        val selected = listOf(id)
        val mapper = MediaPickerRequestMapper(object : LensesDependencies {}, MediaPickerState(true, selected))
        assertEquals(VideosPickerAction("r1", selected), mapper.apply(OpenMediaPickerRequest("r1", control)))
        assertSame(NoMediaPickerAction, mapper.apply(CloseMediaPickerRequest("r1", control)))
        // With the state's flag false, the selection is dropped and the action carries an empty
        // list.
        val noSelection = MediaPickerRequestMapper(object : LensesDependencies {}, MediaPickerState(false, selected))
        assertEquals(VideosPickerAction("r2", emptyList()), noSelection.apply(ShowMediaPickerRequest("r2", control)))
    }
}
