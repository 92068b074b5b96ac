package com.mivivik.library.Rest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivivik.library.Events.states.AppInternetStateCheckListener;
import com.inverce.mod.events.Event;

/**
 * Registered for CONNECTIVITY_ACTION by AppLibApplication: tells the AppInternetStateCheckListener
 * listeners whether the device is online after each connectivity change.
 */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(NetUtil.isDeviceOnline(context));
    }
}
