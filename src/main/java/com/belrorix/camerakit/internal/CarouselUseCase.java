/*
 * Drives the lens carousel: start turns the controller's lens states into carousel items,
 * subscribes them together with scanResults, and routes view events back into the controller. Lens
 * states are folded by CarouselStateReducer, mapped to items on the serial scheduler and passed
 * through loadingState before combination. Events come from scanResults via CarouselEventSelector,
 * are reported to eventConsumer, then item selections and close clicks are sent to the
 * controller's inputs. Every subscription is held by the returned Disposer, so disposing it stops
 * all of them.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public final class CarouselUseCase implements UseCase {

    public final Single scanResults;
    public final CarouselController itemSelections;
    public final QualifiedSchedulers schedulers;
    public final LensDataSource lensRepository;
    public final LensNameProvider lensRequests;
    public final LoadingState loadingState;
    public final CarouselEventListener eventConsumer;
    public final boolean enabled;
    public final boolean visible;
    public final boolean active;

    public CarouselUseCase(Single scanResults, CarouselController itemSelections, QualifiedSchedulers schedulers, LensDataSource lensRepository, LensNameProvider lensRequests, LoadingState loadingState, CarouselEventListener eventConsumer, boolean enabled, boolean visible, boolean active) {
        this.scanResults = scanResults;
        this.itemSelections = itemSelections;
        this.schedulers = schedulers;
        this.lensRepository = lensRepository;
        this.lensRequests = lensRequests;
        this.loadingState = loadingState;
        this.eventConsumer = eventConsumer;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
    }

    @Override
    public final Disposable start() {
        Disposer disposer = new Disposer();
        Single lensStates = (Single) this.itemSelections.lensStates.getValue();
        // The reduction is seeded with a DeactivatedState tagged CarouselUseCaseScanResult, so
        // that state is what the fold begins from before any lens state is applied.
        ReduceSpec reduceSpec = new ReduceSpec(new DeactivatedState("CarouselUseCaseScanResult"), false, false, StateScope.INSTANCE);
        Reducer reducer = CarouselStateReducer.INSTANCE;
        ReducedStream scanResult = lensStates.reduceWith(reduceSpec, reducer);
        Single loadingStates = new HiddenStream(scanResult)
            .map(ScanResultMapper.INSTANCE)
            .observeOn(((DefaultQualifiedSchedulers) this.schedulers).serialScheduler)
            .map(new CarouselItemsMapper(this))
            .compose(this.loadingState);

        // The combined stream is consumed only by CarouselStateConsumer, and its subscription is
        // registered in disposer rather than returned on its own.
        StreamCombiner.combine(this.scanResults, loadingStates).observeOn(((DefaultQualifiedSchedulers) this.schedulers).serialScheduler).subscribeInto(CarouselStateConsumer.INSTANCE, disposer);

        CarouselEventListener eventConsumer = this.eventConsumer;
        DoOnNextStream notifiedEvents = this.scanResults
            .switchMap(CarouselEventSelector.INSTANCE)
            .doOnNext(event -> {
                eventConsumer.onEvent(event);
            });
        // Share one upstream subscription between both event handlers below
        Single events = new HiddenStream(notifiedEvents).share();
        Single itemSelectedEvents = new HiddenStream(events.ofType(LensesComponent.Carousel.View.Event.ItemSelected.class));
        Consumer2 inputs = this.itemSelections.inputs();
        Consumer2 onError = Functions.ERROR_CONSUMER;
        Action onComplete = Functions.EMPTY_ACTION;
        // Selected-item events go to the controller's inputs unchanged; close clicks below are
        // first turned into controller input by CloseEventMapper.
        disposer.add(itemSelectedEvents.subscribe(inputs, onError, onComplete));
        disposer.add(events
            .ofType(LensesComponent.Carousel.View.Event.CloseButtonClicked.class)
            .map(new CloseEventMapper(this))
            .subscribe(this.itemSelections.inputs(), onError, onComplete));
        
        return disposer;
    }

    /**
     * Builds a carousel item from the lens id, its icon source and the provided name; the last
     * argument is a callback that, given a consumer, runs subscribeToLens and returns the
     * Closeable from it.
     */
    public final CarouselLensItem createLensSubscription(LensItem lensItem) {
        return new CarouselLensItem(lensItem.lens.id, IconSources.from(lensItem.iconUri), (String) this.lensRequests.nameOf(lensItem),
                       value -> subscribeToLens(this, lensItem, (Consumer) value)
                );
    }

    public static final Closeable subscribeToLens(
        CarouselUseCase useCase, LensItem request, Consumer consumer)
    {
        Checks.checkNotNullParameter(consumer, "consumer");
        // Looks the lens up by id; each result is delayed (delay of 100) on the serial scheduler,
        // mapped by LensItemsMapper, and delivered serialized to the consumer through
        // ConsumerAdapter.
        Observable2 lenses = (Observable2) useCase.lensRepository.query(new ByIdQueryCriteria(request.lens.id));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        return Disposables.toCloseable(
            lenses
                .delay(100L, ((DefaultQualifiedSchedulers) useCase.schedulers).serialScheduler)
                .map(new LensItemsMapper(useCase))
                .subscribeOn(((DefaultQualifiedSchedulers) useCase.schedulers).serialScheduler)
                .observeOn(((DefaultQualifiedSchedulers) useCase.schedulers).serialScheduler)
                .serialize()
                .subscribe(new ConsumerAdapter(consumer), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));
    }

    @Override
    public final Single asObservable() { 
        return UseCases.toObservable(this);
    }
}
