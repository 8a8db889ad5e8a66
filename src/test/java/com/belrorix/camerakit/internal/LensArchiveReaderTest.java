/*
 * Tests LensArchiveReader built with an identity request function, a group lookup that knows one
 * repository, and schedulers over a single TestScheduler. One test writes a real zip into a
 * temporary folder and reads it through an ArchiveEntryHandle: an existing plain relative entry
 * name gives a stream, and every other name checked gives null. The other test shows that lenses
 * which resolve to no archive hand null to their callback.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.robolectric.RuntimeEnvironment;

import com.belrorix.camerakit.lenses.ArchiveReader;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LensArchiveReaderTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final TestScheduler scheduler = new TestScheduler();
    private final LensRepositoryImpl repository = new LensRepositoryImpl("group", new DefaultQualifiedSchedulers(scheduler));
    /**
     * Only the group id "group" resolves to the repository, and any other id yields null, which
     * the second test uses for the "other" lens.
     */
    private final LensArchiveReader reader = new LensArchiveReader(RuntimeEnvironment.getApplication(),
            request -> Observable2.just(request), groupId -> "group".equals(groupId) ? repository : null,
            new SchedulerProvider(scheduler));

    /**
     * Reads the whole stream as UTF-8 in 64-byte chunks and closes it through try-with-resources.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[64];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toString("UTF-8");
    }

    @Test
    public void readsEntriesOfAnArchiveAndRefusesEscapingPaths() throws Exception {
        // The first open sets up the lens core's resources, which entries are read through.
        reader.open(new InternalLens(new MessageResource("x"), "none", null, null), archive -> { });
        File archive = folder.newFile("lens.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("textures/a.txt"));
            zip.write("lens texture".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // ArchiveEntryHandle is an inner class, so it is created through the reader instance.
        ArchiveReader.ArchiveHandle handle = reader.new ArchiveEntryHandle(archive);

        assertEquals("lens texture", read(handle.open("textures/a.txt")));
        assertNull(handle.open("textures/missing.txt"));
        // A parent step, an absolute path and a percent-encoded slash each give null instead of a
        // stream.
        assertNull(handle.open("textures/../a.txt"));
        assertNull(handle.open("/textures/a.txt"));
        assertNull(handle.open("textures%2Fa.txt"));
        // A handle over a directory rather than a zip file also gives null instead of throwing.
        assertNull(reader.new ArchiveEntryHandle(folder.getRoot()).open("textures/a.txt"));
    }

    @Test
    public void lensWithoutRepositoryOrArchiveGetsNoArchive() {
        // This lens is stored in the known group's repository, yet the assertion shows that it
        // still gets no archive.
        LensesComponent.Lens stored = repository.add(LensRepositoryTest.envelope("a")).get(0);
        List<Object> archives = new ArrayList<>();
        reader.open(stored, archives::add);
        reader.open(new InternalLens(new MessageResource("b"), "other", null, null), archives::add);
        // A blank resource id in the known group gives no archive either.
        reader.open(new InternalLens(new MessageResource(" "), "group", null, null), archives::add);
        // Advancing the scheduler lets the queued lookups finish, so each of the three callbacks
        // has been called by the assertion.
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(null, null, null), archives);
    }
}
