package com.belrorix.camerakit.internal;

/**
 * Publishes a picker to the channel.
 */
public final class UpdatePickerTask implements Runnable {

  public final SubchannelPicker picker;
  public final LoadBalancerImpl manager;
  public final ConnectivityState state;

  public UpdatePickerTask(
      LoadBalancerImpl pickerManager,
      SubchannelPicker picker,
      ConnectivityState state) {
    this.manager = pickerManager;
    this.picker = picker;
    this.state = state;
  }

  @Override
  public final void run() {
    if (manager == manager.helper.currentLoadBalancer) {
      manager.helper.pickerHolder.update(picker);
      if (state != ConnectivityState.SHUTDOWN) {
        manager.helper.channelLogger.log(ChannelLogLevel.INFO,
            "Entering {0} state with picker: {1}", state, picker);
        manager.helper.stateListener.onStateChange(state);
      }
    }
  }
}
