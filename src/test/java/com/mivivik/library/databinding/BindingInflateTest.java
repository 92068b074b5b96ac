/*
 * Inflates generated view bindings against the build's merged resources under Robolectric. This
 * proves that layouts, view ids and strings resolve without the real App.
 */
package com.mivivik.library.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.view.LayoutInflater;

import com.mivivik.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's resources: a checked-in binding inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the manifest's App compiles
public class BindingInflateTest {

    @Test
    public void mainActivityLayoutBindsItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflating with no parent gives the layout's own root view.
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(app));
        // The root's id shows that the binding inflated the expected layout.
        assertEquals(R.id.main_activity_root, binding.getRoot().getId());
        assertNotNull(binding.layoutRoot);
        assertNotNull(binding.snackbarsHolder);
        // The app name resource is pinned to the value this build ships.
        assertEquals(app.getString(R.string.app_name), "Sklep");
    }

    @Test
    public void productGridTileBindsBothOfItsImages() {
        TemplateGridProductBinding binding = TemplateGridProductBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // The two image fields must be different views, so the tile layout holds two distinct
        // image views.
        assertNotSame(binding.lImage, binding.lImage1);
    }
}
