/*
 * Keeps nine values captured when it is built and, on each click, passes them plus the clicked
 * view, last, to MainActivity.lambda$addStringInput$1007; f$1 is a Ref.ObjectRef box, so a value
 * written through it carries over to the next click.
 */
package com.velnotec.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda1006(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: Ref.ObjectRef<*>?,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: TextView?,
    @JvmField val `f$4`: String?,
    @JvmField val `f$5`: String?,
    @JvmField val `f$6`: LinearLayout?,
    @JvmField val `f$7`: List<*>?,
    @JvmField val `f$8`: List<*>?
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainActivity.`lambda$addStringInput$1007`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, view)
    }
}
