/*
 * One subscriber per source of a LatestValuesCoordinator, writing into slot index of the shared
 * latest array. The AtomicReference it extends holds the upstream Disposable, set only once.
 * Values and completion update coordinator state under the coordinator's lock and call drain
 * outside it.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SlotSubscriber extends AtomicReference implements Observer {
    public final LatestValuesCoordinator buffer;
    public final int index;

    public SlotSubscriber(LatestValuesCoordinator coordinator, int index) {
        this.buffer = coordinator;
        this.index = index;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper2.setOnce(this, disposable);
    }

    @Override
    public final void onError(Throwable error) {
        LatestValuesCoordinator coordinator = this.buffer;
        // Only when the throwable is accepted are all sources cancelled and the coordinator
        // drained.
        if (coordinator.errors.tryAddThrowable(error)) {
            coordinator.cancelAll();
            coordinator.drain();
        }
    }

    @Override
    public final void onNext(Object obj) {
        boolean emit;
        LatestValuesCoordinator coordinator = this.buffer;
        int slot = this.index;
        synchronized (coordinator) {
            Object[] latest = coordinator.latest;
            // A null latest array makes the value a no-op.
            if (latest == null) {
                return;
            }
            Object previous = latest[slot];
            int nonEmpty = coordinator.nonEmptyCount;
            // Only a slot's first value raises nonEmptyCount. Example with three sources: values
            // for slots 0 and 1 give 2 and nothing is queued. A value for slot 2 gives 3, and from
            // then on every value queues a snapshot.
            if (previous == null) {
                nonEmpty++;
                coordinator.nonEmptyCount = nonEmpty;
            }
            latest[slot] = obj;
            // emit a snapshot once every source has produced a value
            if (nonEmpty == latest.length) {
                // The clone keeps queued snapshots unchanged by later writes to latest.
                coordinator.queue.offer(latest.clone());
                emit = true;
            } else {
                emit = false;
            }
        }
        if (emit) {
            coordinator.drain();
        }
    }

    @Override
    public final void onComplete() {
        boolean empty;
        LatestValuesCoordinator coordinator = this.buffer;
        int slot = this.index;
        synchronized (coordinator) {
            Object[] latest = coordinator.latest;
            if (latest == null) {
                return;
            }
            if (latest[slot] == null) {
                empty = true;
            } else {
                empty = false;
            }
            // a source completing without any value ends the whole combination
            if (empty || ++coordinator.completedCount == latest.length) {
                coordinator.done = true;
            }
        }
        if (empty) {
            coordinator.cancelAll();
        }
        coordinator.drain();
    }
}
