/*
 * Dialog button listener that forwards a from/to pair, five labels, a row, a summary view, and the
 * local and remote SurfaceViewRenderer views with their containers to runLambda3174. It also
 * passes on the dialog and the index of the button that was pressed.
 */
package com.velnotec.app

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer

internal class MainActivityLambda3174(
  private val activity: MainActivity,
  private val from: Int,
  private val to: Int,
  private val label1: TextView,
  private val label2: TextView,
  private val label3: TextView,
  private val label4: TextView,
  private val label5: TextView,
  private val row: LinearLayout,
  private val summary: TextView,
  private val localView: SurfaceViewRenderer,
  private val remoteView: SurfaceViewRenderer,
  private val localContainer: LinearLayout,
  private val remoteContainer: LinearLayout
) : DialogInterface.OnClickListener {
  /**
   * which is the button or item index supplied by the framework; the listener forwards it
   * unchanged.
   */
  override fun onClick(dialog: DialogInterface?, which: Int) {
    activity.runLambda3174(
      from, to, label1, label2, label3, label4, label5, row, summary, localView, remoteView,
      localContainer, remoteContainer, dialog, which)
  }
}
