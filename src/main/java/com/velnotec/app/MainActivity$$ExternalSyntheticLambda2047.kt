/*
 * A click listener that, on every click, passes the activity, a shared flag box, a Runnable, a
 * frame layout, a shared integer box, a second Runnable, a list and the clicked view to one static
 * MainActivity method.
 */
package com.velnotec.app

import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda2047`(
    @JvmField val `f$0`: MainActivity,
    @JvmField val `f$1`: Ref.BooleanRef,
    @JvmField val `f$2`: Runnable,
    @JvmField val `f$3`: FrameLayout,
    @JvmField val `f$4`: Ref.IntRef,
    @JvmField val `f$5`: Runnable,
    @JvmField val `f$6`: List<*>
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        MainActivity.`$r8$lambda$D7G5eFmExB_mQY3QzncBn7ifOrA`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            view
        )
    }
}
