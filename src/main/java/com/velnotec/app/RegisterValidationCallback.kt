/*
 * Turns a two-argument validation callback into a call to MainActivity.onRegisterFieldValidated.
 * The handler receives the registration draft, status views, the city input and several shared
 * validity flags, followed by the two callback arguments.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * The Ref fields are mutable cells shared with the code that created this object, so a write
 * through any of them is seen by every holder of the same Ref.
 */
class RegisterValidationCallback(
    val cityValid: Ref.BooleanRef,
    val onDone: Function1<*, Unit>?,
    val statusTv: TextView,
    val box: LinearLayout,
    val activity: MainActivity,
    val draft: MainActivity.RegDraft,
    val validateAndToast: Ref.BooleanRef,
    val firmValid: Ref.ObjectRef<*>,
    val piValid: Ref.ObjectRef<*>,
    val revenueCityInput: EditText,
    val siPinCodeValid: Ref.ObjectRef<*>,
    val gstValid: Ref.ObjectRef<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        valid: Any?,
        value: Any?,
    ): Any? {
        // The second argument is cast to String, so a null or non-String value throws here, before
        // the handler runs.
        return MainActivity.onRegisterFieldValidated(
            cityValid,
            onDone,
            statusTv,
            box,
            activity,
            draft,
            validateAndToast,
            firmValid,
            piValid,
            revenueCityInput,
            siPinCodeValid,
            gstValid,
            valid,
            value as String
        )
    }
}
