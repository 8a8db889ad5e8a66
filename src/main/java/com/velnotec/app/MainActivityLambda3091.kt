/*
 * No-argument function that gives MainActivity.tickTimer the activity, a fixed Long, two shared
 * BooleanRef flags and a text view on every invoke, and the flags keep their changes between
 * calls.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda3091(val activity: MainActivity, val long: Long, val ref: Ref.BooleanRef, val ref1: Ref.BooleanRef, val textView: TextView)
    : Function0<Any?> {
  public override fun invoke(): Any? {
    return MainActivity.tickTimer(activity, long, ref, ref1, textView)
  }
}
