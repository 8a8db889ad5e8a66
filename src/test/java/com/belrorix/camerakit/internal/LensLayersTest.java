/*
 * Tests LensLayerStore's processor, which merges lens and layer requests into one ordered list for
 * the core and returns the requests that were applied. RecordingCore plays both the single-request
 * applier and the batch layer transformer, logs each list it receives in given, and rejects any id
 * placed in refused. Each test calls processor.transform and then checks both what the core was
 * given and what came back; a later call can show what the store kept from an earlier one. The
 * last test wraps the store in InputPresenceCheck to show that a started lens reaches the core
 * only on subscription.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LensLayersTest {
    /** Applies what it is given, except lenses it refuses; records each list. */
    private static final class RecordingCore implements LensLayerStore.Dependencies, LensLayerStore.LensApplier, LayerTransformer {
        /**
         * One entry per call into the core: a one-element list of the plain id for applyNow, or
         * "id@position" strings for a batch.
         */
        final List<List<String>> given = new ArrayList<>();
        final Set<String> refused = new HashSet<>();

        /**
         * Both dependencies return this object, so the direct path and the batch path write into
         * the same given log.
         */
        @Override public LensLayerStore.LensApplier lensCore() { return this; }
        @Override public LayerTransformer layerTransformer() { return this; }

        @Override
        public Object applyNow(ApplyRequest request) {
            // The direct path records the id without a position and reports acceptance as a
            // Boolean, false for a refused id.
            given.add(List.of(request.id.value));
            return !refused.contains(request.id.value);
        }

        @Override
        public ValueStream applyWithCallbacks(ApplyRequest request, Action onStarted, Consumer3 onApplied) {
            // These tests never take the callback path, so any call to it fails the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public Object apply(Object input) {
            List<String> ids = new ArrayList<>();
            List<Object> applied = new ArrayList<>();
            for (Object request : (List) input) {
                // The position comes from the index the store assigned to each request, which the
                // tests use to check layer order.
                ids.add(((ApplyRequest) request).id.value + "@" + ((ApplyRequest) request).index.position);
                // Refused requests are still recorded as given but are left out of the list
                // returned as applied.
                if (!refused.contains(((ApplyRequest) request).id.value)) applied.add(request);
            }
            given.add(ids);
            return applied;
        }

        @Override
        public ValueStream applyAsync(Object input, Action onStarted, Consumer3 onFinished) {
            // The batch is applied and onFinished called straight away; the stream returned only
            // replays that same result to each subscriber.
            Object applied = apply(input);
            onFinished.invoke(applied);
            return ValueStream.defer(() -> new ValueStream() {
                @Override
                public void subscribeActual(SingleObserver observer) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onSuccess(applied);
                }
            });
        }
    }

    private final RecordingCore core = new RecordingCore();
    private final LensLayerStore store = new LensLayerStore(core);

    private static ApplyRequest request(String id, ApplyMode mode) {
        // Only the id and the mode matter here; the other arguments are left null.
        return new ApplyRequest(new MessageResource(id), null, mode, null);
    }

    private static LayerRequest lens(String id) {
        return new LensRequestResult(request(id, ApplyMode.ASYNC));
    }

    private static LayerRequest layer(String id, LayerKind kind) {
        return new LayerLensRequest(request(id, ApplyMode.ASYNC), kind);
    }

    private static List<String> ids(List applied) {
        List<String> ids = new ArrayList<>();
        for (Object request : applied) ids.add(((ApplyRequest) request).id.value);
        return ids;
    }

    @Test
    public void layersAreAppliedInOrderAroundTheLensAndKeptForTheNextLens() {
        // Input order is overlay 1, lens, underlay 0, overlay 0; the core gets the underlay first,
        // then the lens, then overlays by their number, with positions counted 0 to 3.
        List applied = store.processor.transform(List.of(layer("top", new OverlayLayer(1)), lens("a"),
                layer("back", new UnderlayLayer(0)), layer("top0", new OverlayLayer(0))));
        assertEquals(List.of("back@0", "a@1", "top0@2", "top@3"), core.given.get(0));
        // The returned requests keep the order of the input, not the order given to the core.
        assertEquals(List.of("top", "a", "back", "top0"), ids(applied));

        // A new lens replaces the lens held, the layers stay; a lens that is a layer is not applied.
        core.refused.add("top0");
        // "top0" is refused, yet it is still sent at position 2; it is only dropped from what is
        // returned.
        applied = store.processor.transform(List.of(lens("b"), lens("top")));
        assertEquals(List.of("back@0", "b@1", "top0@2", "top@3"), core.given.get(1));
        // Applied requests are matched to the input by id, so "top" counts as applied as a layer.
        assertEquals(List.of("b", "top"), ids(applied));
        // The refused layer is no longer held, so the next layer request leaves it out.
        store.processor.transform(List.of(layer("top", new OverlayLayer(1))));
        // Without "top0" the new overlay moves up to position 2, so positions are counted again on
        // each call rather than kept.
        assertEquals(List.of("back@0", "b@1", "top@2"), core.given.get(2));
    }

    @Test
    public void aLoneImmediateLensGoesStraightToTheCore() {
        core.refused.add("no");
        // A single IMMEDIATE request bypasses the batch transformer; applyNow's true turns into a
        // one-element result holding that request.
        assertEquals(List.of("yes"), ids(store.processor.transform(List.of(new LensRequestResult(request("yes", ApplyMode.IMMEDIATE))))));
        // A false answer from applyNow gives an empty result rather than an error.
        assertTrue(store.processor.transform(List.of(new LensRequestResult(request("no", ApplyMode.IMMEDIATE)))).isEmpty());
        assertEquals(List.of(List.of("yes"), List.of("no")), core.given);
        // Requests that go straight to the core are not stored, so later layer batches will not
        // carry them.
        assertTrue(store.storedRequests().isEmpty());
    }

    @Test
    public void startedLensesAreAppliedOnSubscriptionAndPresenceIsReported() {
        InputPresenceCheck check = new InputPresenceCheck(store);
        List<Object> emitted = new ArrayList<>();
        // The last argument maps the emitted value, here unchanged.
        ValueStream started = check.applyAsync(request("a", ApplyMode.ASYNC), Functions.EMPTY_ACTION, value -> value);
        // Creating the stream alone does not touch the core.
        assertTrue(core.given.isEmpty());
        started.subscribe(new SingleObserver() {
            @Override public void onSubscribe(Disposable disposable) { }
            @Override public void onSuccess(Object value) { emitted.add(value); }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
        });
        // On subscription the lens is sent as a batch of one at position 0.
        assertEquals(List.of(List.of("a@0")), core.given);
        // The presence check emits true because the lens it was given is among those applied.
        assertEquals(List.of(true), emitted);

        core.refused.add("b");
        // The synchronous check reports false for a refused lens.
        assertEquals(false, check.apply(request("b", ApplyMode.ASYNC)));
        // A lens the core refused is not kept among the stored requests.
        assertFalse(store.storedRequests().contains(lens("b")));
    }
}
