/*
 * Turns a stream of ViewStubs into the views inflated into them: each stub is given layout and
 * inflated, and the view it becomes, of viewClass, is passed on. Inflation happens where the stream
 * is observed, so callers observe on the main thread.
 */
package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewStub;

public final class LayoutInflationTransformer implements Function {
    public final int layout;
    public final Class viewClass;

    public LayoutInflationTransformer(int layout, Class viewClass, Consumer3 asyncLayoutInflaterFactory,
            boolean inflateOnce, boolean async) {
        Checks.checkNotNullParameter(viewClass, "viewClass");
        this.layout = layout;
        this.viewClass = viewClass;
    }

    @Override
    public Object apply(Object stream) {
        return ((Observable2) stream).map(stub -> inflate((ViewStub) stub));
    }

    private Object inflate(ViewStub stub) {
        stub.setLayoutResource(layout);
        View view = stub.inflate();
        return viewClass.cast(view);
    }
}
