/*
 * Resolves the launcher activity from the manifest through the package manager and starts it with
 * its launch intent. It then checks that the activity is ExpoRegister and that the name, email and
 * phone fields and the submit button are shown.
 */
package com.rennevia.inahex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does: the activity that the manifest names for MAIN/LAUNCHER. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherActivityOpensAndShowsTheForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives null when no activity is declared for MAIN/LAUNCHER, which makes the next line
        // fail with NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(ExpoRegister.class, activity.getClass());
        for (int id : new int[]{R.id.edNamePart, R.id.edEmailPart, R.id.edPhone, R.id.btnSubmitExpo}) {
            // isShown is true only if the view and all its ancestors are visible.
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
