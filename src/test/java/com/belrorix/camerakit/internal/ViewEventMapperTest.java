/*
 * Checks that a view event mapper turns a carousel view into an observable. It first emits the
 * view itself, then the view's rectangle paired with the channel each time layout moves it, and it
 * completes after the view is detached.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.Closeable;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewEventMapperTest {
    /**
     * A carousel view that does nothing, needed only as a real View that implements the carousel
     * interface.
     */
    private static final class CarouselView extends FrameLayout implements LensesComponent.Carousel.View {
        CarouselView(Context context) {
            super(context);
        }

        @Override
        public void accept(Model model) {
        }

        @Override
        public Closeable observe(Consumer<Event> onEvent) {
            return () -> { };
        }
    }

    @Test
    public void theViewThenItsNewPlacesUntilDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        CarouselView view = new CarouselView(activity);
        root.addView(view);
        EventChannel channel = new EventChannel("carousel");
        RecordingObserver observer = new RecordingObserver();
        ((Observable2) new ViewEventMapper(channel).apply(view)).subscribe(observer);

        view.layout(0, 100, 50, 150);
        // Repeating the same layout emits nothing new; only changed bounds are reported.
        view.layout(0, 100, 50, 150);
        view.requestLayout();
        view.layout(0, 200, 50, 250);
        root.removeView(view);
        // After removal the view is no longer tracked: this layout is not emitted, and the stream
        // has completed once.
        view.layout(0, 300, 50, 350);

        assertEquals(List.of(view, new Pair2(channel, new Rect(0, 100, 50, 150)), new Pair2(channel, new Rect(0, 200, 50, 250))),
                observer.values);
        assertEquals(1, observer.completions);
    }
}
