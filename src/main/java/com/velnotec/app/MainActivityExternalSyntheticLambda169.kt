/*
 * Called with one String, it forwards a captured RegDraft, the MainActivity and three EditText
 * views, followed by that String, to a static MainActivity method and returns its result.
 */
package com.velnotec.app

import android.widget.EditText

class `MainActivity$$ExternalSyntheticLambda169`(regDraft: MainActivity.RegDraft?, mainActivity: MainActivity?, editText: EditText?, editText2: EditText?, editText3: EditText?) : (String?) -> Any? {
    @JvmField val `f$0`: MainActivity.RegDraft? = regDraft
    @JvmField val `f$1`: MainActivity? = mainActivity
    @JvmField val `f$2`: EditText? = editText
    @JvmField val `f$3`: EditText? = editText2
    @JvmField val `f$4`: EditText? = editText3

    /**
     * The String argument goes last, after f$0 to f$4, and may be null.
     */
    override fun invoke(obj: String?): Any? {
        return MainActivity.`$r8$lambda$ykN8_okvyc39TbIjHO0oIMdkVD0`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, obj)
    }
}
