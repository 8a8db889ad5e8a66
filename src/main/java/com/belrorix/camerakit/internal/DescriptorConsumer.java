/*
 * Forwards each non-null Descriptor to the consumer exposed by the component's descriptors(), and
 * fetches that consumer again on every call.
 */
package com.belrorix.camerakit.internal;

public final class DescriptorConsumer implements Consumer2 {
    public final Component component;

    public DescriptorConsumer(Component component) {
        this.component = component;
    }

    @Override // com.belrorix.camerakit.internal.Consumer2
    public final void accept(Object obj) {
        Descriptor descriptor = (Descriptor) obj;
        Checks.checkNotNullParameter(descriptor, "descriptor");
        this.component.descriptors().consumer().accept(descriptor);
    }
}
