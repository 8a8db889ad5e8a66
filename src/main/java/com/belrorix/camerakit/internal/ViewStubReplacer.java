/*
 * Function that swaps a ViewStub for the stored picker view in the stub's parent, at the stub's
 * index and with the stub's layout params, and returns the view.
 */
package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class ViewStubReplacer implements Function {
    public final LensesComponent.MediaPicker.View view;

    public ViewStubReplacer(LensesComponent.MediaPicker.View view) {
        this.view = view;
    }

    @java.lang.Override
    public final Object apply(Object obj) {
        ViewStub stub = (ViewStub) obj;
        Checks.checkNotNullParameter(stub, "stub");
        ViewParent parent = stub.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // A stub with no ViewGroup parent, such as one already removed, is left alone, and the
        // view is still returned.
        if (viewGroup != null) {
            LensesComponent.MediaPicker.View view = this.view;
            int index = viewGroup.indexOfChild(stub);
            viewGroup.removeViewInLayout(stub);
            viewGroup.addView((View) view, index, stub.getLayoutParams());
        }
        return this.view;
    }
}
