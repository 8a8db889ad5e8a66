/*
 * Checks that LazyExecutor asks its ValueHolder2 for an executor only when the first task arrives,
 * runs later tasks on that same executor, and on release gives back exactly the object it
 * acquired.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;

public class LazyExecutorTest {

    @Test
    public void acquiresOnFirstUseOnceAndReleasesTheSameExecutor() {
        List<Object> acquired = new ArrayList<>();
        List<Object> released = new ArrayList<>();
        LazyExecutor executor = new LazyExecutor(new ValueHolder2() {
            @Override
            public Object acquire() {
                // Runnable::run makes a direct executor, so each execute finishes before it
                // returns and runs[0] can be checked at once.
                Executor direct = Runnable::run;
                acquired.add(direct);
                return direct;
            }

            @Override
            public void release(Object value) {
                released.add(value);
            }
        });
        executor.release();
        assertEquals(0, released.size());
        int[] runs = {0};
        executor.execute(() -> runs[0]++);
        executor.execute(() -> runs[0]++);
        assertEquals(2, runs[0]);
        assertEquals(1, acquired.size());
        executor.release();
        assertEquals(acquired, released);
        // The release dropped the cached executor, so this task makes the holder acquire a second
        // one.
        executor.execute(() -> runs[0]++);
        assertEquals(2, acquired.size());
    }
}
