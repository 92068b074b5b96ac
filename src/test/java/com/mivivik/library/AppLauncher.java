package com.mivivik.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the stand-in servers on loopback, the manifest's Application (through the host's HostApp) and
 * the launcher activity under Robolectric, the main looper run while the home page loads, then the deep link
 * opened in the running app; prints the texts on screen and writes a PNG. Not in the default test run (the name matches no surefire include):
 * mvn test -Dtest=AppLauncher [-Dapp.deeplink=LINK] [-Dapp.screenshot=target/screenshot.png] [-Dapp.wait=20] [-Dapp.log=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("app.log")) ShadowLog.stream = System.out;
        System.out.println("Stand-in servers at " + System.getProperty(AppServers.SETTING));
        AppLibMainActivity activity = AppStart.launchAndOpen(System.getProperty("app.deeplink"), 20);
        AppStart.runUntil(() -> false, Integer.getInteger("app.wait", 20));
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("Texts on screen:\n" + AppStart.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.screenshot", "target/screenshot.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out);
    }
}
