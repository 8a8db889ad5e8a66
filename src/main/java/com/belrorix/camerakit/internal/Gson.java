package com.belrorix.camerakit.internal;

import java.util.List;

/*
 * The adapter registry: e is the ordered list of factories asked for an adapter, d the factory in
 * it that marks where a delegating lookup resumes when its own factory is not registered.
 */
public final class Gson {
    public final TypeAdapterFactory d;
    public final List e;

    public Gson(TypeAdapterFactory d, List e) {
        this.d = d;
        this.e = e;
    }
}
