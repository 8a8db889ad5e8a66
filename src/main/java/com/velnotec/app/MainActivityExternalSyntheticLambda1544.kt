/*
 * Stores a RegDraft, seven EditText views, the MainActivity and a TextView. On invoke it forwards
 * them unchanged to one static MainActivity method and returns whatever that method returns.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda1544`(regDraft: MainActivity.RegDraft?, editText: EditText?, editText2: EditText?, editText3: EditText?, editText4: EditText?, editText5: EditText?, editText6: EditText?, editText7: EditText?, mainActivity: MainActivity?, textView: TextView?) : () -> Any? {
    @JvmField val `f$0`: MainActivity.RegDraft? = regDraft
    @JvmField val `f$1`: EditText? = editText
    @JvmField val `f$2`: EditText? = editText2
    @JvmField val `f$3`: EditText? = editText3
    @JvmField val `f$4`: EditText? = editText4
    @JvmField val `f$5`: EditText? = editText5
    @JvmField val `f$6`: EditText? = editText6
    @JvmField val `f$7`: EditText? = editText7
    @JvmField val `f$8`: MainActivity? = mainActivity
    @JvmField val `f$9`: TextView? = textView

    /**
     * No null checks happen here. Every field is nullable and reaches the target as it is, so any
     * handling of a missing view or draft belongs to that method.
     */
    override fun invoke(): Any? {
        // The seven EditText fields f$1 to f$7 share one type, so the compiler cannot catch a
        // reordering, and the target tells them apart only by position.
        return MainActivity.`$r8$lambda$iFgBd_UvTFR_i5kOLmjXCmXk5RY`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`)
    }
}
