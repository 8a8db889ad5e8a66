/*
 * Tests lens repositories and the small mappers around them. Lenses are added as byte envelopes
 * built by envelope(); queries run on a TestScheduler, so each read first advances it by zero to
 * run queued work and then keeps the last list emitted. The tests cover adding, querying and
 * removing; answering feature metadata from a repository; lenses fetched from a service by group;
 * envelopes that cannot be read; a closable wrapper that removes only its own lenses; filter
 * lifecycle mapping; set operations matched by key; and file URIs turned into files.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LensRepositoryTest {
    private final TestScheduler scheduler = new TestScheduler();
    /**
     * "group" becomes the groupId of every lens this repository adds.
     */
    private final LensRepositoryImpl repository = new LensRepositoryImpl("group", new DefaultQualifiedSchedulers(scheduler));

    private static void field(ByteArrayOutputStream out, int number, byte[] value) {
        // Each field is a key byte, number << 3 | 2 (field 1 gives 10), then one length byte and
        // the bytes, so every value must be shorter than 128 bytes to fit that single length byte.
        out.write(number << 3 | 2);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    /** An envelope of lenses with the given ids, each named after its id. */
    static byte[] envelope(String... ids) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String id : ids) {
            ByteArrayOutputStream lens = new ByteArrayOutputStream();
            field(lens, 1, id.getBytes(StandardCharsets.UTF_8));
            field(lens, 2, ("name " + id).getBytes(StandardCharsets.UTF_8));
            // Each lens is written as its own message and then nested as field 1 of the envelope,
            // once per id.
            field(out, 1, lens.toByteArray());
        }
        return out.toByteArray();
    }

    private List<String> ids(QueryCriteria criteria) {
        // Advancing by zero runs every task already due, so pending adds and removes land before
        // the query.
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);
        RecordingObserver observer = new RecordingObserver();
        ((DataStream) repository.query(criteria)).subscribe(observer);
        List<String> ids = new ArrayList<>();
        if (!observer.values.isEmpty()) {
            // Only the last list counts, since it reflects the repository's latest state; if
            // nothing was emitted the result stays empty.
            for (Object record : (List) observer.values.get(observer.values.size() - 1)) {
                ids.add(((LensRecord) record).info.id);
            }
        }
        return ids;
    }

    @Test
    public void addedLensesAreQueriedAndRemoved() {
        // The name comes from field 2, "name " plus the id.
        List<LensesComponent.Lens> added = repository.add(envelope("a", "b"));
        assertEquals("name a", added.get(0).getName());
        assertEquals("group", ((InternalLens) added.get(1)).groupId);
        repository.add(envelope("c"));
        // The latest add comes first, and lenses from one envelope keep their envelope order,
        // giving c, a, b.
        assertEquals(List.of("c", "a", "b"), ids(AllLensesCriteria.INSTANCE));
        assertEquals(List.of("b"), ids(new ByIdQueryCriteria(new MessageResource("b"))));

        // An id that was never added is ignored, and the known one is still removed.
        repository.remove("a", "unknown");
        assertEquals(List.of("c", "b"), ids(AllLensesCriteria.INSTANCE));
    }

    @Test
    public void featureMetadataIsAnsweredFromTheRepository() {
        repository.add(envelope("a"));
        // The added lens must be settled in the repository before the metadata store reads it.
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);
        LensFeatureMetadataStore store = new LensFeatureMetadataStore(repository);
        List<com.belrorix.camerakit.lenses.LensFeatureMetadataRepository.Result> results = new ArrayList<>();
        store.get(new com.belrorix.camerakit.lenses.LensFeatureMetadataRepository.QueryCriteria.LensIdWithFeatures("a"), results::add);
        store.get(new com.belrorix.camerakit.lenses.LensFeatureMetadataRepository.QueryCriteria.LensIdWithFeatures("x"), results::add);
        // A known id answers Some holding that lens; an unknown id answers the None singleton
        // rather than nothing.
        assertEquals("a", ((com.belrorix.camerakit.lenses.LensFeatureMetadataRepository.Result.Some) results.get(0)).getLens().getId());
        assertEquals(com.belrorix.camerakit.lenses.LensFeatureMetadataRepository.Result.None.INSTANCE, results.get(1));
    }

    /** The ids of the lens lists [publisher] emits once the scheduler has run. */
    private List<List<String>> fetched(AbstractPublisher publisher) {
        List<List<String>> lists = new ArrayList<>();
        publisher.subscribe(new Subscriber() {
            // Requesting Long.MAX_VALUE lifts backpressure so every emitted list is delivered.
            @Override public void onSubscribe(Subscription subscription) { subscription.request(Long.MAX_VALUE); }
            @Override public void onNext(Object value) {
                List<String> ids = new ArrayList<>();
                for (Object record : (List) value) ids.add(((LensRecord) record).info.id);
                lists.add(ids);
            }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
            @Override public void onComplete() { }
        });
        // Subscribing only queues the work; running the scheduler afterwards is what delivers the
        // lists.
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);
        return lists;
    }

    @Test
    public void serviceLensesAreFetchedForTheGroupAndQueriedById() {
        RpcChannel channel = new RpcChannel(new com.belrorix.camerakit.v3.LensesService("token", "app"));
        LensRepository featured = new LensRepository("featured", channel, new DefaultQualifiedSchedulers(scheduler),
                new NoNetworkTransformer(new NoNetworkBackOff()), Clock.DEFAULT);
        // The test expects the "featured" group to yield these three ids in this order, in a
        // single emission.
        assertEquals(List.of(List.of("lens-aviators", "lens-confetti", "lens-neon")), fetched(featured.query(AllLensesCriteria.INSTANCE)));
        assertEquals(List.of(List.of("lens-neon")), fetched(featured.query(new ByIdQueryCriteria(new MessageResource("lens-neon")))));
        // A query for an id the group lacks still emits once, an empty list.
        assertEquals(List.of(List.of()), fetched(featured.query(new ByIdQueryCriteria(new MessageResource("lens-snowfall")))));
        LensRepository none = new LensRepository("none", channel, new DefaultQualifiedSchedulers(scheduler),
                new NoNetworkTransformer(new NoNetworkBackOff()), Clock.DEFAULT);
        // A group the service does not serve also answers one empty list.
        assertEquals(List.of(List.of()), fetched(none.query(AllLensesCriteria.INSTANCE)));
    }

    @Test
    public void anUnreadableEnvelopeAddsNothing() {
        // Bytes that cannot be read as an envelope add nothing, with no exception.
        assertTrue(repository.add(new byte[]{(byte) 0x0a, 0x05, 0x01}).isEmpty());
        // An envelope whose only lens has an empty id yields no lens either.
        assertTrue(repository.add(envelope("")).isEmpty());
        assertEquals(List.of(), ids(AllLensesCriteria.INSTANCE));
    }

    @Test
    public void closingTheWrapperRemovesOnlyWhatItAdded() {
        repository.add(envelope("kept"));
        ClosableLensRepository wrapper = new ClosableLensRepository(repository);
        // The wrapper passes adds and removes through to the shared repository and keeps track of
        // what it added.
        wrapper.add(envelope("x", "y", "z"));
        wrapper.remove("y");
        // The wrapper's x and z come before "kept" because they were added later.
        assertEquals(List.of("x", "z", "kept"), ids(AllLensesCriteria.INSTANCE));

        // Closing removes only x and z, the lenses still present that came through the wrapper.
        wrapper.close();
        assertEquals(List.of("kept"), ids(AllLensesCriteria.INSTANCE));
        // After close, adds through the wrapper return nothing and removes do nothing, even for a
        // lens the repository holds.
        assertTrue(wrapper.add(envelope("late")).isEmpty());
        wrapper.remove("kept");
        assertEquals(List.of("kept"), ids(AllLensesCriteria.INSTANCE));
    }

    private static List<Object> events(FilterLifecycle lifecycle) {
        RecordingObserver observer = new RecordingObserver();
        ((Observable2) FilterLifecycleMapper.lifecycleToResult.invoke(lifecycle)).subscribe(observer);
        // Each lifecycle maps to a finite stream that completes exactly once.
        assertEquals(1, observer.completions);
        return observer.values;
    }

    @Test
    public void filterLifecycleBecomesFilterEvents() {
        // Applied and Updated both map to an event flagged false; Removed and Failed both map to
        // one flagged true.
        assertEquals(List.of(new FilterEvent(new NamedFilter("f", "Anonymous"), false)), events(new FilterApplied("f")));
        assertEquals(List.of(new FilterEvent(new NamedFilter("f", "Anonymous"), false)), events(new FilterUpdated("f")));
        assertEquals(List.of(new FilterEvent(new NamedFilter("f", "Anonymous"), true)), events(new FilterRemoved("f")));
        assertEquals(List.of(new FilterEvent(new NamedFilter("f", "Anonymous"), true)), events(new FilterFailed("f")));
        // Idle maps to no event at all.
        assertEquals(List.of(), events(FilterIdle.INSTANCE));
        // Reset carries no filter id, so it maps to a CodedFilter(3) event.
        assertEquals(List.of(new FilterEvent(new CodedFilter(3), false)), events(FilterReset.INSTANCE));
        try {
            // A lifecycle type outside the known cases makes the mapper throw
            // NoWhenBranchException.
            FilterLifecycleMapper.mapFilterLifecycle(new FilterLifecycle() { });
            org.junit.Assert.fail();
        } catch (NoWhenBranchException expected) {
        }
    }

    @Test
    public void setChangesAddAndRemoveByKey() {
        java.util.Set set = SetReducer.combine(new java.util.LinkedHashSet(), new AddOperation("a"));
        // INSTANCE.apply is the same reducer as combine, called through its function form.
        set = (java.util.Set) SetReducer.INSTANCE.apply(set, new AddOperation("b"));
        // Adding "a" a second time replaces the entry with the same key, so the size stays 2.
        set = SetReducer.combine(set, new AddOperation("a"));
        assertEquals(2, set.size());
        // A remove operation drops the add with the same key, leaving only the add of "b".
        set = SetReducer.combine(set, new RemoveOperation("a"));
        assertEquals(java.util.Set.of(new AddOperation("b")), set);
    }

    @Test
    public void fileUrisBecomeFilesOnlyForTheFileScheme() {
        int[] checks = {0};
        java.util.function.Function<String, Object> toFile = uri ->
                UriToFileFunction.INSTANCE.apply(new LocalResource(new UriValue(uri), () -> checks[0]++));
        assertEquals(new java.io.File("/data/lens.zip"), toFile.apply("file:///data/lens.zip"));
        // The authority part "host" is dropped; only the path becomes the file.
        assertEquals(new java.io.File("/x/y"), toFile.apply("file://host/x/y"));
        // An opaque file URI keeps its scheme-specific part as a relative file.
        assertEquals(new java.io.File("relative"), toFile.apply("file:relative"));
        try {
            // A scheme other than file is rejected with IllegalArgumentException.
            toFile.apply("https://lenses.invalid/a");
            org.junit.Assert.fail();
        } catch (IllegalArgumentException expected) {
        }
        // Four conversions give four callback calls, so the callback ran even for the rejected
        // URI.
        assertEquals(4, checks[0]);
    }
}
