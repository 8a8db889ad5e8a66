/*
 * Captures a fixed Int, a shared IntRef, an EditText, the MainActivity, a TextView and a
 * Function0. On invoke it forwards them in order to a static MainActivity method and returns its
 * result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1746`(i: Int, intRef: Ref.IntRef?, editText: EditText?, mainActivity: MainActivity?, textView: TextView?, function0: Function0<*>?) : () -> Any? {
    /**
     * f$0 is copied once, while f$1 is a shared box the target can read or update on each invoke.
     */
    @JvmField val `f$0`: Int = i
    @JvmField val `f$1`: Ref.IntRef? = intRef
    @JvmField val `f$2`: EditText? = editText
    @JvmField val `f$3`: MainActivity? = mainActivity
    @JvmField val `f$4`: TextView? = textView
    @JvmField val `f$5`: Function0<*>? = function0

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$41_kzaeLTYNQWT_3pt9F_DcIWaw`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`)
    }
}
