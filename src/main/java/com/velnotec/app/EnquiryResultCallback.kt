/*
 * Adapts a two-argument enquiry result into a call to MainActivity.onEnquiryResult. The handler
 * receives the form inputs, the two sets of booking-location inputs, several shared Ref cells and
 * a follow-up callback.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * onAddContact, onBookedWithEnquiry, cat and clientIdForEnquiry are Ref cells shared with the
 * creator, so their current contents are read whenever the handler uses them. postBookingEnquiry
 * is handed on and never called here.
 */
class EnquiryResultCallback(
    val textContainer: LinearLayout,
    val activity: MainActivity,
    val restInputs: MainActivity.BookingLocationInputs,
    val onAddContact: Ref.ObjectRef<*>,
    val huddleInputs: MainActivity.BookingLocationInputs,
    val onBookedWithEnquiry: Ref.ObjectRef<*>,
    val input: EditText,
    val cat: Ref.ObjectRef<*>,
    val clientIdForEnquiry: Ref.ObjectRef<*>,
    val mobile: EditText,
    val company: EditText,
    val bizcity: EditText,
    val remarks: EditText,
    val targetEt: EditText,
    val statusTv: TextView,
    val postBookingEnquiry: Function0<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // The second result argument must be a String; any other value, including null, makes the
        // cast throw before the handler receives anything.
        return MainActivity.onEnquiryResult(
            textContainer,
            activity,
            restInputs,
            onAddContact,
            huddleInputs,
            onBookedWithEnquiry,
            input,
            cat,
            clientIdForEnquiry,
            mobile,
            company,
            bizcity,
            remarks,
            targetEt,
            statusTv,
            postBookingEnquiry,
            p1,
            p2 as String
        )
    }
}
