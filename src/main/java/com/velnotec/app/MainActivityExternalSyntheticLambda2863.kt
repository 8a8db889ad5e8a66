/*
 * Defers a call to a static MainActivity helper taking two JSONObjects, the activity, a Boolean
 * and a follow-up callback. All are fixed at construction and passed on in declaration order.
 */
package com.velnotec.app

import kotlin.jvm.functions.Function0
import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda2863`(
    @JvmField val `f$0`: JSONObject,
    @JvmField val `f$1`: MainActivity,
    @JvmField val `f$2`: JSONObject,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Function0<Any?>,
) : Function0<Any?> {
  public override fun invoke(): Any? = MainActivity.`$r8$lambda$1vrjjviExKIqpJRYqWoSYC3M4YA`(`f$0`, `f$1`,
      `f$2`, `f$3`, `f$4`)
}
