package com.belrorix.camerakit.internal;

// Listens, for its request, to the remote asset loader once it is made, until it is disposed
// (with the session).
public final class AssetListener extends DisposableObserverBase {
    public volatile RemoteAssetLoader loader;

    public AssetListener(AssetRequest request) {
        super(null, null, Functions.EMPTY_ACTION);
    }

    @Override
    public void onNext(Object value) {
        if (!isDisposed()) {
            this.loader = (RemoteAssetLoader) value;
        }
    }
}
