/*
 * When invoked, it takes an object and a String and appends them after six captured values in a
 * call to a static MainActivity method, whose result it returns. The captured values are a
 * LinearLayout, the MainActivity, three shared ObjectRef boxes and a fixed Boolean.
 */
package com.velnotec.app

import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda1609`(linearLayout: LinearLayout?, mainActivity: MainActivity?, objectRef: Ref.ObjectRef<*>?, flag: Boolean, objectRef2: Ref.ObjectRef<*>?, objectRef3: Ref.ObjectRef<*>?) : (Any?, String?) -> Any? {
    @JvmField val `f$0`: LinearLayout? = linearLayout
    @JvmField val `f$1`: MainActivity? = mainActivity
    @JvmField val `f$2`: Ref.ObjectRef<*>? = objectRef
    @JvmField val `f$3`: Boolean = flag
    @JvmField val `f$4`: Ref.ObjectRef<*>? = objectRef2
    @JvmField val `f$5`: Ref.ObjectRef<*>? = objectRef3

    /**
     * The call-time arguments come last: obj, then obj2, follow f$0 to f$5. Either may be null,
     * since nothing here checks them.
     */
    override fun invoke(obj: Any?, obj2: String?): Any? {
        return MainActivity.`$r8$lambda$2Ka0ZK23HDv0Pwxbj4nZQE54N5A`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, obj, obj2)
    }
}
