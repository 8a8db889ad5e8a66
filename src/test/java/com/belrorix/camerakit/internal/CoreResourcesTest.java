/*
 * Checks RefCountedResource over a RestorableCoreResource subclass that only records calls: the
 * underlying resource is disposed only when its last holder disposes, and a later restore reopens
 * it.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreResourcesTest {
    private static final CoreResource FILE = new CoreResource() {
        @Override
        public void restore() {
        }

        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return false;
        }
    };

    /** Records what is done to the underlying resource. */
    private static final class Opener extends RestorableCoreResource {
        final List<String> calls;

        Opener(List<String> calls) {
            super(FILE);
            this.calls = calls;
        }

        @Override
        public void restore() {
            calls.add("restore");
        }

        @Override
        public void dispose() {
            calls.add("dispose");
        }
    }

    @Test
    public void theResourceIsGivenUpWithItsLastHolderAndReopenedByTheNext() {
        List<String> calls = new ArrayList<>();
        RefCountedResource resource = new RefCountedResource(new ResourceUri("lns://lens/a"), new Opener(calls));
        resource.restore();
        resource.dispose();
        // The count starts at 1, so restore makes 2 and one dispose leaves the resource open; the
        // second reaches 0 and disposes, and restore brings it back to 1.
        assertEquals(List.of(), calls);
        resource.dispose();
        assertEquals(List.of("dispose"), calls);
        resource.restore();
        assertEquals(List.of("dispose", "restore"), calls);
        assertEquals(1, resource.refCount);
    }
}
