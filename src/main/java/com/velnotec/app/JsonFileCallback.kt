/*
 * Forwards a two-argument call to MainActivity.onJsonFileResult with twelve constructor values,
 * including two callbacks, a JSONObject, SharedPreferences and a File, then both call arguments.
 */
package com.velnotec.app

import android.content.SharedPreferences
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Passes the captured data, preferences and file with both callback arguments to MainActivity. */
class JsonFileCallback(
    val callback: (Any?) -> Any?,
    val longValue: Long,
    val json: JSONObject,
    val value: String,
    val value2: String,
    val activity: MainActivity,
    val callback2: (Any?, Any?) -> Any?,
    val preferences: SharedPreferences,
    val value3: String,
    val objectRef: Ref.ObjectRef<Any?>,
    val flag: Boolean,
    val file: File
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // The same json and objectRef objects go to every call, so handler changes to them
        // persist.
        return MainActivity.onJsonFileResult(callback, longValue, json, value, value2, activity, callback2, preferences, value3, objectRef, flag, file, first, second as String?)
    }
}
