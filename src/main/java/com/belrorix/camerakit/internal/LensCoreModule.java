/*
 * Assembles the lens-processing cores for one camera session and applies, combines and removes
 * lenses on the native LSCoreManagerWrapper. The constructor wires three things: a lifecycle
 * action that clears the disposable registry, a lens lifecycle listener installed once the wrapper
 * is ready, and lazily built cores that the getters create on first use. applyLens and removeLens
 * share state in three places: lensIds, guarded by lock; eventRelay, which holds the last posted
 * lens event and feeds the stream from getScheduler; and the disposables registry, which keeps one
 * Response per lens id. applyLens and configureCombinedLens translate a LensCoreRequest into a native
 * LensDescriptor using the same mapping of API level, user data access and seed.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.ApiLevel;
import com.dalmenix.sdk.domain.CombinedLensDescriptor;
import com.dalmenix.sdk.domain.LensDescriptor;
import com.dalmenix.sdk.domain.LensFormat;
import com.dalmenix.sdk.domain.UserDataAccess;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class LensCoreModule implements LensSessionCores {
    public final ComponentHost environment;
    public final CoreResourceManager coreResourceManager;
    /**
     * Optional seed; when non-null, every descriptor built by applyLens or configureCombinedLens
     * receives it through setSeed.
     */
    public final Integer seed;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final Clock currentTimeClock;
    public final Clock wallClock;
    /**
     * Maps a lens id to the resources kept for it; applyLens swaps the entry on every apply, and
     * the lifecycle action clears the whole registry.
     */
    public final DisposableRegistry disposables;
    /**
     * Holds the most recent lens event, null until the first post; applyLens reads it to decide
     * whether a lens change happened, and createScheduler builds its stream from it.
     */
    public final EventRelay eventRelay;
    /**
     * Held whenever lensIds is replaced, in applyLens and removeLensId.
     */
    public final ReentrantLock lock;
    /**
     * Ids of the lenses treated as applied; starts empty and is never changed in place, only
     * replaced under lock by a new set.
     */
    public Set lensIds;
    /**
     * Lazy holders for the cores returned by the matching getters; each factory runs on the
     * holder's first getValue.
     */
    public final Object lensCoreLazy;
    public final Object cameraCoreLazy;
    public final Object inputCoreAltLazy;
    public final Object renderCoreAltLazy2;
    public final Object restartCoreLazy2;
    public final Object inputCoreAltLazy2;
    /**
     * Holds the EventStream returned by getScheduler, built once by createScheduler.
     */
    public final Lazy2 schedulerLazy;

    /**
     * Only seed is allowed to be null; environment is not checked here but is dereferenced a few
     * lines down, so a null environment throws NullPointerException.
     */
    public LensCoreModule(DefaultCoreResourceManager coreResourceManager, Integer seed, QualifiedSchedulers qualifiedSchedulers, Clock currentTimeClock, Clock wallClock, ComponentHost environment) {
        Checks.checkNotNullParameter(coreResourceManager, "coreResourceManager");
        Checks.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        Checks.checkNotNullParameter(currentTimeClock, "currentTimeClock");
        Checks.checkNotNullParameter(wallClock, "wallClock");
        this.environment = environment;
        this.coreResourceManager = coreResourceManager;
        this.seed = seed;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.currentTimeClock = currentTimeClock;
        this.wallClock = wallClock;
        this.disposables = new DisposableRegistry();
        this.eventRelay = new EventRelay(null);
        this.lock = new ReentrantLock();
        this.lensIds = Collections.EMPTY_SET;
        // Registers an action with the environment lifecycle that empties the disposable registry
        // filled by applyLens.
        Action disposeAction = () -> clearDisposables(this);
        Checks.checkNotNullParameter(disposeAction, "action");
        ActionDisposable action = new ActionDisposable(disposeAction);
        environment.disposables.add(action);
        // Defers installing the lens lifecycle listener until the environment hands over the
        // wrapper.
        environment.postAndAddToDispose(wrapper -> installLensListener(this, (LSCoreManagerWrapper) wrapper));
        LazyMode mode = LazyMode.PUBLICATION;
        // A factory runs only when its holder is first read, through getFilterCore,
        // getLensSourceCore and the other getters.
        lensCoreLazy = LazyFactory.create(mode, () -> createFilterCore(this));
        cameraCoreLazy = LazyFactory.create(mode, () -> createLensSourceCore(this));
        LazyFactory.create(mode, () -> createTimerCore(this));
        LazyFactory.create(mode, () -> createRenderCore(this));
        LazyFactory.create(mode, () -> createLensStatusCore(this));
        LazyFactory.create(mode, () -> createFrameCore(this));
        LazyFactory.create(mode, () -> createLensOutputCore(this));
        LazyFactory.create(mode, () -> createLensEventCore(this));
        inputCoreAltLazy = LazyFactory.create(mode, () -> createLensWarmupCore(this));
        renderCoreAltLazy2 = LazyFactory.create(mode, () -> createLensLoaderCore(this));
        restartCoreLazy2 = LazyFactory.create(mode, () -> createLensRequestCore(this));
        inputCoreAltLazy2 = LazyFactory.create(mode, () -> createLensStateCore(this));
        LazyFactory.create(mode, () -> createPreviewCore(this));
        // The scheduler stream is created only on the first getScheduler call.
        Action initializer = () -> createScheduler(this);
        schedulerLazy = LazyFactory.create(LazyMode.SYNCHRONIZED, initializer);
    }

    /**
     * Lifecycle callback: empties the disposable registry and returns the unit value that the
     * action type expects.
     */
    public static final Unit2 clearDisposables(LensCoreModule lensCore) {
        DisposableRegistry.clear(lensCore.disposables);
        return Unit2.INSTANCE;
    }

    /**
     * Cores that take this module (filter, source, loader, request, warmup) are returned inside a
     * wrapper holding the environment and the module; the other factories return the core itself.
     * Every factory logs the created core under the DefaultLensCore tag.
     */
    public static final LayerTransformer createFilterCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        FilterCore filterCore = new FilterCore(environment, lensCore);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + filterCore);
        return new FilterCoreWrapper(filterCore, environment, lensCore);
    }

    public static final LayerTransformer createLensSourceCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        LensSourceCore lensSourceCore = new LensSourceCore(environment, lensCore);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + lensSourceCore);
        return new LensSourceCoreWrapper(lensSourceCore, environment, lensCore);
    }

    public static final LayerTransformer createTimerCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        TimerCore timerCore = new TimerCore(environment);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + timerCore);
        return timerCore;
    }

    public static final LayerTransformer createLensStateCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        LensStateCore lensStateCore = new LensStateCore(environment);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + lensStateCore);
        return lensStateCore;
    }

    public static final LayerTransformer createRenderCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        RenderCore renderCore = new RenderCore(environment);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + renderCore);
        return renderCore;
    }

    public static final LayerTransformer createLensLoaderCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        LensLoaderCore lensLoaderCore = new LensLoaderCore(environment, lensCore);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + lensLoaderCore);
        return new LensLoaderCoreWrapper(lensLoaderCore, environment, lensCore);
    }

    public static final LayerTransformer createLensRequestCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        LensRequestCore lensRequestCore = new LensRequestCore(environment, lensCore);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + lensRequestCore);
        return new LensRequestCoreWrapper(lensRequestCore, environment, lensCore);
    }

    public static final LayerTransformer createLensWarmupCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        LensWarmupCore lensWarmupCore = new LensWarmupCore(environment, lensCore);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + lensWarmupCore);
        return new LensWarmupCoreWrapper(lensWarmupCore, environment, lensCore);
    }

    public static final LayerTransformer createLensEventCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        LensEventCore lensEventCore = new LensEventCore(environment);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + lensEventCore);
        return lensEventCore;
    }

    public static final LayerTransformer createLensStatusCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        LensStatusCore statusCore = new LensStatusCore(environment);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + statusCore);
        return statusCore;
    }

    public static final LayerTransformer createLensOutputCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        LensUpdateDispatcher lensUpdateDispatcher = new LensUpdateDispatcher(environment);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + lensUpdateDispatcher);
        return lensUpdateDispatcher;
    }

    /**
     * Each getter builds its core on the first call and afterwards returns the value held by the
     * lazy holder.
     */
    @Override
    public final LayerTransformer getFilterCore() {
        return (LayerTransformer) ((Lazy2) lensCoreLazy).getValue();
    }

    @Override
    public final LayerTransformer getLensSourceCore() {
        return (LayerTransformer) ((Lazy2) cameraCoreLazy).getValue();
    }

    @Override
    public final LayerTransformer getLensWarmupCore() {
        return (LayerTransformer) ((Lazy2) inputCoreAltLazy).getValue();
    }

    /**
     * Connects the wrapper's lens lifecycle callbacks to a LensLifecycleListenerImpl bound to this
     * module; it is reached through the constructor's whenWrapperReady hook.
     */
    public static final Unit2 installLensListener(LensCoreModule lensCore, LSCoreManagerWrapper wrapper) {
        Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
        LensLifecycleListenerImpl lensLifecycleListener = new LensLifecycleListenerImpl(lensCore);
        LogHelper.LOGGER.info("DefaultFilterApplicator", "setLensLifecycleListener, lensLifecycleLister: [" + lensLifecycleListener + "]");
        wrapper.setLensLifecycleListener(lensLifecycleListener);
        return Unit2.INSTANCE;
    }

    public static final LayerTransformer createPreviewCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        PreviewCore previewCore = new PreviewCore(environment);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + previewCore);
        return previewCore;
    }

    public static final LayerTransformer createFrameCore(LensCoreModule lensCore) {
        ComponentHost environment = lensCore.environment;
        FrameCore frameCore = new FrameCore(environment);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + frameCore);
        return frameCore;
    }

    /**
     * Wraps eventRelay in an EventStream and applies timer with 0 on the timer scheduler.
     * qualifiedSchedulers must be a DefaultQualifiedSchedulers, or the cast throws
     * ClassCastException.
     */
    public static final EventStream createScheduler(LensCoreModule lensCore) {
        EventRelay eventRelay = lensCore.eventRelay;
        EventStream stream = new RelayObservable(eventRelay);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        return stream.timer(0L, ((DefaultQualifiedSchedulers) lensCore.qualifiedSchedulers).serialScheduler);
    }

    /**
     * Applies one lens on the wrapper and records it as the only tracked id. The steps run in a
     * fixed order: publish a change event, replace lensIds, build the descriptor, hand it to the
     * wrapper, then swap the Response kept for the id. Example: the relay holds a LensIdEvent for
     * lens A and a non-warmup request for B arrives, so a LensChangedEvent carrying B is posted;
     * the same request for A posts nothing.
     */
    public static final void applyLens(LensCoreRequest lensRequest, LensCoreModule lensCore, Response response, LSCoreManagerWrapper wrapper, String lensPath) {
        MessageResource lensId = lensRequest.id;
        String id = lensId.value;
        AbstractRenderEvent current = (AbstractRenderEvent) lensCore.eventRelay.getValue();
        // A change is only published when another lens becomes current and the request is not a warm-up.
        boolean changed = current != null && current instanceof LensIdEvent ? !Checks.areEqual(((LensIdEvent) current).id, lensId) : true;
        if (changed && !lensRequest.warmup) {
            EventRelay eventRelay = lensCore.eventRelay;
            Clock clock = lensCore.currentTimeClock;
            Checks.checkNotNullParameter(clock, "<this>");
            // The event receives the request list, then the wall clock in nanoseconds, then the
            // current-time clock in milliseconds.
            long now = clock.now(TimeUnit.MILLISECONDS);
            long wallNow = lensCore.wallClock.now(TimeUnit.NANOSECONDS);
            List singletonList = Collections.singletonList(lensRequest);
            Checks.checkNotNullExpressionValue(singletonList, "singletonList(...)");
            eventRelay.accept(new LensChangedEvent(singletonList, wallNow, now));
        }
        // Replaces the whole set, so after applyLens only this id is tracked, even if other ids
        // were tracked before.
        Set singleton = Collections.singleton(id);
        Checks.checkNotNullExpressionValue(singleton, "singleton(...)");
        ReentrantLock reentrantLock = lensCore.lock;
        reentrantLock.lock();
        try {
            lensCore.lensIds = singleton;
        } finally {
            reentrantLock.unlock();
        }
        LogHelper logger = LogHelper.LOGGER;
        logger.info("DefaultFilterApplicator", "Disabling initialization visualization");
        // A single-file response is loaded as an archive; any other response is loaded as a
        // directory.
        LensDescriptor.Builder builder = LensDescriptor.newBuilder(id, lensPath,
                response.isSingleFile ? LensFormat.ARCHIVE : LensFormat.DIRECTORY);
        byte[] launchMetadata = lensRequest.launchMetadata;
        if (launchMetadata != null) {
            builder.setLaunchMetadata(launchMetadata);
        }
        LensApiLevel apiLevel = lensRequest.apiLevel;
        ApiLevel level;
        // One-to-one mapping onto the native enum; NoWhenBranchException guards any value
        // without a case, and a null apiLevel throws NullPointerException at the switch.
        switch (apiLevel) {
            case PUBLIC:
                level = ApiLevel.PUBLIC;
                break;
            case PRIVATE:
                level = ApiLevel.PRIVATE;
                break;
            case DEV:
                level = ApiLevel.DEV;
                break;
            default:
                throw new NoWhenBranchException();
        }
        logger.info("DefaultFilterApplicator", "applyFilter, apiLevel=" + level);
        builder.setLensApiLevel(level);
        LensUserDataAccess userDataAccess = lensRequest.userDataAccess;
        UserDataAccess access;
        switch (userDataAccess) {
            case UNRESTRICTED:
                access = UserDataAccess.UNRESTRICTED;
                break;
            case RESTRICTED:
                access = UserDataAccess.RESTRICTED;
                break;
            default:
                throw new NoWhenBranchException();
        }
        logger.info("DefaultFilterApplicator", "applyFilter, publicApiUserDataAccess=" + access);
        builder.setPublicApiUserDataAccess(access);
        // The seed is set only when configured; otherwise the descriptor keeps the builder's
        // default.
        Number number = lensCore.seed;
        if (number != null) {
            builder.setSeed(number.intValue());
        }
        // Dev flags are always cleared, and the warm-up flag is copied from the request.
        builder.setLensStudioDevFlags(0L);
        builder.setIsWarmup(lensRequest.warmup);
        LensDescriptor descriptor = builder.build();
        logger.info("DefaultFilterApplicator",
                "Applying filter with native descriptor [" + descriptor + "] for request [" + lensRequest + "]");
        // WAIT_UNTIL_LOADED uses applyLensWhenLoaded; ASYNC uses addLensAsync for warm-ups and
        // applyLensAsync otherwise; any other mode applies synchronously through applyLens.
        LensLoadMode loadingMode = lensRequest.loadingMode;
        if (loadingMode == LensLoadMode.WAIT_UNTIL_LOADED) {
            wrapper.applyLensWhenLoaded(descriptor);
        } else if (loadingMode == LensLoadMode.ASYNC) {
            if (lensRequest.warmup) {
                wrapper.addLensAsync(descriptor);
            } else {
                wrapper.applyLensAsync(descriptor);
            }
        } else {
            wrapper.applyLens(descriptor);
        }
        DisposableRegistry disposableRegistry = lensCore.disposables;
        Checks.checkNotNullParameter(id, "key");
        Collection disposables = Collections.singleton(response);
        Checks.checkNotNullExpressionValue(disposables, "singleton(...)");
        // Under the registry's monitor, every resource stored for this id except this response is
        // disposed, and then the entry becomes just this response. Example: with {r1} stored and
        // new response r2, r1 is disposed and {r2} stored; reapplying with r1 itself disposes
        // nothing.
        synchronized (disposableRegistry) {
            Set registered = (Set) disposableRegistry.entries.get(id);
            Iterator iterator = CollectionOps.minus(registered == null ? Collections.EMPTY_SET : registered, disposables).iterator();
            while (iterator.hasNext()) {
                ((Disposable) iterator.next()).dispose();
            }
            // A singleton is never empty, so the put always happens.
            if (!disposables.isEmpty()) {
                disposableRegistry.entries.put(id, disposables);
            }
        }
    }

    /**
     * Returns the shared stream built by createScheduler; the non-null check fails fast if the
     * initializer produced null.
     */
    @Override
    public final EventStream getScheduler() {
        Object value = schedulerLazy.getValue();
        Checks.checkNotNullExpressionValue(value, "getValue(...)");
        return (EventStream) value;
    }

    /**
     * Configures one lens inside a combined descriptor with the same API level, data access, seed,
     * dev-flag and warm-up rules as applyLens, plus optional render order and chain group taken
     * from lensRequest.ordering. Unlike applyLens, it sets launch metadata even when that is null,
     * and it leaves the format to addCombinedLens.
     */
    public static final void configureCombinedLens(LensCoreRequest lensRequest, LensCoreModule lensCore, LensDescriptor.Builder builder) {
        Checks.checkNotNullParameter(builder, "builder");
        LensDescriptor.Builder withMetadata = builder.setLaunchMetadata(lensRequest.launchMetadata);
        LensApiLevel apiLevel = lensRequest.apiLevel;
        ApiLevel level;
        switch (apiLevel) {
            case PUBLIC:
                level = ApiLevel.PUBLIC;
                break;
            case PRIVATE:
                level = ApiLevel.PRIVATE;
                break;
            case DEV:
                level = ApiLevel.DEV;
                break;
            default:
                throw new NoWhenBranchException();
        }
        LensDescriptor.Builder withApiLevel = withMetadata.setLensApiLevel(level);
        LensUserDataAccess userDataAccess = lensRequest.userDataAccess;
        UserDataAccess access;
        switch (userDataAccess) {
            case UNRESTRICTED:
                access = UserDataAccess.UNRESTRICTED;
                break;
            case RESTRICTED:
                access = UserDataAccess.RESTRICTED;
                break;
            default:
                throw new NoWhenBranchException();
        }
        LensDescriptor.Builder configured = withApiLevel.setPublicApiUserDataAccess(access);
        Number number = lensCore.seed;
        if (number != null) {
            configured.setSeed(number.intValue());
        }
        // Ordering values are applied only when present, so an absent render order or chain group
        // keeps the builder's default.
        Number renderOrder = lensRequest.ordering.renderOrder;
        if (renderOrder != null) {
            configured.setRenderOrder(renderOrder.intValue());
        }
        Number chainGroup = lensRequest.ordering.chainGroup;
        if (chainGroup != null) {
            configured.setChainGroup(chainGroup.intValue());
        }
        builder.setLensStudioDevFlags(0L);
        builder.setIsWarmup(lensRequest.warmup);
    }

    @Override
    public final LayerTransformer getLensStateCore() {
        return (LayerTransformer) ((Lazy2) inputCoreAltLazy2).getValue();
    }

    /**
     * Removes one id under lock; an id that is not in the set leaves the current set object
     * untouched.
     */
    public final void removeLensId(String lensId) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.lensIds.contains(lensId)) {
                this.lensIds = SetUtils.minus(this.lensIds, lensId);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final LayerTransformer getLensLoaderCore() {
        return (LayerTransformer) ((Lazy2) renderCoreAltLazy2).getValue();
    }

    /**
     * Adds one lens to a combined descriptor. Bundled assets mean archive format and otherwise
     * directory format; the per-lens settings come from configureCombinedLens when the builder
     * invokes the configurator.
     */
    public final void addCombinedLens(CombinedLensDescriptor.Builder builder, LensCoreRequest lensRequest, boolean hasBundledAssets, String lensPath) {
        LensFormat lensFormat = hasBundledAssets ? LensFormat.ARCHIVE : LensFormat.DIRECTORY;
        CombinedLensDescriptor.LensConfigurator lensConfigurator = lensBuilder -> configureCombinedLens(lensRequest, this, lensBuilder);
        builder.withLens(lensRequest.id.value, lensPath, lensFormat, lensConfigurator);
    }

    /**
     * Removes one applied lens by id. If the wrapper has no lens, it only logs and leaves lensIds
     * as is. Otherwise the id leaves lensIds before the wrapper call, and LensClearedEvent is
     * posted only if the wrapper then holds no lens; removing one of two applied lenses posts
     * nothing.
     */
    public static final void removeLens(LensCoreModule lensCoreModule, LSCoreManagerWrapper wrapper, MessageResource lensId) {
        if (!wrapper.hasLens()) {
            LogHelper.LOGGER.info("DefaultFilterApplicator", "Ignoring request to remove filter by id [" + lensId + "] as none is applied");
            return;
        }
        String id = lensId.value;
        LogHelper.LOGGER.info("DefaultFilterApplicator", "Removing applied filter by id: " + lensId);
        lensCoreModule.removeLensId(id);
        wrapper.removeAppliedLensById(id);
        if (!wrapper.hasLens()) {
            lensCoreModule.eventRelay.accept(LensClearedEvent.INSTANCE);
        }
    }

    @Override
    public final LayerTransformer getLensRequestCore() {
        return (LayerTransformer) ((Lazy2) restartCoreLazy2).getValue();
    }
}
