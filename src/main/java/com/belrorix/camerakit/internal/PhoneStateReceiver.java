package com.belrorix.camerakit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public final class PhoneStateReceiver extends BroadcastReceiver {
    public final StateTracker stateListener;

    public PhoneStateReceiver(StateTracker stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int phoneState = StateTracker.getPhoneType(context);
        if (ApiLevel.sdkVersion >= 29 && phoneState == 5) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
                DisplayInfoListener listener = new DisplayInfoListener(this.stateListener);
                if (ApiLevel.sdkVersion >= 31) {
                    tm.listen(listener, 0x100000);
                } else {
                    tm.listen(listener, 1);
                }
                tm.listen(listener, 0);
            } catch (RuntimeException e) {
                StateTracker.dispatchState(this.stateListener, phoneState);
            }
        } else {
            StateTracker.dispatchState(this.stateListener, phoneState);
        }
    }
}
