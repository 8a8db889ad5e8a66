/*
 * Asks for one legal prompt. The stored answer (kept under the prompt id in the
 * camerakit_legal_prompt preferences) is reported as it is unless the request policy asks again:
 * ALWAYS asks every time, WHEN_DISMISSED_OR_MISSING asks unless the prompt was accepted, NEVER
 * never asks. Asking registers a LegalPromptReceiver for both DONE broadcasts and starts the age
 * pre-prompt; accepting it opens the legal prompt itself. The first answer the receiver passes on
 * unregisters it and reaches the callback as a Result, flagged as changed.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.belrorix.camerakit.LegalPrePromptVariantGActivity;
import com.belrorix.camerakit.LegalPromptActivity;
import com.belrorix.camerakit.LegalProcessor;

public final class LegalPromptTask implements Runnable {
    public final LegalPromptController controller;
    public final LegalProcessor.Input.Prompt prompt;
    public final LegalProcessor.Input.RequestUpdate requestUpdate;
    public final IntMarker callback;

    public LegalPromptTask(LegalPromptController controller, LegalProcessor.Input.Prompt prompt,
            LegalProcessor.Input.RequestUpdate requestUpdate, IntMarker callback) {
        this.controller = controller;
        this.prompt = prompt;
        this.requestUpdate = requestUpdate;
        this.callback = callback;
    }

    @Override
    public void run() {
        Context context = controller.context;
        LegalProcessor.Input.Result stored = storedResult(context, prompt.getId());
        boolean ask = requestUpdate == LegalProcessor.Input.RequestUpdate.ALWAYS
                || (requestUpdate == LegalProcessor.Input.RequestUpdate.WHEN_DISMISSED_OR_MISSING
                && stored != LegalProcessor.Input.Result.Accepted.INSTANCE);
        if (!ask) {
            callback.invoke(stored, Boolean.FALSE);
            return;
        }
        Intent launchIntent = new Intent(context, LegalPromptActivity.class)
                .putExtra("prompt_id", prompt.getId())
                .putExtra("prompt_message", prompt.getMessage())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LegalPromptReceiver[] registered = new LegalPromptReceiver[1];
        registered[0] = new LegalPromptReceiver(launchIntent, (result, changed) -> {
            context.unregisterReceiver(registered[0]);
            return callback.invoke(toResult((Integer) result), changed);
        }, prompt.getId());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belrorix.camerakit.legal.coppa.pre.prompt.DONE");
        filter.addAction("com.belrorix.camerakit.legal.prompt.DONE");
        // The screens answer with package-scoped broadcasts, so nothing outside needs to reach it.
        // Below API 33 the app's own signature permission keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(registered[0], filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(registered[0], filter,
                    context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        context.startActivity(new Intent(context, LegalPrePromptVariantGActivity.class)
                .putExtra("prePromptState", 0)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static LegalProcessor.Input.Result storedResult(Context context, String promptId) {
        SharedPreferences preferences = context.getSharedPreferences("camerakit_legal_prompt", 0);
        if (!preferences.contains(promptId)) {
            return LegalProcessor.Input.Result.Missing.INSTANCE;
        }
        return preferences.getBoolean(promptId, false)
                ? LegalProcessor.Input.Result.Accepted.INSTANCE
                : LegalProcessor.Input.Result.Dismissed.INSTANCE;
    }

    // The receiver answers 1 for accepted, 0 for dismissed and -1 for an unreadable answer.
    private static LegalProcessor.Input.Result toResult(int result) {
        if (result == 1) {
            return LegalProcessor.Input.Result.Accepted.INSTANCE;
        }
        return result == 0 ? LegalProcessor.Input.Result.Dismissed.INSTANCE : LegalProcessor.Input.Result.Missing.INSTANCE;
    }
}
