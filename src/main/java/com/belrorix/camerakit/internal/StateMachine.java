package com.belrorix.camerakit.internal;

/*
 * A channel's idle-mode core. Leaving idle mode makes a load balancer that publishes pickers to
 * the delayed transport and states to the state manager; entering it shuts that balancer down, so
 * what it still publishes is dropped.
 */
public final class StateMachine {
    public final ChannelLogger channelLogger;
    public final PickerHolder delayedTransport = new PickerHolder();
    public final StateManager stateManager = new StateManager();
    public final StateSet inUseStateAggregator = new StateSet();
    public final Object pendingCalls = new Object();
    public LoadBalancerHelper loadBalancerHelper;

    public StateMachine(ChannelLogger channelLogger) {
        this.channelLogger = channelLogger;
    }

    public final void shutdownLoadBalancer(boolean channelIsActive) {
        if (loadBalancerHelper != null) {
            loadBalancerHelper.currentLoadBalancer = null;
            loadBalancerHelper = null;
        }
    }

    public final void exitIdleMode() {
        if (loadBalancerHelper != null || stateManager.state == ConnectionState.SHUTDOWN) {
            return;
        }
        channelLogger.log(LogLevel.INFO, "Exiting idle mode");
        LoadBalancerHelper helper = new LoadBalancerHelper(delayedTransport, channelLogger, stateManager::gotoState);
        helper.currentLoadBalancer = new LoadBalancerImpl(helper);
        loadBalancerHelper = helper;
    }
}
