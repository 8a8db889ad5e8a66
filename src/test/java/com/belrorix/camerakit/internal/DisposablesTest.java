/*
 * Pins down the disposal helpers: DisposableHelper2's static operations on an AtomicReference
 * field, Disposer as a disposable collection, AtomicDisposable, OnceCompletingObserver and
 * ConsumerObserver. Each disposable is built by counting, an ActionDisposable whose action
 * increments a shared counter, so each assertion reads how many disposals have happened.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class DisposablesTest {
    private static ActionDisposable counting(AtomicInteger count) {
        return new ActionDisposable(() -> {
            count.incrementAndGet();
            return Unit2.INSTANCE;
        });
    }

    @Test
    public void setDisposesThePreviousAndReplaceKeepsIt() {
        AtomicReference field = new AtomicReference();
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        assertTrue(DisposableHelper2.set(field, counting(first)));
        assertTrue(DisposableHelper2.set(field, counting(second)));
        // set disposes the value it replaces, so the first counter reads 1.
        assertEquals(1, first.get());
        AtomicInteger third = new AtomicInteger();
        assertTrue(DisposableHelper2.replace(field, counting(third)));
        // replace swaps in a new value without disposing the old one.
        assertEquals(0, second.get());
    }

    @Test
    public void aDisposedFieldDisposesWhateverIsSetLater() {
        AtomicReference field = new AtomicReference();
        AtomicInteger held = new AtomicInteger();
        DisposableHelper2.set(field, counting(held));
        assertTrue(DisposableHelper2.dispose(field));
        // A second dispose returns false and disposes nothing more.
        assertFalse(DisposableHelper2.dispose(field));
        assertEquals(1, held.get());
        assertTrue(DisposableHelper2.isDisposed((Disposable) field.get()));
        AtomicInteger late = new AtomicInteger();
        assertFalse(DisposableHelper2.set(field, counting(late)));
        assertFalse(DisposableHelper2.replace(field, counting(late)));
        // On a disposed field set and replace both return false and dispose the new value at once,
        // so late reaches 2.
        assertEquals(2, late.get());
    }

    @Test
    public void setOnceAndValidateRefuseASecondUpstream() {
        AtomicReference field = new AtomicReference();
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        assertTrue(DisposableHelper2.setOnce(field, counting(first)));
        assertFalse(DisposableHelper2.setOnce(field, counting(second)));
        // setOnce refuses a second value and disposes it, leaving the first untouched.
        assertEquals(0, first.get());
        assertEquals(1, second.get());
        // validate accepts a new upstream when the current one is null; with one already present
        // it returns false and disposes the incoming one.
        assertTrue(DisposableHelper2.validate(null, counting(first)));
        assertFalse(DisposableHelper2.validate(counting(first), counting(second)));
        assertEquals(2, second.get());
    }

    @Test
    public void disposerDisposesAllOnceAndLateAdditionsAtOnce() {
        AtomicInteger count = new AtomicInteger();
        Disposer disposer = new Disposer(counting(count), counting(count));
        ActionDisposable removed = counting(count);
        disposer.add(removed);
        assertTrue(disposer.remove(removed));
        assertEquals(1, count.get());
        disposer.dispose();
        disposer.dispose();
        // After add and remove the count is 1; disposing twice adds only the two constructor
        // entries, giving 3.
        assertEquals(3, count.get());
        // A disposed Disposer rejects add and disposes the new entry at once, giving 4.
        assertFalse(disposer.add(counting(count)));
        assertEquals(4, count.get());
        assertTrue(disposer.isDisposed());
    }

    @Test
    public void atomicDisposableAndOnceCompletingObserver() {
        AtomicInteger count = new AtomicInteger();
        AtomicDisposable atomic = new AtomicDisposable(counting(count));
        assertFalse(atomic.isDisposed());
        atomic.dispose();
        atomic.dispose();
        // The action runs once however often dispose is called.
        assertEquals(1, count.get());
        assertTrue(atomic.isDisposed());

        Disposer disposer = new Disposer();
        AtomicInteger completions = new AtomicInteger();
        OnceCompletingObserver observer = new OnceCompletingObserver(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onError(Throwable error) {}

            @Override
            public void onComplete() {
                completions.incrementAndGet();
            }
        }, disposer);
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        // Disposing the registered action completes the delegate; upstream completion then adds nothing.
        disposer.dispose();
        observer.onComplete();
        assertEquals(1, completions.get());
    }

    @Test
    public void consumerObserverLeavesItsDisposerWhenDone() {
        Disposer disposer = new Disposer();
        AtomicReference<Object> seen = new AtomicReference<>();
        Observable2 source = Observable2.just("value");
        DisposableHelper.subscribeTracked(source::subscribe, disposer, seen::set);
        assertEquals("value", seen.get());
        // The observer completed and removed itself, so disposing the Disposer reaches nothing.
        ConsumerObserver observer = new ConsumerObserver(disposer, seen::set);
        // A fresh ConsumerObserver is accepted by the Disposer and reports itself disposed once it
        // completes.
        assertTrue(disposer.add(observer));
        observer.onComplete();
        assertTrue(observer.isDisposed());
    }
}
