package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class LensRepositoryTest {
    private final TestScheduler scheduler = new TestScheduler();
    private final LensRepositoryImpl repository = new LensRepositoryImpl("group", new DefaultQualifiedSchedulers(scheduler));

    private static void field(ByteArrayOutputStream out, int number, byte[] value) {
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
            field(out, 1, lens.toByteArray());
        }
        return out.toByteArray();
    }

    private List<String> ids(QueryCriteria criteria) {
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);
        RecordingObserver observer = new RecordingObserver();
        ((DataStream) repository.query(criteria)).subscribe(observer);
        List<String> ids = new ArrayList<>();
        if (!observer.values.isEmpty()) {
            for (Object record : (List) observer.values.get(observer.values.size() - 1)) {
                ids.add(((LensRecord) record).info.id);
            }
        }
        return ids;
    }

    @Test
    public void addedLensesAreQueriedAndRemoved() {
        List<LensesComponent.Lens> added = repository.add(envelope("a", "b"));
        assertEquals("name a", added.get(0).getName());
        assertEquals("group", ((InternalLens) added.get(1)).groupId);
        repository.add(envelope("c"));
        assertEquals(List.of("c", "a", "b"), ids(AllLensesCriteria.INSTANCE));
        assertEquals(List.of("b"), ids(new ByIdQueryCriteria(new MessageResource("b"))));

        repository.remove("a", "unknown");
        assertEquals(List.of("c", "b"), ids(AllLensesCriteria.INSTANCE));
    }

    @Test
    public void anUnreadableEnvelopeAddsNothing() {
        assertTrue(repository.add(new byte[]{(byte) 0x0a, 0x05, 0x01}).isEmpty());
        assertTrue(repository.add(envelope("")).isEmpty());
        assertEquals(List.of(), ids(AllLensesCriteria.INSTANCE));
    }

    @Test
    public void closingTheWrapperRemovesOnlyWhatItAdded() {
        repository.add(envelope("kept"));
        ClosableLensRepository wrapper = new ClosableLensRepository(repository);
        wrapper.add(envelope("x", "y", "z"));
        wrapper.remove("y");
        assertEquals(List.of("x", "z", "kept"), ids(AllLensesCriteria.INSTANCE));

        wrapper.close();
        assertEquals(List.of("kept"), ids(AllLensesCriteria.INSTANCE));
        assertTrue(wrapper.add(envelope("late")).isEmpty());
        wrapper.remove("kept");
        assertEquals(List.of("kept"), ids(AllLensesCriteria.INSTANCE));
    }

    @Test
    public void hintAndActivationStatesCompareAndPrintByValue() {
        MessageResource hint = new MessageResource("hint_tap");
        DisplayedHint shown = new DisplayedHint(hint, "Tap!", true);
        assertEquals(shown, new DisplayedHint(hint, "Tap!", true));
        assertEquals(shown.hashCode(), new DisplayedHint(hint, "Tap!", true).hashCode());
        assertNotEquals(shown, new DisplayedHint(hint, "Tap!", false));
        assertEquals("Displayed(hintId=hint_tap, hintTranslation=Tap!, autoHide=true)", shown.toString());
        DisplayedHint byDefault = new DisplayedHint(hint, true, 4);
        assertEquals("", byDefault.hintTranslation);
        assertEquals(false, byDefault.autoHide);
        assertEquals(true, new DisplayedHint(hint, true, 0).autoHide);

        assertEquals("ActivationRequest(x=1, y=2)", new ActivationRequest(1, 2).toString());
        assertNotEquals(new ActivationRequest(1, 2), new ActivationRequest(2, 1));
        assertEquals("Deactivated(tag=carousel)", new DeactivatedState("carousel").toString());
        assertEquals(new DeactivateLens("t"), new DeactivateLens("t"));
        assertEquals("QueryCriteria.ById[b]", new ByIdQueryCriteria(new MessageResource("b")).toString());
    }
}
