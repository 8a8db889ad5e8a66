/*
 * Bundles eighteen captured values, mostly form widgets and shared boxes, and on invoke passes
 * them in field order f$0 to f$17 to MainActivity.lambda$addPickupDestinationControls$1048,
 * returning whatever that call returns.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.internal.Ref

/**
 * Five fields are Ref.ObjectRef boxes, so the target sees their current contents rather than
 * values frozen at construction. Seven EditText fields and two BookingLocationInputs fields share
 * types, so swapping two constructor arguments would still compile but hand the wrong widget to
 * the target.
 */
class MainActivityExternalSyntheticLambda1047(
    @JvmField val `f$0`: LinearLayout?,
    @JvmField val `f$1`: MainActivity?,
    @JvmField val `f$2`: Ref.ObjectRef<*>?,
    @JvmField val `f$3`: MainActivity.BookingLocationInputs?,
    @JvmField val `f$4`: EditText?,
    @JvmField val `f$5`: Ref.ObjectRef<*>?,
    @JvmField val `f$6`: MainActivity.BookingLocationInputs?,
    @JvmField val `f$7`: Ref.ObjectRef<*>?,
    @JvmField val `f$8`: EditText?,
    @JvmField val `f$9`: Ref.ObjectRef<*>?,
    @JvmField val `f$10`: Ref.ObjectRef<*>?,
    @JvmField val `f$11`: EditText?,
    @JvmField val `f$12`: EditText?,
    @JvmField val `f$13`: EditText?,
    @JvmField val `f$14`: EditText?,
    @JvmField val `f$15`: EditText?,
    @JvmField val `f$16`: TextView?,
    @JvmField val `f$17`: Function0<*>?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`lambda$addPickupDestinationControls$1048`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`)
    }
}
