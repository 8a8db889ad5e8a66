/*
 * Captures a registration draft and the email, password, confirm and extra inputs, along with a
 * validator and an error view. It also holds shared cells for three flags, a token, a user object
 * and two integers, and forwards all of these to runLambda3210 when invoked.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class MainActivityLambda3210(
  private val flag1: Ref.BooleanRef,
  private val draft: MainActivity.RegDraft,
  private val emailInput: EditText,
  private val passwordInput: EditText,
  private val confirmInput: EditText,
  private val validator: (String?) -> Any?,
  private val flag2: Ref.BooleanRef,
  private val errorView: TextView,
  private val activity: MainActivity,
  private val tokenRef: Ref.ObjectRef<String?>,
  private val userRef: Ref.ObjectRef<JSONObject?>,
  private val extraInput: EditText,
  private val extraRef: Ref.ObjectRef<Int>,
  private val resultRef: Ref.ObjectRef<Int?>,
  private val panel: LinearLayout,
  private val flag3: Ref.BooleanRef
) : Function0<Any> {
  /**
   * Every captured value except activity is passed in constructor order, and the Ref cells let
   * runLambda3210 write results back where other holders can read them.
   */
  override fun invoke(): Any = activity.runLambda3210(
    flag1, draft, emailInput, passwordInput, confirmInput, validator, flag2, errorView, tokenRef,
    userRef, extraInput, extraRef, resultRef, panel, flag3)
}
