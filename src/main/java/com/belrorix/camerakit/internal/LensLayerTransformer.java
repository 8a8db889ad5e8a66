/*
 * Applies lists of lens and layer requests through a LensLayerStore, which holds the lock, the
 * dependencies, the event publisher and the known request ids. The synchronous path (transform,
 * apply) and the asynchronous path (startLenses, applyAsync) have the same shape. A lone immediate
 * lens request goes straight to the lens core. Anything else is merged with the store's known
 * requests by resolveLenses, reported through reportLocations, handed to the store's layer
 * transformer, and the ids left unapplied are passed to updateApplied. Multi-request work runs
 * under the store's write lock, and callers get back only their own requests that were applied, in
 * input order.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LensLayerTransformer implements LayerTransformer {

    /**
     * State shared by every method here. They read its lock, dependencies, events and layerIds,
     * and they write resolved and unapplied requests back into it.
     */
    public final LensLayerStore store;

    public LensLayerTransformer(LensLayerStore store) {
        this.store = store;
    }

    @Override
    public final Observable2 observeReady(long duration, TimeUnit timeUnit) {
        Checks.checkNotNullParameter(timeUnit, "timeUnit");
        return EmptyMaybe.EMPTY;
    }

    /**
     * Takes a list of [LayerRequest]s and returns the requests that were applied.
     * A single immediate lens request is applied directly; otherwise the requests are resolved
     * and applied under the store's write lock.
     * <br></br>
     * The read locks held by the current thread are released first, as a read lock cannot be
     * upgraded to a write lock, and are taken again afterwards.
     */
    public final List transform(List input) {
        Checks.checkNotNullParameter(input, "input");
        // Fast path for exactly one element that is a LensRequestResult flagged immediate. It
        // skips resolution, locking and every store update.
        if (input.size() == 1 && (input.get(0) instanceof LensRequestResult) && ((LayerRequest) input.get(0)).getRequest().immediate) {
            ApplyRequest request = ((LayerRequest) input.get(0)).getRequest();
            // applyNow reports whether the lens core applied the request. True yields a
            // one-element list holding it, false yields the shared empty list.
            if (((Boolean) this.store.dependencies.lensCore().applyNow(request)).booleanValue()) {
                List singletonList = Collections.singletonList(request);
                Checks.checkNotNullExpressionValue(singletonList, "singletonList(...)");
                return singletonList;
            }
            return EmptyListHolder.INSTANCE;
        }
        LensLayerStore store = this.store;
        ReentrantReadWriteLock readWriteLock = store.lock;
        /* Release the read locks of this thread so that the write lock can be taken */
        ReentrantReadWriteLock.ReadLock readLock = readWriteLock.readLock();
        // A thread that already owns the write lock keeps its read holds and simply reacquires the
        // write lock reentrantly. Otherwise every read hold is dropped, because a thread holding a
        // read lock that waits for the write lock would block forever. For example, a read hold
        // count of 2 means two unlocks here and two relocks in finally.
        int releasedLocks = 0;
        if (readWriteLock.getWriteHoldCount() == 0) {
            releasedLocks = readWriteLock.getReadHoldCount();
        }
        for (int i = 0; i < releasedLocks; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = readWriteLock.writeLock();
        // Blocks until no other thread holds the read or write lock.
        writeLock.lock();
        try {
            // Resolution reads and rewrites the store's requests, so it has to run while the write
            // lock is held.
            ArrayList resolveLenses = resolveLenses(input);
            reportLocations(resolveLenses);
            LayerTransformer layerTransformer = store.dependencies.layerTransformer();
            ArrayList requests = new ArrayList<>(resolveLenses.size());
            for (Object resolved : resolveLenses) {
                requests.add(((LayerRequest) resolved).getRequest());
            }
            // The downstream transformer returns the apply requests it actually applied, a subset
            // of those passed in.
            List transformed = (List) layerTransformer.apply(requests);
            ArrayList requestIds = new ArrayList<>(resolveLenses.size());
            for (Object resolved : resolveLenses) {
                requestIds.add(((LayerRequest) resolved).id);
            }
            HashSet appliedIds = new HashSet<>();
            Iterator transformedIterator = transformed.iterator();
            while (transformedIterator.hasNext()) {
                appliedIds.add(((ApplyRequest) transformedIterator.next()).id);
            }
            // Ids of resolved requests that were not applied go to updateApplied. For example,
            // resolved ids a, b and c with only b applied pass a and c.
            store.updateApplied(CollectionOps.minus((Iterable) requestIds, (Collection) appliedIds));
            // Resolved requests that came from the store rather than from the input are never
            // returned to the caller.
            return intersectLayers(transformed, input);
        } finally {
            // Read holds are taken back before the write lock is released. This downgrades the
            // lock, so no other writer can slip in between.
            for (int i = 0; i < releasedLocks; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    /**
     * Merges the input with the requests known to the store, drops lens requests that are
     * active as layers, sorts the rest and turns them into asynchronous requests numbered by
     * their position. The result is stored.
     *
     * @param input [LayerRequest]s to resolve
     * @return A [list] of the resolved [LayerRequest]s
     */
    public final ArrayList resolveLenses(List input) {
        Set lensIds;
        boolean hasLensRequest = false;
        // An empty input skips the scan, which leaves hasLensRequest false.
        if (!(input instanceof Collection) || !input.isEmpty()) {
            Iterator it = input.iterator();
            while (it.hasNext()) {
                if (it.next() instanceof LensRequestResult) {
                    hasLensRequest = true;
                    break;
                }
            }
        }
        // If any lens request is in the input, only the store's active requests are merged in.
        // Otherwise the stored requests and the active ones are both kept.
        if (hasLensRequest) {
            lensIds = this.store.activeRequests();
        } else {
            LensLayerStore store = this.store;
            ReentrantReadWriteLock.ReadLock readLock = store.lock.readLock();
            // This succeeds even when called from transform or applyLayers, because the thread
            // holding the write lock may also take the read lock.
            readLock.lock();
            try {
                lensIds = SetUtils.union(store.storedRequests(), store.activeRequests());
            } finally {
                readLock.unlock();
            }
        }

        // The union keeps insertion order, store requests first and then input requests, and drops
        // duplicates by equals, so a repeated request appears once.
        LinkedHashSet lensIds2 = SetUtils.union(lensIds, input);
        // Filtering works on a copy of the merged set.
        LinkedHashSet nonLayerRequests = new LinkedHashSet(lensIds2);
        LensLayerStore activeLenses = this.store;
        Consumer3 predicate = request -> isLayerActive(activeLenses, (LayerRequest) request);
        Checks.checkNotNullParameter(predicate, "predicate");

        // Removes lens requests whose id is already an active layer, per isLayerActive. When
        // anything is removed, the warning lists both the original input and the survivors.
        if (Lists.removeMatching(nonLayerRequests, predicate)) {
            LogHelper.LOGGER.warn("LensLayerLensCoreTransformer", "Cannot apply lenses as they were detected as layers. Original: " + input + "; filtered: " + nonLayerRequests);
        }

        // Sorting by layerPriority and then by layerSortKey puts underlays first, plain lenses
        // next and overlays last.
        List sortedLayerRequests = sortLayers(nonLayerRequests);
        ArrayList mappedLayerRequests = new ArrayList<>(sortedLayerRequests.size());
        Iterator activeLenses2 = sortedLayerRequests.iterator();
        int distinctLayerRequests = 0;
        while (activeLenses2.hasNext()) {
            Object next = activeLenses2.next();
            // The position counter can only turn negative after an int overflow, and that aborts
            // with ArithmeticException rather than producing a negative index.
            if (distinctLayerRequests >= 0) {
                LayerRequest layerRequest = (LayerRequest) next;
                // Each request is rewritten as an ASYNC apply request carrying
                // RequestIndex(position, 1). The first sorted request gets 0, the next 1, and so
                // on.
                ApplyRequest newApplyRequestFromlayerLens = ApplyRequest.copy(
                        layerRequest.getRequest(),
                        ApplyMode.ASYNC,
                        null,
                        new RequestIndex(
                                distinctLayerRequests,
                                1), 7615);
                LayerRequest layerResult;
                // The request keeps its kind: a lens request stays a LensRequestResult, and a
                // layer request keeps its original LayerKind.
                if (layerRequest instanceof LensRequestResult) {
                    layerResult = new LensRequestResult(newApplyRequestFromlayerLens);
                } else if (layerRequest instanceof LayerLensRequest) {
                    LayerKind lensLS = ((LayerLensRequest) layerRequest).layer;
                    layerResult = new LayerLensRequest(newApplyRequestFromlayerLens, lensLS);
                } else throw new NoWhenBranchException();
                mappedLayerRequests.add(layerResult);
                distinctLayerRequests++;
            } else throw new ArithmeticException("Index overflow has happened.");
        }
        // The whole indexed list is written back to the store, so the next resolution merges with
        // these requests.
        LensLayerStore.storeRequests(this.store, (List) mappedLayerRequests);
        return mappedLayerRequests;
    }

    @Override
    public final Object apply(Object obj) {
        return transform((List) obj);
    }

    @Override
    public final Object applyRequest(TransformInput input) {
        return transform((List) input);
    }

    @Override
    public final ValueStream applyAsync(Object obj, Action action, Consumer3 vxVar) {
        return startLenses((List) obj, action, vxVar);
    }

    /**
     * Applies lenses asynchronously.
     *
     * A single immediate lens request is handed to the lens core directly, anything else is
     * resolved and applied when subscribed to.
     */
    public final ValueStream startLenses(List input, Action onStarted, Consumer3 onFinished) {
        Checks.checkNotNullParameter(input, "input");
        Checks.checkNotNullParameter(onStarted, "onStarted");
        Checks.checkNotNullParameter(onFinished, "onFinished");
        // The same single-immediate-lens fast path as in transform, with no locking or store
        // update.
        if (input.size() == 1 && (input.get(0) instanceof LensRequestResult) && ((LayerRequest) input.get(0)).getRequest().immediate) {
            ApplyRequest request = ((LayerRequest) input.get(0)).getRequest();
            // The lens core receives onStarted and a callback that turns its applied flag into a
            // one-element or empty list for onFinished. Its result is then mapped by
            // ImmediateResultMapper for this request.
            return this.store.dependencies.lensCore()
                    .applyWithCallbacks(request, onStarted,
                            applied -> notifyApplied(onFinished, request, ((Boolean) applied).booleanValue()))
                    .map(new ImmediateResultMapper(request));
        }

        LensLayerStore store = this.store;
        // Deferred so that locking, resolution and application happen on each subscription rather
        // than when startLenses is called.
        return ValueStream.defer((Provider) () -> applyLayers(store, this, input));
    }

    /**
     * Publishes an event with the lens requests whose source is tracked.
     */
    public final void reportLocations(List requests) {
        // Only lens requests carry an apply request with a source, so layer requests are dropped
        // first.
        ArrayList resultRequests = new ArrayList<>();
        for (Object layerRequest : requests) {
            if (layerRequest instanceof LensRequestResult) {
                resultRequests.add(layerRequest);
            }
        }

        ArrayList trackedRequests = new ArrayList<>();
        Iterator requestsIterator = resultRequests.iterator();
        while (requestsIterator.hasNext()) {
            LensRequestResult layerRequestResult = (LensRequestResult) requestsIterator.next();
            ApplyRequest layer = layerRequestResult.request;
            // Requests whose source is not a TrackedLensSource are discarded.
            if (!(layer.source instanceof TrackedLensSource)) {
                layer = null;
            }
            if (layer != null) {
                trackedRequests.add(layer);
            }
        }

        // No event is published when nothing is tracked.
        if (!(trackedRequests.isEmpty())) {
            ValueProcessor events = this.store.events;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Checks.checkNotNullParameter(unit, "timeUnit");
            // Converting milliseconds to milliseconds leaves the wall-clock time unchanged. The
            // event gets both this value and a nanosecond reading from Clock.DEFAULT.
            long millis = unit.convert(System.currentTimeMillis(), unit);
            long nanos = Clock.DEFAULT.now(TimeUnit.NANOSECONDS);
            events.publish(new AppliedLensesEvent(trackedRequests, nanos, millis));
        }
    }


    /**
     * Returns the requests of the input whose ids are among the applied requests.
     *
     * @param input List of [LayerRequest]s from original input
     * @return A [list] of the applied requests in input order
     */
    public static ArrayList intersectLayers(List toApplyLayers, List input) {
        // Matching is by id only, so the returned objects are the input's own apply requests, not
        // the ones the transformer returned.
        HashSet<Object> layerKeys = new HashSet<>();

        Iterator layerIterator = toApplyLayers.iterator();
        while (layerIterator.hasNext()) {
            layerKeys.add(((ApplyRequest) layerIterator.next()).id);
        }

        ArrayList layers = new ArrayList<>();
        Iterator requestIterator = input.iterator();
        // Input order is kept. An input request whose id was applied is added once for each time
        // it occurs in the input.
        while (requestIterator.hasNext()) {
            ApplyRequest request = ((LayerRequest) requestIterator.next()).getRequest();
            ApplyRequest layerRequest = layerKeys.contains(request.id) ? request : null;
            if (layerRequest != null) {
                layers.add(layerRequest);
            }
        }

        return layers;
    }

    /** Resolves the input under the store's write lock and applies the resolved requests. */
    public static final ValueStream applyLayers(LensLayerStore store, LensLayerTransformer transformer, List input) {
        // Release the read locks of this thread so that the write lock can be taken
        ReentrantReadWriteLock readWriteLock = store.lock;
        ReentrantReadWriteLock.ReadLock readLock = readWriteLock.readLock();
        int releasedLocks = 0;
        // Same read-hold release as in transform: skipped when this thread already owns the write
        // lock, otherwise every read hold is dropped and restored in finally.
        if (readWriteLock.getWriteHoldCount() == 0) {
            releasedLocks = readWriteLock.getReadHoldCount();
        }
        for (int i = 0; i < releasedLocks; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            // Resolution rewrites the store's requests, so it runs inside the write lock taken
            // above.
            ArrayList processedList = transformer.resolveLenses(input);

            List layerList = processedList;
            LayerTransformer layerTransformer = store.dependencies.layerTransformer();

            ArrayList resultList = new ArrayList<>(processedList.size());
            Iterator layerIterator = processedList.iterator();
            while (layerIterator.hasNext()) {
                Object layerRequest = layerIterator.next();
                resultList.add(((LayerRequest) layerRequest).getRequest());
            }

            // The store's write lock is handed to applyLocked together with two hooks. preApply
            // reports tracked sources, and updateStore records the resolved ids left unapplied.
            // AppliedResultMapper then maps the outcome against the original input.
            ReentrantReadWriteLock.WriteLock firstWriteLock = store.lock.writeLock();
            Checks.checkNotNullExpressionValue(firstWriteLock, "writeLock(...)");

            return TransformHelper.applyLocked(
                    layerTransformer,
                    resultList,
                    firstWriteLock,
                    () -> preApply(transformer, layerList),
                    applied -> updateStore(transformer, layerList, (List) applied)
            ).map(new AppliedResultMapper(transformer, input));
        } finally {
            // Read holds are restored before the write lock is released, as in transform.
            for (int i = 0; i < releasedLocks; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    /** Passes a singular list of [item] to [consumer] if [requested] is true, else an empty list. */
    public static final Unit2 notifyApplied(Consumer3 consumer, ApplyRequest item, boolean requested) {
        List applied;
        if (requested) {
            // For example, requested false sends the shared empty list, so the consumer is called
            // with a list in both cases.
            applied = Collections.singletonList(item);
            Checks.checkNotNullExpressionValue(applied, "singletonList(...)");
        } else applied = EmptyListHolder.INSTANCE;
        consumer.invoke(applied);
        return Unit2.INSTANCE;
    }

    /**
     * Reports the requests via [LensLayerTransformer#reportLocations] before they are applied.
     */
    public static final Unit2 preApply(LensLayerTransformer transformer, List input) {
        // Tracked sources are published before application runs.
        transformer.reportLocations(input);
        return Unit2.INSTANCE;
    }

    /**
     * Updates the [LensLayerStore] with the ids of the requests that were not applied.
     */
    public static final Unit2 updateStore(LensLayerTransformer transformer, List input, List applied) {
        Checks.checkNotNullParameter(applied, "applied");

        LensLayerStore lensLayerStore = transformer.store;
        // Ids are collected in input order, duplicates included. The applied ids go into a set
        // because only membership is checked.
        ArrayList inputLayerKeys = new ArrayList<>(input.size());

        Iterator iterator = input.iterator();

        while (iterator.hasNext()) {
            Object layerReq = iterator.next();
            inputLayerKeys.add(((LayerRequest) layerReq).id);
        }

        HashSet appliedLayerKeys = new HashSet();
        Iterator applied2 = applied.iterator();

        while (applied2.hasNext()) {
            Object applied3 = applied2.next();
            appliedLayerKeys.add(((ApplyRequest) applied3).id);
        }

        lensLayerStore.updateApplied(CollectionOps.minus((Iterable) inputLayerKeys, (Collection) appliedLayerKeys));
        return Unit2.INSTANCE;
    }

    public static final boolean isLayerActive(LensLayerStore store, LayerRequest request) {
        Checks.checkNotNullParameter(request, "it");
        // Layer requests never count as active. Only a lens request whose id is in store.layerIds
        // matches, and resolveLenses removes exactly those.
        return (request instanceof LensRequestResult) && store.layerIds.contains(request.id);
    }

    public static final Comparable layerPriority(LayerRequest layerRequest) {
        Integer valueOf;
        Checks.checkNotNullParameter(layerRequest, "layerRequest");
        // Ranks underlays 0, lens requests 1 and overlays 2. Any other request type or layer kind
        // throws NoWhenBranchException.
        if (layerRequest instanceof LayerLensRequest) {
            LayerKind lensRequest = ((LayerLensRequest) layerRequest).layer;
            if (lensRequest instanceof OverlayLayer) {
                valueOf = 2;
            } else if (lensRequest instanceof UnderlayLayer) {
                valueOf = 0;
            } else throw new NoWhenBranchException();
        } else if (layerRequest instanceof LensRequestResult) {
            valueOf = Integer.valueOf(1);
        } else throw new NoWhenBranchException();

        return valueOf;
    }

    public static List sortLayers(Set input) {
        // Ties on priority are broken by layerSortKey. For example, two overlays with order 3 and
        // 1 come out as 1 then 3.
        return CollectionOps.sortedWith(
                input,
                ComparatorChain.comparingBy(
                        new Consumer3[]{
                                request -> layerPriority((LayerRequest) request),
                                request -> layerSortKey((LayerRequest) request)
                        }
                ));
    }

    public static final Comparable layerSortKey(LayerRequest layerRequest) {
        Checks.checkNotNullParameter(layerRequest, "layerRequest");
        if (layerRequest instanceof LayerLensRequest) {
            LayerKind lensRequest = ((LayerLensRequest) layerRequest).layer;
            if ((lensRequest instanceof OverlayLayer) || (lensRequest instanceof UnderlayLayer)) {
                // Both layer kinds use their own order() as the secondary key, while every lens
                // request shares key 0.
                return lensRequest.order();
            }
            throw new NoWhenBranchException();
        } else if (layerRequest instanceof LensRequestResult) {
            return 0;
        } else {
            throw new NoWhenBranchException();
        }
    }

}
