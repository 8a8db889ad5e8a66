/*
 * Runs a swipe-timing pipeline: each swipe is switch-mapped by SwipeTimerSwitchMapper, which also
 * receives a completion relay, then mapped by SwipeTimerMapper and consumed on the serial
 * scheduler by SwipeTimerConsumer. The constructor fixes the clocks, a calendar factory and a
 * minimum swipe duration of 100 ms rather than taking them as arguments. start wraps the
 * subscription in a DelayedDisposable built from that duration, and returns an ActionDisposable
 * whose action signals completion and then disposes it.
 */
package com.belrorix.camerakit.internal;

import android.content.SharedPreferences;

import java.io.Closeable;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class SwipeTimerUseCase implements UseCase {
    
    public final Single swipes;
    public final SwipeRepository repository;
    public final Single timerSource;
    public final Single completionSource;
    public final Clock clockReader;
    public final QualifiedSchedulers schedulers;
    public final Single delaySource;
    public final SharedPreferences preferences;
    public final Clock minDuration;
    public final Clock maxDuration;
    public final Action calendarProvider;
    public final long minSwipeDuration;
    public final TimeUnit minSwipeDurationTimeUnit;
    
    public SwipeTimerUseCase(
            Single swipes, SwipeRepository repository, Single timerSource,
            Single completionSource, Clock clockReader, QualifiedSchedulers schedulers,
            Single delaySource, SharedPreferences preferences)
    {
        this.swipes = swipes;
        this.repository = repository;
        this.timerSource = timerSource;
        this.completionSource = completionSource;
        this.clockReader = clockReader;
        this.schedulers = schedulers;
        this.delaySource = delaySource;
        this.preferences = preferences;
        this.minDuration = MonotonicClock.INSTANCE;
        this.maxDuration = Clock.DEFAULT;
        this.calendarProvider = SwipeTimerUseCase::createCalendar;
        this.minSwipeDuration = 100L;
        this.minSwipeDurationTimeUnit = TimeUnit.MILLISECONDS;
    }
    
    public static final Calendar createCalendar() {
        // The GMT-8 ID is a fixed offset from GMT with no daylight-saving shift, so the calendar's
        // local time keeps the same offset all year.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT-8"));
    }

    @Override
    public final Single asObservable() {
        return UseCases.toObservable(this);
    }
    
    @Override
    public final Disposable start() {
        // One relay is made per start call and is shared by the switch mapper and the disposal
        // action.
        EventRelay completion = new EventRelay();
        Disposable subscription = this.swipes
            .switchMap(new SwipeTimerSwitchMapper(this, completion))
            .map(new SwipeTimerMapper(this))
            .observeOn(((DefaultQualifiedSchedulers) this.schedulers).serialScheduler)
            .subscribe(new SwipeTimerConsumer(this), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
        
        long delay = this.minSwipeDuration;
        TimeUnit unit = this.minSwipeDurationTimeUnit;
        TaskScheduler scheduler = ((DefaultQualifiedSchedulers) this.schedulers).serialScheduler;
        Closeable closeable = EmptyDisposable.NO_OP_CLOSEABLE;
        Checks.checkNotNullParameter(unit, "timeUnit");
        Checks.checkNotNullParameter(scheduler, "scheduler");
        Disposable delayed = new DelayedDisposable(subscription, scheduler, delay, unit);
        // Disposing the returned value emits Unit2 on the completion relay before disposing the
        // delayed wrapper, so anything holding the relay sees completion first.
        Action action = () -> completeAndDispose(completion, delayed);
        Checks.checkNotNullParameter(action, "action");
        
        return new ActionDisposable(action);
    }

    public static final Unit2 completeAndDispose(EventRelay completion, Disposable subscription) {
        Unit2 unit = Unit2.INSTANCE;
        completion.accept(unit);
        subscription.dispose();
        return unit;
    }
}
