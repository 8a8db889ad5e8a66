package com.belrorix.camerakit.internal;

// What a load balancer publishes through: the channel's picker, log and state listener.
public final class LoadBalancerHelper {
    public LoadBalancerImpl currentLoadBalancer;
    public final PickerHolder pickerHolder;
    public final ChannelLogger channelLogger;
    public final StateListener stateListener;

    public LoadBalancerHelper(PickerHolder pickerHolder, ChannelLogger channelLogger, StateListener stateListener) {
        this.pickerHolder = pickerHolder;
        this.channelLogger = channelLogger;
        this.stateListener = stateListener;
    }
}
