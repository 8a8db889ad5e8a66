/*
 * Moves the channel state machine into idle, but only while a load balancer helper exists. It
 * shuts that balancer down, clears the delayed transport's picker, logs the change and switches
 * the state to IDLE. It then checks whether the pending calls or the delayed transport are still
 * marked in use.
 */
package com.belrorix.camerakit.internal;

public final class IdleStateRunnable implements Runnable {
    public final StateMachine stateMachine;

    public IdleStateRunnable(StateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StateMachine stateMachine = this.stateMachine;
        if (stateMachine.loadBalancerHelper != null) {
            stateMachine.shutdownLoadBalancer(true);
            stateMachine.delayedTransport.update((ResultPicker) null);
            stateMachine.channelLogger.log(LogLevel.INFO, "Entering IDLE state");
            stateMachine.stateManager.gotoState(ConnectionState.IDLE);
            StateSet stateSet = stateMachine.inUseStateAggregator;
            // The loop stops at the first of the two that is in use; when neither is, the machine
            // stays idle.
            Object[] candidates = {stateMachine.pendingCalls, stateMachine.delayedTransport};
            int i = 0;
            while (true) {
                if (i >= 2) {
                    return;
                } else if (stateSet.inUseObjects.contains(candidates[i])) {
                    // Still in use, so leave idle mode right away.
                    stateMachine.exitIdleMode();
                    return;
                } else {
                    i++;
                }
            }
        }
    }
}
