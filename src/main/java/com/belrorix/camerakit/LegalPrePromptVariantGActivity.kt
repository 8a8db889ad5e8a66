/*
 * Shows a two-state pre-prompt screen and reports the choice to its launcher by a broadcast
 * carrying pre_prompt_variant_g_result, 1 for accept and 0 for close or back. The state comes from
 * the prePromptState extra; the neutral or negative button switches state by starting this
 * activity again with that extra changed, and onNewIntent redraws when the value differs. Every
 * result path broadcasts before finishing, so the launcher must already be listening.
 */
package com.belrorix.camerakit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.belrorix.camerakit.internal.LogHelper

internal class LegalPrePromptVariantGActivity : Activity() {

    companion object {
        private const val TAG = "LegalPrePromptVariantGActivity"

        private const val STATE_ADULT_OR_CHILD = 0;
        private const val STATE_GUARDIAN = 1;
    }

    /**
     * Holds the state applyPromptState last drew, letting onNewIntent skip a redraw when the
     * incoming extra matches.
     */
    private var prePromptState = STATE_ADULT_OR_CHILD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val logger = LogHelper.LOGGER
        logger.info(TAG, "onCreate")
        // A saved bundle without a retained instance means the process was recreated, because
        // onRetainNonConfigurationInstance returns a non-null object on every configuration
        // change; a rotation keeps that object, process death loses it.
        if (savedInstanceState != null && lastNonConfigurationInstance == null) {
            // Restored after process death: the initiator is gone and can't receive the broadcast results
            logger.info(TAG, "Detected restore after process death, finishing due to initiator not available to listen for the broadcast results")
            finish()
            return
        }
        // A missing extra falls back to state 0; any int other than 0 or 1 matches neither branch
        // in applyPromptState, leaving only the close control wired.
        prePromptState = intent.getIntExtra("prePromptState", STATE_ADULT_OR_CHILD)
        setContentView(R.layout.camera_kit_legal_pre_prompt_variant_g_layout)
        applyPromptState(prePromptState)
    }

    /**
     * Any non-null object works here; its only role is to make lastNonConfigurationInstance
     * non-null for the check in onCreate.
     */
    override fun onRetainNonConfigurationInstance(): Any? {
        LogHelper.LOGGER.info(TAG, "onRetainNonConfigurationInstance")
        return Any()
    }

    override fun onDestroy() {
        LogHelper.LOGGER.info(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogHelper.LOGGER.info(TAG, "onNewIntent")
        // Only the state is read from the new intent; getIntent still returns the first one, which
        // the relaunch helpers copy before overriding the state.
        val newState = intent.getIntExtra("prePromptState", STATE_ADULT_OR_CHILD)
        if (newState != prePromptState) {
            prePromptState = newState
            applyPromptState(newState)
        }
    }

    override fun onBackPressed() {
        // Back counts as a decline and sends result 0, the same as the close control.
        val intent = Intent("com.belrorix.camerakit.legal.coppa.pre.prompt.DONE")
        intent.putExtra("pre_prompt_variant_g_result", 0)
        intent.setPackage(packageName)
        sendBroadcast(intent)
        finish()
        super.onBackPressed()
    }

    /**
     * Rebinds texts, visibility and click listeners on the existing views, so switching state
     * needs no new layout; each branch hides the button the other branch shows.
     */
    private fun applyPromptState(state: Int) {
        when (state) {
            STATE_ADULT_OR_CHILD -> {
                findViewById<TextView>(R.id.legal_pre_prompt_variant_g_title).text =
                    getString(R.string.camera_kit_pre_prompt_variant_g_adult_or_child)
                findViewById<Button>(R.id.legal_pre_prompt_variant_g_accept).apply {
                    text = getString(R.string.camera_kit_pre_prompt_variant_g_adult)
                    setOnClickListener { reportAcceptAndFinish(it) }
                }
                findViewById<Button>(R.id.legal_pre_prompt_variant_g_negative).visibility = View.GONE
                findViewById<Button>(R.id.legal_pre_prompt_variant_g_neutral).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { relaunchWithStateOne(it) }
                }
            }
            STATE_GUARDIAN -> {
                findViewById<TextView>(R.id.legal_pre_prompt_variant_g_title).text =
                    getString(R.string.camera_kit_pre_prompt_variant_g_find_your_parent)
                findViewById<Button>(R.id.legal_pre_prompt_variant_g_accept).apply {
                    text = getString(R.string.camera_kit_pre_prompt_variant_g_i_am_guardian)
                    setOnClickListener { reportGuardianAcceptAndFinish(it) }
                }
                findViewById<Button>(R.id.legal_pre_prompt_variant_g_neutral).visibility = View.GONE
                findViewById<Button>(R.id.legal_pre_prompt_variant_g_negative).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { relaunchWithStateZero(it) }
                }
            }
        }
        // The close control is wired in every state and always declines.
        findViewById<View>(R.id.legal_prompt_close).setOnClickListener { reportDeclineAndFinish(it) }
    }

    private fun reportAcceptAndFinish(view: View) {
        val intent = Intent("com.belrorix.camerakit.legal.coppa.pre.prompt.DONE")
        intent.putExtra("pre_prompt_variant_g_result", 1)
        intent.setPackage(packageName)
        sendBroadcast(intent)
        finish()
    }

    /**
     * Sends the same result 1 as reportAcceptAndFinish, so the receiver cannot tell which state
     * accepted.
     */
    private fun reportGuardianAcceptAndFinish(view: View) {
        val intent = Intent("com.belrorix.camerakit.legal.coppa.pre.prompt.DONE")
        intent.putExtra("pre_prompt_variant_g_result", 1)
        intent.setPackage(packageName)
        sendBroadcast(intent)
        finish()
    }

    private fun reportDeclineAndFinish(view: View) {
        val intent = Intent("com.belrorix.camerakit.legal.coppa.pre.prompt.DONE")
        intent.putExtra("pre_prompt_variant_g_result", 0)
        intent.setPackage(packageName)
        sendBroadcast(intent)
        finish()
    }

    private fun relaunchWithStateOne(view: View) {
        // Copies the current intent so the relaunch keeps its component and extras, changing only
        // prePromptState to 1.
        val intent = Intent(intent).apply {
            putExtra("prePromptState", STATE_GUARDIAN)
        }
        startActivity(intent)
    }

    private fun relaunchWithStateZero(view: View) {
        val intent = Intent(intent).apply {
            putExtra("prePromptState", STATE_ADULT_OR_CHILD)
        }
        startActivity(intent)
    }
}
