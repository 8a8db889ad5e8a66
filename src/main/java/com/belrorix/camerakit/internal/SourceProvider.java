/*
 * Supplies the Source held by a SourceComponentImpl, reading its sourceProvider on each get and
 * passing the result through ProvisionChecks.checkNotNull.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.Source;

public final class SourceProvider implements Provider {

    public final SourceComponent owner;

    public SourceProvider(SourceComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        Source source = (Source) ((SourceComponentImpl) owner).sourceProvider.get();
        return (Source) ProvisionChecks.checkNotNull(source);
    }
}
