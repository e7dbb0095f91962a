/*
 * Tests MobyiUtils under Robolectric by changing the shadowed connectivity state and the
 * screen-size resource qualifiers.
 */
package com.selvanor.chocolaterecipes.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobyiUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void isNetworkConnectionNeedsAConnectedActiveNetwork() {
        // Robolectric starts with a connected active network; setting the active network info to
        // null must turn the check false.
        assertTrue(MobyiUtils.isNetworkConnection(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(MobyiUtils.isNetworkConnection(context));
    }

    @Test
    public void isTabletOnlyOnLargeScreens() {
        assertFalse(MobyiUtils.getInstance().isTablet(context));
        // The default configuration is not large, so isTablet is false until the "large" qualifier
        // is applied.
        RuntimeEnvironment.setQualifiers("large");
        assertTrue(MobyiUtils.getInstance().isTablet(context));
    }
}
