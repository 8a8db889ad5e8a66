/*
 * Defers a call to a static MainActivity helper, handing it the activity, two ints, a JSONObject
 * and a further no-argument callback, all captured at construction.
 */
package com.velnotec.app

import kotlin.jvm.functions.Function0
import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda2699`(
    @JvmField val `f$0`: MainActivity,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: Int,
    @JvmField val `f$3`: JSONObject,
    @JvmField val `f$4`: Function0<Any?>,
) : Function0<Any?> {
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$M_6jjzq6A61G9a_5cWmQvrJ70Zk`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`)
}
