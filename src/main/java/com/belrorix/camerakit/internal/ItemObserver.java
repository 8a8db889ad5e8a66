/*
 * Reduces an upstream sequence to one result for a SingleObserver, using the done flag, upstream
 * handle and downstream it inherits from RelayObserver.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

// Expects at most one value: the value, else the default, else NoSuchElementException.
public final class ItemObserver extends RelayObserver<SingleObserver> implements Observer {
    public final Object defaultValue;
    public Object value;

    public ItemObserver(SingleObserver downstream, Object defaultValue) {
        super(downstream);
        this.defaultValue = defaultValue;
    }

    @Override
    public void onNext(Object item) {
        // Once done, items are ignored, including any that arrive after the too-many-elements
        // error.
        if (this.done) {
            return;
        }
        if (this.value != null) {
            // Marking done first and disposing upstream stops the source, so the error is the only
            // signal downstream gets.
            this.done = true;
            this.upstream.dispose();
            this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            return;
        }
        this.value = item;
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        Object result = this.value != null ? this.value : this.defaultValue;
        // Dropping the held value keeps it from being retained after the result goes out.
        this.value = null;
        if (result != null) {
            this.downstream.onSuccess(result);
        } else {
            this.downstream.onError(new NoSuchElementException());
        }
    }
}
