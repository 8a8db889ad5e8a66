/*
 * Holds a RegDraft, four EditText views, the MainActivity and a TextView, all captured at
 * construction. When invoked with no arguments, it hands all seven in the same order to a static
 * MainActivity method and returns that method's result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda1540`(regDraft: MainActivity.RegDraft?, editText: EditText?, editText2: EditText?, editText3: EditText?, editText4: EditText?, mainActivity: MainActivity?, textView: TextView?) : () -> Any? {
    @JvmField val `f$0`: MainActivity.RegDraft? = regDraft
    @JvmField val `f$1`: EditText? = editText
    @JvmField val `f$2`: EditText? = editText2
    @JvmField val `f$3`: EditText? = editText3
    @JvmField val `f$4`: EditText? = editText4
    @JvmField val `f$5`: MainActivity? = mainActivity
    @JvmField val `f$6`: TextView? = textView

    /**
     * Fields are passed by position. The four EditText fields f$1 to f$4 must keep their order,
     * because swapping two of them would still compile.
     */
    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$URShdi2hAfgjVacmUUj_MGZeS0U`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
    }
}
