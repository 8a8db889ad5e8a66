package com.velnotec.app

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer

class MainActivityExternalSyntheticLambda2522(private val activity: MainActivity,
                                              private val index: Int,
                                              private val container: LinearLayout,
                                              private val label: TextView,
                                              private val secondLabel: TextView,
                                              private val thirdLabel: TextView,
                                              private val fourthLabel: TextView,
                                              private val fifthLabel: TextView,
                                              private val secondContainer: LinearLayout,
                                              private val sixthLabel: TextView,
                                              private val firstRenderer: SurfaceViewRenderer,
                                              private val secondRenderer: SurfaceViewRenderer,
                                              private val thirdContainer: LinearLayout) : DialogInterface.OnClickListener {
    /**
     * Android calls this with the dialog and the button constant or item index that was chosen.
     * Both go last, after the captured fields, and dialog is nullable in this signature and is
     * passed on unchanged.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        MainActivity.lambda2522(activity, index, container, label, secondLabel, thirdLabel, fourthLabel, fifthLabel,
            secondContainer, sixthLabel, firstRenderer, secondRenderer, thirdContainer, dialog, which)
    }
}
