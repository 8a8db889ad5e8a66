/*
 * Exercises CarouselUseCase wired to a TestScheduler, an EventRelay of carousel views, a
 * CarouselController and a LensRepositoryImpl, and checks the Models each view receives. Work goes
 * through the scheduler, so after every input the test calls run, which advances time by zero to
 * flush due tasks before reading the view's last Model. The first test follows a view from Hidden
 * through a visible list, a selection and a close, then checks that disposal detaches the view's
 * event consumer and stops updates. The second checks that an item's observe function reports
 * repository changes only after a 100 ms delay and stops once closed.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;
import com.belrorix.camerakit.lenses.LensesComponent.Carousel.View;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarouselUseCaseTest {
    private final TestScheduler scheduler = new TestScheduler();
    private final DefaultQualifiedSchedulers schedulers = new DefaultQualifiedSchedulers(scheduler);
    private final LensRepositoryImpl repository = new LensRepositoryImpl("group", schedulers);
    private final EventRelay views = new EventRelay();
    private final CarouselController controller = new CarouselController();
    private final List<Object> events = new ArrayList<>();
    private final InternalLens lensA = new InternalLens(new MessageResource("a"), "group", "name a", "https://icons/a");
    private final InternalLens lensB = new InternalLens(new MessageResource("b"), "group", "name b", null);

    /**
     * Items are named from lens.getName(), the stream transformer returns its input unchanged, and
     * every forwarded event is appended to events.
     */
    private final CarouselUseCase useCase = new CarouselUseCase(new HiddenStream(views), controller, schedulers, repository,
            item -> item.lens.getName(), stream -> stream, events::add, true, true, true);

    /**
     * Keeps every Model it is given and the single event consumer registered through observe;
     * closing that registration sets onEvent back to null, which the first test uses to prove
     * disposal reached the view.
     */
    private static final class TestView implements View {
        final List<Model> models = new ArrayList<>();
        Consumer<Event> onEvent;

        @Override
        public void accept(Model model) {
            models.add(model);
        }

        @Override
        public Closeable observe(Consumer<Event> onEvent) {
            this.onEvent = onEvent;
            return () -> this.onEvent = null;
        }

        Model last() {
            return models.get(models.size() - 1);
        }
    }

    private void run() {
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);
    }

    /**
     * Casts to Visible, so it throws ClassCastException if the view was last given Hidden.
     */
    private static List<String> names(View.Model model) {
        List<String> names = new ArrayList<>();
        for (Object item : ((View.Model.Visible) model).getItems()) {
            names.add(((CarouselLensItem) item).name);
        }
        return names;
    }

    @Test
    public void activationSelectionAndCloseReachTheViewUntilDisposed() {
        Disposable running = useCase.start();
        TestView view = new TestView();
        views.accept(view);
        run();
        assertSame(View.Model.Hidden.INSTANCE, view.last());

        controller.inputs().accept(new ActivatedState(List.of(lensA, lensB), null));
        run();
        assertEquals(List.of("name a", "name b"), names(view.last()));
        // Activating with a null second argument leaves no lens selected.
        assertNull(((View.Model.Visible) view.last()).getSelectedLensId());

        View.Event.ItemSelected picked = new View.Event.ItemSelected(lensB);
        view.onEvent.accept(picked);
        run();
        // The selected id is lensB's resource id, not its name.
        assertEquals("b", ((View.Model.Visible) view.last()).getSelectedLensId());

        view.onEvent.accept(View.Event.CloseButtonClicked.INSTANCE);
        run();
        assertSame(View.Model.Hidden.INSTANCE, view.last());
        assertEquals(List.of(picked, View.Event.CloseButtonClicked.INSTANCE), events);

        running.dispose();
        assertNull(view.onEvent);
        // After disposal a new activation leaves the view on Hidden.
        controller.inputs().accept(new ActivatedState(List.of(lensA), null));
        run();
        assertSame(View.Model.Hidden.INSTANCE, view.last());
    }

    @Test
    public void anItemFollowsItsLensInTheRepositoryAfterTheDelay() throws Exception {
        useCase.start();
        TestView view = new TestView();
        views.accept(view);
        controller.inputs().accept(new ActivatedState(List.of(lensA), null));
        run();
        CarouselLensItem item = (CarouselLensItem) ((View.Model.Visible) view.last()).getItems().get(0);
        // The item's icon is the string lensA was built with.
        assertEquals("https://icons/a", item.icon.toString());

        List<Object> updates = new ArrayList<>();
        Closeable observing = (Closeable) item.observe.apply((Consumer<Object>) updates::add);
        repository.add(LensRepositoryTest.envelope("a", "c"));
        // 99 ms after the repository change nothing has arrived; the next millisecond releases the
        // update.
        scheduler.advanceTimeBy(99, TimeUnit.MILLISECONDS);
        assertEquals(0, updates.size());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        List<LensItem> latest = (List<LensItem>) updates.get(updates.size() - 1);
        assertEquals(1, latest.size());
        assertEquals("a", latest.get(0).lens.getId());
        observing.close();
        // Once the observation is closed, a removal followed by 200 ms leaves the last update
        // unchanged.
        repository.remove("a");
        scheduler.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        assertEquals(latest, updates.get(updates.size() - 1));
    }
}
