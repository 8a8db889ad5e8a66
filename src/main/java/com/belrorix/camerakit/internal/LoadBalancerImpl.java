package com.belrorix.camerakit.internal;

// A load balancer of the channel; only the one its helper holds as current may publish pickers.
public final class LoadBalancerImpl {
    public final LoadBalancerHelper helper;

    public LoadBalancerImpl(LoadBalancerHelper helper) {
        this.helper = helper;
    }
}
