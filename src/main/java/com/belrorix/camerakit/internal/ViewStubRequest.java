package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewStub;

// Finds the view stub with the given id in a view; a view without it gives an empty stream.
public final class ViewStubRequest implements Function {
    public final int id;

    public ViewStubRequest(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object view) {
        View stub = ((View) view).findViewById(id);
        return stub instanceof ViewStub ? Observable2.just(stub) : Observables.EMPTY;
    }
}
