/*
 * A Runnable that, when run, passes a text view, a number, the activity, four shared object boxes,
 * a WebView, an input field and a fifth object box to one static MainActivity method.
 */
package com.velnotec.app

import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda2089`(
    @JvmField val `f$0`: TextView,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: MainActivity,
    @JvmField val `f$3`: Ref.ObjectRef<*>,
    @JvmField val `f$4`: Ref.ObjectRef<*>,
    @JvmField val `f$5`: Ref.ObjectRef<*>,
    @JvmField val `f$6`: Ref.ObjectRef<*>,
    @JvmField val `f$7`: WebView,
    @JvmField val `f$8`: EditText,
    @JvmField val `f$9`: Ref.ObjectRef<*>
) : Runnable {
    /**
     * This Runnable holds views, including a WebView, and Android views may only be used on the
     * main thread, so it has to run there.
     */
    public override fun run() {
        MainActivity.`$r8$lambda$GsC8mn4nab4z_oeQK51bbEvsCUI`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`,
            `f$8`,
            `f$9`
        )
    }
}
