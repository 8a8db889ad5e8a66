/*
 * Told by the telephony service what an LTE connection is shown as: NR over LTE (5G NSA) counts as
 * 5G, anything else stays 4G.
 */
package com.belrorix.camerakit.internal;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoListener extends PhoneStateListener {
    public final StateTracker tracker;

    public DisplayInfoListener(StateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        StateTracker.dispatchState(tracker, nr ? StateTracker.CELLULAR_5G_NSA : StateTracker.CELLULAR_4G);
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        StateTracker.dispatchState(tracker, StateTracker.CELLULAR_4G);
    }
}
