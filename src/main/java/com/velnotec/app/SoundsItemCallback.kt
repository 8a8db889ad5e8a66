/*
 * Forwards a two-argument result for one list position to MainActivity.onSoundsItemResult,
 * together with that item's views and shared flags.
 */
package com.velnotec.app

import android.widget.FrameLayout
import android.widget.TextView

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * smallimg and fastForward are Ref cells shared with the creator, while pos stays fixed at the
 * value given at construction.
 */
class SoundsItemCallback(
    val catCol: FrameLayout,
    val smallimg: Ref.BooleanRef,
    val catImg: TextView,
    val txtGot: TextView,
    val imgIsAudio: TextView,
    val fastForward: Ref.ObjectRef<*>,
    val activity: MainActivity,
    val pos: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // A null or non-String second argument fails the cast and throws before the handler is
        // called.
        return MainActivity.onSoundsItemResult(
            catCol,
            smallimg,
            catImg,
            txtGot,
            imgIsAudio,
            fastForward,
            activity,
            pos,
            p1,
            p2 as String
        )
    }
}
