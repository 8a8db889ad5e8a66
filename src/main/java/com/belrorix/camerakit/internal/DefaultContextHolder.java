/*
 * Stores the given context and lens core in final fields and defines no methods of its own.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

// Holds the context of one lens core.
public final class DefaultContextHolder implements ContextHolder {
    public final Context context;
    public final ComponentHost lensCore;

    public DefaultContextHolder(Context context, ComponentHost lensCore) {
        this.context = context;
        this.lensCore = lensCore;
    }
}
