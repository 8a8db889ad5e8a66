/*
 * Wraps another lens repository and records the id of every lens added through it, so that closing
 * removes exactly those lenses from the delegate. While the wrapper is open, calls are forwarded.
 * Once closed, add returns an empty list and remove does nothing. Both remove and close go through
 * removeInternal, which updates the delegate first and then drops the same ids from the local
 * record. release offers the same close as work that completes once it has run.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensRepositoryInjector;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ClosableLensRepository implements LensRepositoryInjector {
    private final LensRepositoryInjector delegate;
    /**
     * Ids in the order they were added, with duplicates if the delegate reports the same lens
     * twice; this is always an ArrayList, so removeInternal takes its RandomAccess branch.
     */
    private final List<String> addedLensIds;
    /**
     * Flipped once by close through compareAndSet, so repeated or concurrent close calls remove
     * the tracked lenses only once.
     */
    private final AtomicBoolean closed;

    public ClosableLensRepository(LensRepositoryInjector delegate) {
        Checks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.closed = new AtomicBoolean(false);
        this.addedLensIds = new ArrayList<>();
    }

    /**
     * Removes every tracked occurrence of each id, not just the first. Example: tracked [a, b, c,
     * d] with b and d removed; c moves forward to index 1, the kept count ends at 2, then indices
     * 3 and 2 are deleted from the end, giving [a, c].
     */
    private final void removeInternal(String... strArr) {
        this.delegate.remove(Arrays.copyOf(strArr, strArr.length));
        List<String> addedLensIds = this.addedLensIds;
        Consumer3 predicate = given -> {
            String id = (String) given;
            Checks.checkNotNullParameter(id, "id");
            return ArrayHelpers.contains(strArr, id);
        };
        Checks.checkNotNullParameter(addedLensIds, "<this>");
        Checks.checkNotNullParameter(predicate, "predicate");
        if (addedLensIds instanceof RandomAccess) {
            // Compact the kept ids to the front, then drop the tail.
            int lastIndex = addedLensIds.size() - 1;
            int i = 0;
            if (lastIndex >= 0) {
                int i2 = 0;
                while (true) {
                    String lensId = addedLensIds.get(i);
                    if (!((Boolean) predicate.invoke(lensId)).booleanValue()) {
                        if (i2 != i) {
                            addedLensIds.set(i2, lensId);
                        }
                        i2++;
                    }
                    // When the scan reaches the last index, i is reused to hold the kept count i2,
                    // which becomes the first index of the tail to delete.
                    if (i == lastIndex) {
                        i = i2;
                        break;
                    }
                    i++;
                }
            }
            // The tail is deleted from the last index downward, so no remaining element has to
            // shift on each removal.
            if (i < addedLensIds.size()) {
                int size = addedLensIds.size() - 1;
                if (i <= size) {
                    while (true) {
                        addedLensIds.remove(size);
                        if (size != i) {
                            size--;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else if (addedLensIds instanceof ReadOnlyMarker) {
            String message = addedLensIds.getClass().getName().concat(" cannot be cast to kotlin.collections.MutableIterable");
            throw Checks.sanitizeStackTrace(new ClassCastException(message), CollectionFilters.class.getName());
        } else {
            CollectionFilters.removeMatching(addedLensIds, predicate);
        }
    }

    @Override
    public synchronized List<LensesComponent.Lens> add(byte[] envelope) {
        Checks.checkNotNullParameter(envelope, "envelope");
        if (this.closed.get()) {
            // Once closed, nothing reaches the delegate, so no ids are tracked after close has
            // taken its snapshot.
            return EmptyListHolder.INSTANCE;
        }
        // Only lenses that the delegate returns are tracked, by their getId values.
        List<LensesComponent.Lens> lenses = this.delegate.add(envelope);
        if (!lenses.isEmpty()) {
            List<String> addedLensIds = this.addedLensIds;
            ArrayList<String> arrayList = new ArrayList<>(lenses.size());
            Iterator<LensesComponent.Lens> it = lenses.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getId());
            }
            addedLensIds.addAll(arrayList);
        }
        return lenses;
    }

    public synchronized void close() {
        if (this.closed.compareAndSet(false, true)) {
            // Takes a snapshot of the ids first, because removeInternal changes addedLensIds while
            // it matches against the given array.
            String[] lensIds = this.addedLensIds.toArray(new String[0]);
            removeInternal(Arrays.copyOf(lensIds, lensIds.length));
        }
    }

    /** Work that closes the wrapper when subscribed, completing once its lenses are removed. */
    public ObservableFactory release() {
        return ObservableFactory.fromRunnable(this::close);
    }

    @Override
    public String getGroupId() {
        return this.delegate.getGroupId();
    }

    @Override
    public synchronized void remove(String... lensIds) {
        Checks.checkNotNullParameter(lensIds, "lensIds");
        // While the wrapper is open, ids are passed to the delegate even if they were not added
        // through this wrapper; after close the call is ignored.
        if (!this.closed.get()) {
            removeInternal(Arrays.copyOf(lensIds, lensIds.length));
        }
    }
}
