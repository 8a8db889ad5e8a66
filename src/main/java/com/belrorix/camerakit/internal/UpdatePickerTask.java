/*
 * Runnable that installs a picker and reports its connection state, but only while its load
 * balancer is still the helper's current one.
 */
package com.belrorix.camerakit.internal;

/**
 * Publishes a picker to the channel.
 */
public final class UpdatePickerTask implements Runnable {

  public final ResultPicker picker;
  public final LoadBalancerImpl manager;
  public final ConnectionState state;

  public UpdatePickerTask(
      LoadBalancerImpl pickerManager,
      ResultPicker picker,
      ConnectionState state) {
    this.manager = pickerManager;
    this.picker = picker;
    this.state = state;
  }

  @Override
  public final void run() {
    // The identity check drops updates from a load balancer that has since been replaced.
    if (manager == manager.helper.currentLoadBalancer) {
      manager.helper.pickerHolder.update(picker);
      // On SHUTDOWN the picker is still installed, but nothing is logged and the listener is not
      // told.
      if (state != ConnectionState.SHUTDOWN) {
        manager.helper.channelLogger.log(LogLevel.INFO,
            "Entering {0} state with picker: {1}", state, picker);
        manager.helper.stateListener.onStateChange(state);
      }
    }
  }
}
