/*
 * Observer that forwards a value only the first time it enters seenKeys, using the value itself as
 * the key, and supports a fused poll path as well. The collection is cleared on completion, on
 * error and on clear, so keys do not outlive the stream.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.Objects;

public final class DistinctKeySubscriber extends BaseFilterObserver {

    public final Collection seenKeys;

    public DistinctKeySubscriber(Observer observer, Collection collection) {
        super(observer);
        this.seenKeys = collection;
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            // in fused mode values are pulled and filtered through poll()
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            boolean added;
            try {
                Object key = Objects.requireNonNull(obj, "The keySelector returned a null key");
                // Collection.add returns false when the collection is unchanged, as a set does for
                // a repeated key, and such a value is dropped.
                added = this.seenKeys.add(key);
            } catch (Throwable error) {
                // Fatal errors are rethrown; any other failure disposes upstream and ends the
                // stream with onError.
                ErrorHandlerPlugins.throwIfFatal(error);
                this.upstream.dispose();
                onError(error);
                return;
            }
            if (added) {
                this.downstream.onNext(obj);
            }
        }
    }

    @Override
    public final void clear() {
        this.seenKeys.clear();
        super.clear();
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.done = true;
        this.seenKeys.clear();
        this.downstream.onError(error);
    }

    @Override
    public final Object poll() {
        while (true) {
            Object objPoll = this.queue.poll();
            // Duplicates are skipped in a loop; null means the queue is empty and is returned as
            // is.
            if (objPoll == null || this.seenKeys.add(objPoll)) {
                return objPoll;
            }
        }
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.seenKeys.clear();
            this.downstream.onComplete();
        }
    }
}
