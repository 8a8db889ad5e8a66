/*
 * Holds what the legal prompt tasks of a session share: the context the prompt screens are
 * started from and their answers stored in.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class LegalPromptController {
    public final Context context;

    public LegalPromptController(Context context) {
        this.context = context.getApplicationContext();
    }
}
