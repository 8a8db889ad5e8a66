/*
 * The legal prompt itself, opened once the age pre-prompt is accepted. It shows the prompt's
 * message and answers by the legal prompt DONE broadcast, carrying prompt_id and prompt_result:
 * 1 for accept, 0 for close or back.
 */
package com.belrorix.camerakit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

internal class LegalPromptActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_kit_legal_prompt_layout)
        findViewById<TextView>(R.id.legal_prompt_title).text = intent.getStringExtra("prompt_message")
        findViewById<TextView>(R.id.legal_prompt_accept).setOnClickListener { answer(1) }
        findViewById<TextView>(R.id.legal_prompt_close).setOnClickListener { answer(0) }
    }

    override fun onBackPressed() {
        answer(0)
        super.onBackPressed()
    }

    private fun answer(result: Int) {
        val done = Intent("com.belrorix.camerakit.legal.prompt.DONE")
        done.putExtra("prompt_id", intent.getStringExtra("prompt_id"))
        done.putExtra("prompt_result", result)
        done.setPackage(packageName)
        sendBroadcast(done)
        finish()
    }
}
