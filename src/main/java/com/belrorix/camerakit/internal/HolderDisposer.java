/*
 * ItemAction that disposes the Disposable held by each DisposableHolder it handles.
 */
package com.belrorix.camerakit.internal;

public final class HolderDisposer implements ItemAction {
    @Override
    public final void handle(DisposableHolder holder) {
        holder.disposable.dispose();
    }
}
