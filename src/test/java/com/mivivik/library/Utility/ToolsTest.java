/*
 * Checks that Tools.isSameMonthInTwoDates answers false, without throwing, when its second date is
 * null.
 */
package com.mivivik.library.Utility;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Date helpers that the basket's delivery dates go through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolsTest {

    @Test
    public void deliveryEndDateWithoutAStartDateIsNotInTheSameMonth() {
        // A null second date counts as not the same month; a thrown exception would also fail this
        // test.
        assertFalse(Tools.isSameMonthInTwoDates("2024-05-20", null));
    }
}
