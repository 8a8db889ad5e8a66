/*
 * Answers lens requests for friend-system URIs by calling a FriendsDataProvider. The request
 * consumer pushes each LensRequest into a RequestRelay. The first getFriendsObservable call builds
 * a stream that moves those requests onto the serial scheduler and maps them through
 * FriendsRequestMapper. createRequestObservable wraps one request in an observable that, on
 * subscription, dispatches by URI to the provider and turns the provider's callback into a
 * response on the emitter.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.FriendsDataProvider;

public final class FriendsRequestHandler implements RequestHandler {
    /**
     * Invoked for each handled request, so the provider is obtained per request rather than
     * captured at construction.
     */
    public final Action friendsDataProvider;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final RequestRelay requests;
    public final Consumer2 requestConsumer;
    public final Lazy friendsLazy;

    public FriendsRequestHandler(Action friendsDataProvider, QualifiedSchedulers qualifiedSchedulers) {
        Checks.checkNotNullParameter(friendsDataProvider, "friendsDataProvider");
        Checks.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.friendsDataProvider = friendsDataProvider;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.requests = new RequestRelay();
        this.requestConsumer = request -> enqueueRequest(this, (LensRequest) request);
        // Wrapped in Lazy so the relay pipeline is not assembled until getFriendsObservable first
        // asks for it.
        Action initializer = () -> buildFriendsStream(this);
        friendsLazy = new Lazy(initializer);
    }

    @Override
    public final boolean isSupportedRequest(LensRequest request) {
        // Support is decided from the URI alone; the request id and other fields play no part.
        return FriendsSystem.SUPPORTED_URIS.contains(request.uri);
    }

    @Override
    public final Consumer2 getRequestConsumer() {
        return requestConsumer;
    }

    @Override
    public final EventStream getFriendsObservable() {
        return (EventStream) friendsLazy.getValue();
    }

    @Override
    public final void dispose() {}

    @Override
    public final boolean isDisposed() {
        return true;
    }

    public final CreateObservable createRequestObservable(LensRequest request) {
        // The provider call happens inside the subscribe callback, not when this method runs.
        return Observable2.create((OnSubscribe) emitter -> {
            handleRequest(this, request, emitter);
        });
    }

    public static final void enqueueRequest(FriendsRequestHandler handler, LensRequest request) {
        Checks.checkNotNullParameter(request, "");
        handler.requests.emit(request);
    }

    public static final EventStream buildFriendsStream(FriendsRequestHandler handler) {
        RequestStream stream = handler.requests
                .observeOn(((DefaultQualifiedSchedulers) handler.qualifiedSchedulers).serialScheduler)
                .transform(new FriendsRequestMapper(handler));
        return new PublishedStream(stream).share();
    }

    public static final void handleRequest(FriendsRequestHandler handler, LensRequest request, CreateEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        Consumer consumer = result -> onFriendsResult(emitter, request, (FriendsDataProvider.Result) result);
        // Fetched before the switch, so the provider supplier is invoked even for a URI that turns
        // out to be unsupported.
        FriendsDataProvider provider = (FriendsDataProvider) handler.friendsDataProvider.invoke();
        // Each known path calls the matching provider method with the same callback and returns.
        // The result arrives later through onFriendsResult.
        switch (request.uri) {
            case "app://friendsystem/requestAllFriends":
                provider.requestAllFriends(consumer);
                return;
            case "app://friendsystem/requestBestFriends":
                provider.requestBestFriends(consumer);
                return;
            case "app://friendsystem/requestFriendsInCurrentContext":
                provider.requestFriendsInCurrentContext(consumer);
                return;
            case "app://friendsystem/requestFriendsWhoCanUseMySelfie":
                provider.requestFriendsWhoCanUseMySelfie(consumer);
                return;
            case "app://friendsystem/requestPinnedBestFriend":
                provider.requestPinnedBestFriend(consumer);
                return;
            default:
                break;
        }
        // Reached only for an unknown path. The response is emitted at once, without calling any
        // provider method.
        UnsupportedRequestResponse response = new UnsupportedRequestResponse(request, "Unsupported request path");
        emitter.onNext(response);
    }

    public static final void onFriendsResult(CreateEmitter emitter, LensRequest request, FriendsDataProvider.Result result) {
        CreateEmitter defaultEmitter = emitter;
        // Nothing to deliver once the subscriber has gone away.
        if (DisposableHelper2.isDisposed((Disposable) defaultEmitter.get())) {
            return;
        }
        // A success carries the friends list as protobuf bytes with the application/x-protobuf
        // type, plus the request's id and URI.
        if (result instanceof FriendsDataProvider.Result.Success) {
            defaultEmitter.onNext(new RequestResponse(request.id, request.uri, "",
                    FriendsSystem.toProtoBytes(((FriendsDataProvider.Result.Success) result).getFriends()),
                    "application/x-protobuf", null, 96, 0));
            return;
        }
        // Only Success and Failure are handled; any other Result subtype throws
        // NoWhenBranchException instead of emitting.
        if (!(result instanceof FriendsDataProvider.Result.Failure)) {
            throw new NoWhenBranchException();
        }
        // The failure's cause is rendered with String.valueOf, so a null cause appears as the text
        // null.
        defaultEmitter.onNext(new FailedRequestResponse(request,
                "Failed to obtain friends data: "
                + String.valueOf(((FriendsDataProvider.Result.Failure) result).getCause())));
    }
}
