/*
 * Maps each non-null ProcessorResult to whatever the holder's source returns when chained with a
 * ProcessorResultWrapper around that result.
 */
package com.belrorix.camerakit.internal;

public final class ProcessorResultMapper implements Function {
    public final ProcessorHolder holder;

    public ProcessorResultMapper(ProcessorHolder processorHolder) {
        this.holder = processorHolder;
    }

    @Override // com.belrorix.camerakit.internal.Function
    public final Object apply(Object obj) {
        ProcessorResult processorResult = (ProcessorResult) obj;
        Checks.checkNotNullParameter(processorResult, "processorResult");
        return this.holder.source.chain(new ProcessorResultWrapper(processorResult));
    }
}
