/*
 * Tests how input reaches the lens core through ComponentHost. An LSCoreManagerWrapper subclass
 * records each gesture and GPU index call as a string. The host is given queued::add as its
 * executor, so posted work waits in a list until runQueued runs it, and each test can check what
 * reached the core and when. The other tests drive a real session view's click handling,
 * MainLooperScheduler's timing and disposal, UserInputConnector's open and close over a
 * subscription, and the input type tables.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belrorix.camerakit.Session;
import com.belrorix.camerakit.Sessions;
import com.belrorix.camerakit.UserProcessor;

import org.robolectric.RuntimeEnvironment;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.CoreConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

// Gestures and settings from the view reach the lens core (the renderer stand-in) through ComponentHost.
@RunWith(RobolectricTestRunner.class)
public class LensCoreInputTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> received = new ArrayList<>();
    private final List<String> fallback = new ArrayList<>();

    /**
     * The overrides record calls as strings such as "tap 0.25,0.25", which the assertions compare
     * against.
     */
    private final LSCoreManagerWrapper core = new LSCoreManagerWrapper(context,
            new CoreConfiguration.CoreConfigurationBuilder(context).setInstrumentationDelegatesFactory(LensesLoggerFactory.INSTANCE).build()) {
        @Override
        public void processTapGesture(float x, float y) {
            received.add("tap " + x + "," + y);
        }

        @Override
        public void processDoubleTapGesture(float x, float y) {
            received.add("double " + x + "," + y);
        }

        @Override
        public void processPinchGesture(int state, float scale, float x, float y) {
            received.add("pinch " + state + " " + scale + " " + x + "," + y);
        }

        @Override
        public void setGpuIndex(int index) {
            received.add("gpu " + index);
        }
    };
    private final List<Runnable> queued = new ArrayList<>();
    private final ComponentHost host = new ComponentHost(core, queued::add);
    /**
     * The normalizer measures a 200x100 view, so a touch at (50, 25) maps to (0.25, 0.25).
     */
    private final PositionNormalizer normalizer = new PositionNormalizer(sized(new View(context)));
    private final FallbackGestureHandler fallbackHandler = (x, y) -> fallback.add(x + "," + y);

    private static View sized(View view) {
        view.layout(0, 0, 200, 100);
        return view;
    }

    private void runQueued() {
        // Copies and clears the list before running, so tasks posted during the run wait for the
        // next call.
        List<Runnable> tasks = new ArrayList<>(queued);
        queued.clear();
        tasks.forEach(Runnable::run);
    }

    private static MotionEvent touch(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
    }

    @Test
    public void tapsReachTheCoreNormalizedAndFallBackWhenNoLensTakesThem() {
        // The core is started but has no lens applied, so the tap goes to the core and also to the
        // fallback handler in raw pixel coordinates.
        core.start();
        GestureHandler gestures = new GestureHandler(host, normalizer, fallbackHandler);
        gestures.onSingleTapConfirmed(touch(50f, 25f));
        runQueued();
        assertEquals(Arrays.asList("tap 0.25,0.25"), received);
        assertEquals(Arrays.asList("50.0,25.0"), fallback);

        // Once a lens is applied the fallback no longer fires. Trace: (100, 50) becomes 0.5,0.5,
        // and (200, 100) becomes 1.0,1.0.
        core.applyLens("lens-1");
        gestures.onSingleTapConfirmed(touch(100f, 50f));
        assertTrue(gestures.onDoubleTap(touch(200f, 100f)));
        runQueued();
        assertEquals(Arrays.asList("tap 0.25,0.25", "tap 0.5,0.5", "double 1.0,1.0"), received);
        assertEquals(1, fallback.size());
    }

    @Test
    public void aTapOnTheSessionViewThatNoLensTakesIsTheViewsClick() {
        // The session is attached through the stub, and the test takes the container's first child
        // as the session view.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ViewStub stub = new ViewStub(activity);
        container.addView(stub);
        activity.setContentView(container);
        Session session = Sessions.newBuilder(activity, activity).attachTo(stub).build();
        View view = container.getChildAt(0);
        view.layout(0, 0, 200, 100);
        int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);
        tap(view, 0);
        // Idling a full second lets any delayed single-tap handling finish before clicks are
        // counted.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, clicks[0]);
        // A double tap goes to the core only: no click.
        tap(view, 0);
        // Starting 100 ms after the first tap, this one falls within Android's double-tap window.
        tap(view, 100);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, clicks[0]);
        session.close();
    }

    private static void tap(View view, long after) {
        // Each tap is a down and an up 10 ms apart at (50, 25), starting after milliseconds from
        // now.
        long down = SystemClock.uptimeMillis() + after;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50f, 25f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, 50f, 25f, 0));
    }

    @Test
    public void pinchSendsBeginChangeEndWithTheAccumulatedScale() {
        // The array lets the overridden getScaleFactor return a value that the test changes
        // between steps.
        float[] factor = {1f};
        ScaleGestureHandler handler = new ScaleGestureHandler(host, normalizer, fallbackHandler);
        // A focus at (100, 50) on the 200x100 view normalizes to (0.5, 0.5).
        ScaleGestureDetector detector = new ScaleGestureDetector(context, handler) {
            @Override
            public float getFocusX() {
                return 100f;
            }

            @Override
            public float getFocusY() {
                return 50f;
            }

            @Override
            public float getScaleFactor() {
                return factor[0];
            }
        };
        handler.onScaleBegin(detector);
        runQueued();
        factor[0] = 2f;
        handler.onScale(detector);
        runQueued();
        factor[0] = 1.5f;
        handler.onScale(detector);
        runQueued();
        handler.onScaleEnd(detector);
        runQueued();
        // Trace: begin sends state 0 with scale 1.0. The factors 2 and 1.5 multiply to 2.0 and
        // then 3.0, sent with state 1. End sends state 2 with the last scale, 3.0.
        assertEquals(Arrays.asList("pinch 0 1.0 0.5,0.5", "pinch 1 2.0 0.5,0.5", "pinch 1 3.0 0.5,0.5",
                "pinch 2 3.0 0.5,0.5"), received);
    }

    @Test
    public void disposingTheHostDropsWhatItHasNotRun() {
        // The consumer forwards GPU indexes to the core through the host's queue.
        GpuIndexConsumer gpu = new GpuIndexConsumer(host);
        gpu.accept(1);
        runQueued();
        gpu.accept(2);
        host.post(wrapper -> received.add("posted"));
        // Index 2 and the posted task are still waiting when dispose comes. After dispose, running
        // them reaches nothing, nor do the tasks posted later, so only index 1 arrives.
        host.dispose();
        runQueued();
        gpu.accept(3);
        host.post(wrapper -> received.add("late"));
        runQueued();
        assertEquals(Arrays.asList("gpu 1"), received);
        assertTrue(queued.isEmpty());
    }

    @Test
    public void mainLooperSchedulerRunsTasksByDueTimeAndDropsDisposedOnes() {
        List<String> order = new ArrayList<>();
        MainLooperScheduler scheduler = new MainLooperScheduler();
        // Tasks on one worker run in order of due time, and tasks due at the same time run in the
        // order they were scheduled.
        SchedulerWorker worker = scheduler.createWorker();
        worker.schedule(() -> order.add("late"), 20, TimeUnit.MILLISECONDS);
        worker.schedule(() -> order.add("first"));
        worker.schedule(() -> order.add("second"));
        Disposable cancelled = worker.schedule(() -> order.add("cancelled"), 10, TimeUnit.MILLISECONDS);
        scheduler.schedule(() -> order.add("other worker"), 30, TimeUnit.MILLISECONDS);
        cancelled.dispose();
        // Idling 25 ms runs first and second at 0 and late at 20, but not the cancelled task at
        // 10. The 30 ms task scheduled on the scheduler itself runs during the next 10 ms.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS);
        worker.schedule(() -> order.add("after dispose"));
        // Disposing the worker drops its pending task but not the one scheduled on the scheduler
        // directly.
        worker.dispose();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("first", "second", "late", "other worker"), order);
        assertTrue(cancelled.isDisposed());
    }

    @Test
    public void processorInputsConnectWhenSubscribedAndCloseWhenCancelled() {
        List<String> events = new ArrayList<>();
        UserProcessor.Input input = new UserProcessor.Input() {};
        UserProcessor processor = connected -> {
            events.add(connected == input ? "open" : "other");
            return () -> events.add("close");
        };
        // apply only builds the connection. The processor is not called until subscribe, as the
        // empty events check shows.
        ObservableFactory connection = (ObservableFactory) new UserInputConnector(input).apply(processor);
        assertTrue(events.isEmpty());
        Subscription[] subscription = new Subscription[1];
        connection.subscribe(recording(subscription, events));
        assertEquals(Arrays.asList("open"), events);
        // Cancelling twice still closes the input only once.
        subscription[0].cancel();
        subscription[0].cancel();
        assertEquals(Arrays.asList("open", "close"), events);

        UserProcessor busy = connected -> {
            throw new IllegalStateException("busy");
        };
        ((ObservableFactory) new UserInputConnector(input).apply(busy)).subscribe(recording(subscription, events));
        assertEquals(Arrays.asList("open", "close", "error busy"), events);
    }

    private static Subscriber recording(Subscription[] subscription, List<String> events) {
        return new Subscriber() {
            @Override
            public void onSubscribe(Subscription s) {
                subscription[0] = s;
            }

            @Override
            public void onNext(Object value) {
                events.add("next");
            }

            @Override
            public void onError(Throwable error) {
                events.add("error " + error.getMessage());
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }
        };
    }

    @Test
    public void inputTypeTablesFollowTheEnumOrder() {
        // These checks fix the values held at the ordinals of Url, Text and Search, so reordering
        // either enum fails them.
        assertEquals(4, InputTypeSwitchMap.keyboardTypeOrdinals[KeyboardType.Url.ordinal()]);
        assertEquals(1, InputTypeSwitchMap.keyboardTypeOrdinals[KeyboardType.Text.ordinal()]);
        assertEquals(5, InputTypeSwitchMap.returnKeyTypeOrdinals[ReturnKeyType.Search.ordinal()]);
        assertEquals("Phone", InputType.Phone.getValue());
    }
}
