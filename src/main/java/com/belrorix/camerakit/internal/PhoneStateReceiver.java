/*
 * On each broadcast, works out a state value with StateTracker.getPhoneType and reports it to the
 * StateTracker. On API 29 and later, when that value is CELLULAR_4G, it instead registers a
 * DisplayInfoListener with TelephonyManager and then unregisters it with LISTEN_NONE. It falls
 * back to a direct dispatch if that throws a RuntimeException.
 */
package com.belrorix.camerakit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class PhoneStateReceiver extends BroadcastReceiver {
    public final StateTracker stateListener;

    public PhoneStateReceiver(StateTracker stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int phoneState = StateTracker.getPhoneType(context);
        if (ApiLevel.sdkVersion >= 29 && phoneState == StateTracker.CELLULAR_4G) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                DisplayInfoListener listener = new DisplayInfoListener(this.stateListener);
                // API 31 and later listen for display info changes, while API 29 and 30 listen for
                // service state instead.
                if (ApiLevel.sdkVersion >= 31) {
                    tm.listen(listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
                } else {
                    tm.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);
                }
                tm.listen(listener, PhoneStateListener.LISTEN_NONE);
            } catch (RuntimeException e) {
                StateTracker.dispatchState(this.stateListener, phoneState);
            }
        } else {
            StateTracker.dispatchState(this.stateListener, phoneState);
        }
    }
}
