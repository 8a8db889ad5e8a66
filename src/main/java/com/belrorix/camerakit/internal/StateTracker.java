/*
 * Keeps the device's current network type (UNKNOWN, OFFLINE, WIFI, the cellular generations,
 * ETHERNET or OTHER), read from the active network and updated by PhoneStateReceiver when
 * connectivity changes.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class StateTracker {
    /**
     * Codes stored in networkType; they are plain ints, and dispatchState does not check that a
     * value is one of them.
     */
    public static final int UNKNOWN = 0;
    public static final int OFFLINE = 1;
    public static final int WIFI = 2;
    public static final int CELLULAR_2G = 3;
    public static final int CELLULAR_3G = 4;
    public static final int CELLULAR_4G = 5;
    public static final int CELLULAR_5G_SA = 6;
    public static final int ETHERNET = 7;
    public static final int OTHER = 8;
    public static final int CELLULAR_5G_NSA = 9;

    /**
     * Volatile so a value written by dispatchState on one thread is seen by readers on others.
     */
    public volatile int networkType = UNKNOWN;

    /**
     * Reads the active network and maps it to a code: no connectivity service, or a
     * SecurityException while reading, gives UNKNOWN, while no active network or one not connected
     * gives OFFLINE.
     */
    public static int getPhoneType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return UNKNOWN;
        }
        NetworkInfo info;
        try {
            info = connectivity.getActiveNetworkInfo();
        } catch (SecurityException noPermission) {
            return UNKNOWN;
        }
        if (info == null || !info.isConnected()) {
            return OFFLINE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            // WiMAX is reported as WIFI, not OTHER.
            case ConnectivityManager.TYPE_WIMAX:
                return WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                // Mobile networks take their code from the subtype; for example an LTE subtype
                // gives CELLULAR_4G, and GPRS gives CELLULAR_2G.
                return cellularType(info.getSubtype());
            default:
                // Any other connection type, such as Bluetooth or VPN, gives OTHER.
                return OTHER;
        }
    }

    private static int cellularType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return CELLULAR_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return CELLULAR_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return CELLULAR_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return CELLULAR_5G_SA;
            // IWLAN, cellular service carried over Wi-Fi, is reported as WIFI.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return WIFI;
            // A subtype not listed gives UNKNOWN, not OTHER, so an unrecognized mobile network
            // counts as unknown.
            default:
                return UNKNOWN;
        }
    }

    /**
     * Static, taking the tracker to update; it only stores the code and notifies nothing.
     */
    public static void dispatchState(StateTracker tracker, int networkType) {
        tracker.networkType = networkType;
    }
}
