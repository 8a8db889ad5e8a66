package com.belrorix.camerakit.internal;

// Scopes a provider: the first get asks the wrapped provider, every later get returns that instance.
public final class CachingProvider implements Provider {
    private static final Object UNSET = new Object();
    private Provider provider;
    private volatile Object instance = UNSET;

    public CachingProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object current = this.instance;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (this.instance == UNSET) {
                this.instance = this.provider.get();
                this.provider = null;
            }
            return this.instance;
        }
    }
}
