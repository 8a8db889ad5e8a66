/*
 * What a VideoPlayer is built from; built marks a builder that has made its player.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public final DecoderFactory renderers;
    public boolean built;

    public PlayerBuilder(Context context, DecoderFactory renderers) {
        this.context = context;
        this.renderers = renderers;
    }
}
