package com.selvavia.app;

import com.facebook.FacebookSdk;
import com.mivivik.library.AppStart;

import org.koin.core.context.GlobalContext;

/**
 * The app as its host starts it here: the stand-in servers come up first with the address setting
 * pointing at them. Android runs the merged manifest's content providers, Facebook's
 * FacebookInitProvider among them, before Application.onCreate; Robolectric creates them only later,
 * on first use, so that provider's one step runs first. Each test is a new process to the app, so the
 * previous test's Koin is stopped. Then App as it is.
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        AppStart.servers();
        FacebookSdk.sdkInitialize(this);
        GlobalContext.INSTANCE.stopKoin();
        super.onCreate();
    }
}
