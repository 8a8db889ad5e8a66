/*
 * Defers a call to MainActivity.lambda1222, passing two ObjectRef boxes, a BooleanRef, an input
 * field, a row layout and two one-argument callbacks, and returns the callee's result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class MainActivityLambda1222(
    val activity: MainActivity,
    val currentActive: Ref.ObjectRef<Any?>,
    val currentKeys: Ref.ObjectRef<Any?>,
    val onProviderSelected: kotlin.jvm.functions.Function1<Any?, Any?>,
    val keyVisible: Ref.BooleanRef,
    val apiKeyInput: EditText,
    val providerRow: LinearLayout,
    val onSave: kotlin.jvm.functions.Function1<Any?, Any?>,
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * The boxes are read at call time, so the callee sees the latest keyVisible value.
     */
    override operator fun invoke(): Any? {
        return MainActivity.lambda1222(
            activity,
            currentActive,
            currentKeys,
            onProviderSelected,
            keyVisible,
            apiKeyInput,
            providerRow,
            onSave,
        )
    }
}
