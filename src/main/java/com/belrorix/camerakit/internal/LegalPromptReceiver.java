/*
 * Receives broadcasts for two legal-prompt actions and reports the outcome through the IntMarker
 * callback. A pre-prompt completion either starts launchIntent or reports 0. A prompt completion
 * normalises the result and stores it as a boolean under the prompt id in the
 * "camerakit_legal_prompt" preferences when it differs from what is stored. It calls back only for
 * the promptId this receiver was built with.
 */
package com.belrorix.camerakit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public final class LegalPromptReceiver extends BroadcastReceiver {

    public final Intent launchIntent;

    public final IntMarker callback;

    public final String promptId;

    public LegalPromptReceiver(Intent launchIntent, IntMarker callback, String promptId) {
        super();
        this.launchIntent = launchIntent;
        this.callback = callback;
        this.promptId = promptId;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            // Hash code first, then equals, so a different action with a colliding hash still
            // falls through without effect.
            int iHashCode = action.hashCode();
            if (iHashCode == -210624400) {
                if (action.equals("com.belrorix.camerakit.legal.coppa.pre.prompt.DONE")) {
                    // A missing extra reads as -1 and takes the unexpected-value branch, which
                    // also reports 0.
                    int intExtra = intent.getIntExtra("pre_prompt_variant_g_result", -1);
                    if (intExtra == 0) {
                        this.callback.invoke(0, Boolean.TRUE);
                        return;
                    } else if (intExtra != 1) {
                        Log.w("LegalPrompts", "Unexpected variant G pre prompt result value: " + intExtra);
                        this.callback.invoke(0, Boolean.TRUE);
                        return;
                    } else {
                        context.startActivity(this.launchIntent);
                        return;
                    }
                }
                return;
            }
            if (iHashCode != 2124874420 || !action.equals("com.belrorix.camerakit.legal.prompt.DONE")) {
                return;
            }
            String stringExtra = intent.getStringExtra("prompt_id");
            int intExtra2 = intent.getIntExtra("prompt_result", -1);
            // Example: prompt_result 1 gives 1, 0 gives 0, and 2 or a missing extra gives -1.
            int result = intExtra2 != 0 ? intExtra2 != 1 ? -1 : 1 : 0;
            if (result == -1) {
                Log.w("LegalPrompts", "Unexpected prompt result value: " + result);
            }
            // -1 when nothing is stored yet, else the stored choice as 0 or 1
            int storedResult = -1;
            if (stringExtra != null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("camerakit_legal_prompt", 0);
                if (sharedPreferences.contains(stringExtra)) {
                    storedResult = sharedPreferences.getBoolean(stringExtra, false) ? 1 : 0;
                }
            }
            // Example: stored true (1) with result 0 writes false; result 1 with nothing stored
            // (-1) writes true; equal values skip the synchronous commit.
            if (result != storedResult) {
                context.getSharedPreferences("camerakit_legal_prompt", 0).edit().putBoolean(stringExtra, result == 1).commit();
            }
            if (this.promptId.equals(stringExtra)) {
                this.callback.invoke(result, Boolean.TRUE);
            }
        }
    }
}
