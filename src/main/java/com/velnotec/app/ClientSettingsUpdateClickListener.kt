/*
 * Connects a click on the client settings update control to
 * MainActivity.onClientSettingsUpdateClick. The handler receives the APK path cells, status views,
 * preference and system-info maps, audio directories and the clicked view.
 */
package com.velnotec.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

/**
 * apkPath, apkPathStr and isTextVisible are Ref cells shared with the creator. prefs, sysInfo, ui
 * and audioDirs are stored without copying, so the handler works on the creator's own instances.
 */
class ClientSettingsUpdateClickListener(
    val activity: MainActivity,
    val apkPath: Ref.ObjectRef<*>,
    val apk: String,
    val btnUpdate: LinearLayout,
    val tvUpdateStatus: TextView,
    val prefs: LinkedHashMap<*, *>,
    val apkPathStr: Ref.ObjectRef<*>,
    val gpuInfo: LinearLayout,
    val sysInfo: Map<*, *>,
    val isTextVisible: Ref.BooleanRef,
    val ui: Map<*, *>,
    val audioDirs: List<*>,
    val storageHeader: TextView,
) : View.OnClickListener {
    /**
     * The clicked view is the only argument not captured at construction.
     */
    override fun onClick(view: View?) {
        MainActivity.onClientSettingsUpdateClick(
            activity,
            apkPath,
            apk,
            btnUpdate,
            tvUpdateStatus,
            prefs,
            apkPathStr,
            gpuInfo,
            sysInfo,
            isTextVisible,
            ui,
            audioDirs,
            storageHeader,
            view
        )
    }
}
