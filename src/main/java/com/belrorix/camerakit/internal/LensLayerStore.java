/*
 * What the lens layer transformer works on: the lock its work runs under, the lens core and layer
 * transformer it applies through, the events of applied tracked lenses, and the requests it holds
 * (the lens requests last resolved and the layers over and under them).
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LensLayerStore {

    /** Where requests are applied: one lens at once, or a whole list of them. */
    public interface Dependencies {
        LensApplier lensCore();

        LayerTransformer layerTransformer();
    }

    /** Applies one lens request, at once or when subscribed, reporting whether it was applied. */
    public interface LensApplier {
        Object applyNow(ApplyRequest request);

        ValueStream applyWithCallbacks(ApplyRequest request, Action onStarted, Consumer3 onApplied);
    }

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Dependencies dependencies;
    public final ValueProcessor events = ValueProcessor.create();
    /** The ids of the layers held, which lens requests may not take. */
    public final Set layerIds = new LinkedHashSet();
    /** Keys of layer items not to show. */
    public final Set hiddenKeys = ConcurrentHashMap.newKeySet();
    public final LensLayerTransformer processor = new LensLayerTransformer(this);
    private List requests = new ArrayList();

    public LensLayerStore(Dependencies dependencies) {
        Checks.checkNotNullParameter(dependencies, "dependencies");
        this.dependencies = dependencies;
    }

    /** The layers held. */
    public Set activeRequests() {
        return held(true);
    }

    /** The lens requests held. */
    public Set storedRequests() {
        return held(false);
    }

    private Set held(boolean layers) {
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            LinkedHashSet result = new LinkedHashSet();
            for (Object request : requests) {
                if ((request instanceof LayerLensRequest) == layers) {
                    result.add(request);
                }
            }
            return result;
        } finally {
            readLock.unlock();
        }
    }

    /** Drops the held requests whose ids were left unapplied. */
    public void updateApplied(List unappliedIds) {
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            ArrayList kept = new ArrayList();
            for (Object request : requests) {
                if (!unappliedIds.contains(((LayerRequest) request).id)) {
                    kept.add(request);
                }
            }
            replace(kept);
        } finally {
            writeLock.unlock();
        }
    }

    /** Holds [requests] in place of those held before. */
    public static void storeRequests(LensLayerStore store, List requests) {
        ReentrantReadWriteLock.WriteLock writeLock = store.lock.writeLock();
        writeLock.lock();
        try {
            store.replace(new ArrayList(requests));
        } finally {
            writeLock.unlock();
        }
    }

    private void replace(List held) {
        requests = held;
        layerIds.clear();
        for (Object request : held) {
            if (request instanceof LayerLensRequest) {
                layerIds.add(((LayerRequest) request).id);
            }
        }
    }
}
