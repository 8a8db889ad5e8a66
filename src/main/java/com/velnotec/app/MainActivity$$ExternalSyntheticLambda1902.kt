/*
 * A two-argument function object that holds eight values fixed at construction and passes them,
 * followed by both call arguments, to one static MainActivity method, returning that method's
 * result.
 */
package com.velnotec.app

import android.widget.LinearLayout
import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda1902`(
    @JvmField val `f$0`: LinearLayout,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: Boolean,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: JSONObject,
    @JvmField val `f$5`: () -> Unit,
    @JvmField val `f$6`: String,
    @JvmField val `f$7`: String
) : (Any?, Any?) -> Any? {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return MainActivity.`$r8$lambda$Vi2Xs4zZ65hgnWevXZf_0ZF5RmQ`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`,
            p1,
            p2 as String
        )
    }
}
