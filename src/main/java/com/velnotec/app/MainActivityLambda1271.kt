/*
 * Defers a call to MainActivity.lambda1271 with index i, the slot layout, the complDidInit flag,
 * two ints and rebuild, all fixed at construction. Each invoke returns the callee's result.
 */
package com.velnotec.app

class MainActivityLambda1271(
    val activity: MainActivity,
    val i: Int,
    val complAnwSlot: android.widget.LinearLayout,
    val complDidInit: Boolean,
    val complTense: Int,
    val complGen: Int,
    val rebuild: kotlin.jvm.functions.Function0<Any?>,
) : kotlin.jvm.functions.Function0<Any?> {
    override operator fun invoke(): Any? {
        return MainActivity.lambda1271(
            activity,
            i,
            complAnwSlot,
            complDidInit,
            complTense,
            complGen,
            rebuild,
        )
    }
}
