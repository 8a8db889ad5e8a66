/*
 * Serves lens data fetched over an RPC channel through one shared pipeline built in the
 * constructor. A blocking service stub is created on subscription, and FetchAllLenses turns it
 * into a stream. The response transformer and a tag based on name are then applied, and any error
 * is replaced by EmptyFallback. The work and delivery run on the serial scheduler, and cache()
 * makes the fetch run once and replays its items to every later subscriber. query answers from
 * that cached stream according to the criteria type.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class LensRepository implements LensDataSource {
    public final String name;
    public final RpcChannel channel;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final NoNetworkTransformer responseTransformer;
    public final Single stub;
    public final AbstractPublisher lenses;

    public LensRepository(String name, RpcChannel channel, QualifiedSchedulers qualifiedSchedulers, NoNetworkTransformer responseTransformer, Clock clock) {
        TimeUnit cacheTimeoutTimeUnit = TimeUnit.SECONDS;
        Checks.checkNotNullParameter(channel, "channel");
        Checks.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        Checks.checkNotNullParameter(responseTransformer, "responseTransformer");
        Checks.checkNotNullParameter(clock, "clock");
        Checks.checkNotNullParameter(cacheTimeoutTimeUnit, "cacheTimeoutTimeUnit");
        this.name = name;
        this.channel = channel;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.responseTransformer = responseTransformer;
        this.stub = Single.fromCallable((Callable<LensesServiceStub>) () -> createStub(this));
        AbstractPublisher transformed = this.stub.flatMapPublisher(new FetchAllLenses(this)).compose(responseTransformer.transformer());
        String tag = "allLenses:".concat(name);
        AbstractPublisher tagged = transformed.lift(new TaggedOperator(tag)).onErrorReturn(EmptyFallback.INSTANCE);
        // The cast needs the concrete DefaultQualifiedSchedulers; any other implementation fails
        // here with ClassCastException.
        DefaultQualifiedSchedulers schedulers = (DefaultQualifiedSchedulers) qualifiedSchedulers;
        this.lenses = tagged.subscribeOn(schedulers.serialScheduler).cache().observeOn(schedulers.serialScheduler);
    }

    public static final LensesServiceStub createStub(LensRepository lensRepository) {
        RpcChannel channel = lensRepository.channel;
        // Asks for a blocking stub by setting the stub kind option on the default call settings.
        CallSettings callSettings = CallSettings.DEFAULT.withOption(StubOptions.STUB_KIND, StubKind.BLOCKING);
        return new LensesServiceStub(channel, callSettings, 0);
    }

    @Override
    public final AbstractPublisher query(QueryCriteria queryCriteria) {
        Checks.checkNotNullParameter(queryCriteria, "queryCriteria");
        // Queries for all lenses share the one cached stream, so repeating them starts no new
        // fetch.
        if (queryCriteria instanceof AllLensesCriteria) {
            return this.lenses;
        }
        if (queryCriteria instanceof ByIdQueryCriteria) {
            MessageResource lensId = ((ByIdQueryCriteria) queryCriteria).lensId;
            AbstractPublisher allLenses = this.lenses;
            FetchLensById fetchLensById = new FetchLensById(this, lensId);
            int bufferSize = AbstractPublisher.bufferSize;
            // bufferSize is used for both the concurrency limit and the prefetch of flatMap.
            return allLenses.flatMap(fetchLensById, bufferSize, bufferSize);
        }
        // Any other criteria type is rejected with NoWhenBranchException.
        throw new NoWhenBranchException();
    }
}
