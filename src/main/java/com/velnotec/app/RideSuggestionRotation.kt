/*
 * Advances a horizontal suggestion strip by one page every 300,000 ms, wrapping to the first page
 * after the last, and stops once the scroll view is detached. Each page starts at the page width
 * plus a 10 dp gap. For example, page 2 with width 300 scrolls to 2 × (300 + dp(10)).
 */
package com.velnotec.app

import android.widget.HorizontalScrollView
import kotlin.jvm.internal.Ref

class RideSuggestionRotation(
    private val scroll: HorizontalScrollView,
    private val currentPage: Ref.IntRef,
    private val pageCount: Ref.IntRef,
    private val pageWidth: Int,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        if (!scroll.isAttachedToWindow) return
        currentPage.element = (currentPage.element + 1) % pageCount.element
        scroll.smoothScrollTo(currentPage.element * (pageWidth + activity.dp(10)), 0)
        scroll.postDelayed(this, 300_000)
    }
}
