package com.selvanor.chocolaterecipes;

import android.content.Context;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Points the device data folder that DataBaseHelper names at this test's own data folder, as the
 * two are one on a device (see README).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;

    @Before
    public void linkDeviceDataFolder() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Path link = Paths.get("/data/data/com.selvanor.chocolaterecipes");
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, context.getDataDir().toPath());
    }
}
