/*
 * Work that is started by being handed an emitter to signal completion.
 */
package com.belrorix.camerakit.internal;

public interface CompletionSource {
    void subscribe(CompletionEmitter emitter);
}
