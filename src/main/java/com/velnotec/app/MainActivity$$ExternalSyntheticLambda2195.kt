/*
 * A click listener that carries the activity, a Uri, four layouts, an input field, four strings, a
 * number, a frame layout and a JSON object, and passes them with the clicked view to one static
 * MainActivity method.
 */
package com.velnotec.app

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda2195`(
    @JvmField val `f$0`: MainActivity,
    @JvmField val `f$1`: Uri,
    @JvmField val `f$2`: String,
    @JvmField val `f$3`: LinearLayout,
    @JvmField val `f$4`: LinearLayout,
    @JvmField val `f$5`: EditText,
    @JvmField val `f$6`: LinearLayout,
    @JvmField val `f$7`: LinearLayout,
    @JvmField val `f$8`: String,
    @JvmField val `f$9`: Int,
    @JvmField val `f$10`: String,
    @JvmField val `f$11`: String,
    @JvmField val `f$12`: FrameLayout,
    @JvmField val `f$13`: JSONObject
) : View.OnClickListener {
    /**
     * All fields are vals, so every click sees the same Uri, strings and number. Only the views
     * and the JSON object, which are mutable and held by reference, can differ from one click to
     * the next.
     */
    public override fun onClick(view: View?) {
        MainActivity.`$r8$lambda$_SGj_KgX8EbPj4_8jPtuNa71Rgk`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`,
            `f$8`,
            `f$9`,
            `f$10`,
            `f$11`,
            `f$12`,
            `f$13`,
            view
        )
    }
}
