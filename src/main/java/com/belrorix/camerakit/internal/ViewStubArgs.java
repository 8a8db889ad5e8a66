package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewStub;

// Inflates a view stub with the layout, checks the view is of the type, hands it to the consumer
// and emits it.
public final class ViewStubArgs implements Function {
    public final int layout;
    public final Class type;
    public final Consumer3 consumer;

    public ViewStubArgs(int layout, Class type, Consumer3 consumer, boolean unused, boolean unused2) {
        this.layout = layout;
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public Object apply(Object value) {
        ViewStub stub = (ViewStub) value;
        stub.setLayoutResource(layout);
        View view = (View) type.cast(stub.inflate());
        consumer.invoke(view);
        return Observable2.just(view);
    }
}
