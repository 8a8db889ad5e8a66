/*
 * Captures a BooleanRef and an IntRef, a TextView, the MainActivity, two Strings and an ObjectRef.
 * On invoke it passes them in order to a static MainActivity method and returns its result.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1662`(booleanRef: Ref.BooleanRef?, intRef: Ref.IntRef?, textView: TextView?, mainActivity: MainActivity?, str: String?, str2: String?, objectRef: Ref.ObjectRef<*>?) : () -> Any? {
    @JvmField val `f$0`: Ref.BooleanRef? = booleanRef
    @JvmField val `f$1`: Ref.IntRef? = intRef
    @JvmField val `f$2`: TextView? = textView
    @JvmField val `f$3`: MainActivity? = mainActivity
    /**
     * The two Strings are fixed at construction. By contrast, the contents of the Ref boxes before
     * and after them may be changed by the target or by other holders.
     */
    @JvmField val `f$4`: String? = str
    @JvmField val `f$5`: String? = str2
    @JvmField val `f$6`: Ref.ObjectRef<*>? = objectRef

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$tvnXxNKqoyFWaxGQgQIv28n1nDk`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
    }
}
