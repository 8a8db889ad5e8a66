/*
 * Captures a RegDraft, three EditText views and the MainActivity. On invoke it passes them in
 * constructor order to a static MainActivity method and returns its result.
 */
package com.velnotec.app

import android.widget.EditText

class `MainActivity$$ExternalSyntheticLambda1550`(regDraft: MainActivity.RegDraft?, editText: EditText?, editText2: EditText?, editText3: EditText?, mainActivity: MainActivity?) : () -> Any? {
    @JvmField val `f$0`: MainActivity.RegDraft? = regDraft
    @JvmField val `f$1`: EditText? = editText
    @JvmField val `f$2`: EditText? = editText2
    @JvmField val `f$3`: EditText? = editText3
    @JvmField val `f$4`: MainActivity? = mainActivity

    /**
     * The views are held by reference, so anything the target reads from them reflects their state
     * at invoke time, not at construction.
     */
    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$AdYO2O4zBv6p1vt_Gc7e8Gyd_uI`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`)
    }
}
