package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer

class MainActivityExternalSyntheticLambda2685(private val container: LinearLayout,
                                              private val label: TextView,
                                              private val flag: Boolean,
                                              private val activity: MainActivity,
                                              private val index: Int,
                                              private val secondLabel: TextView,
                                              private val thirdLabel: TextView,
                                              private val fourthLabel: TextView,
                                              private val fifthLabel: TextView,
                                              private val secondContainer: LinearLayout,
                                              private val sixthLabel: TextView,
                                              private val firstRenderer: SurfaceViewRenderer,
                                              private val secondRenderer: SurfaceViewRenderer,
                                              private val thirdContainer: LinearLayout) : (Any?, String) -> Any? {
    /**
     * flag is a plain Boolean copied at construction, so changing the source variable afterwards
     * does not reach the target. The renderers and views, by contrast, are shared objects whose
     * current state the target sees.
     */
    override fun invoke(item: Any?, message: String): Any? {
        return MainActivity.lambda2685(container, label, flag, activity, index, secondLabel, thirdLabel,
            fourthLabel, fifthLabel, secondContainer, sixthLabel, firstRenderer, secondRenderer, thirdContainer,
            item, message)
    }
}
