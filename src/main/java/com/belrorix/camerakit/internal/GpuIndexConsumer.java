/*
 * Applies each received Integer as the GPU index of an LSCoreManagerWrapper, handing the work to
 * the ComponentHost through postAndAddToDispose instead of calling the wrapper directly.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

public final class GpuIndexConsumer implements Consumer2 {
    public final ComponentHost host;

    public GpuIndexConsumer(ComponentHost componentHost) {
        this.host = componentHost;
    }

    public final void setGpuIndex(Integer index) {
        Checks.checkNotNullParameter(index, "index");
        // index is captured by the lambda, so the value applied is the one passed here whenever
        // the host later runs it.
        this.host.postAndAddToDispose(wrapper -> applyGpuIndex(index, (LSCoreManagerWrapper) wrapper));
    }

    @Override
    public final void accept(Object value) {
        // A non-Integer value fails here with ClassCastException.
        setGpuIndex((Integer) value);
    }

    /**
     * Returns Unit2.INSTANCE so the lambda has a value to yield.
     */
    public static final Unit2 applyGpuIndex(Integer integer, LSCoreManagerWrapper $this$postAndAddToDispose) {
        Checks.checkNotNullParameter($this$postAndAddToDispose, "$this$postAndAddToDispose");
        Checks.checkNotNull(integer);
        $this$postAndAddToDispose.setGpuIndex(integer);
        return Unit2.INSTANCE;
    }
}
