/*
 * Checks the first-start consent flow of YSNativeActivity under Robolectric. Each test creates an
 * instance through launch(), which marks it as task root or not before setup() runs its lifecycle.
 * The test then checks the latest dialog, the isFirstStart flag in the "base" preferences, the
 * process kill record and the next started activity. Robolectric resets application state for each
 * test, so the flag starts unset and reads as true through the default given to getBoolean.
 */
package com.zalsario.yszc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class YSNativeActivityTest {

    /**
     * A new test instance is made for each test, so this handle is taken after Robolectric has set
     * up that test's application.
     */
    private final SharedPreferences base = RuntimeEnvironment.getApplication().getSharedPreferences("base", 0);

    private static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalsario.yszc");
    }

    private static YSNativeActivity launch(Intent intent, boolean taskRoot) {
        ActivityController<YSNativeActivity> controller = Robolectric.buildActivity(YSNativeActivity.class, intent);
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        return controller.setup().get();
    }

    private static AlertDialog dialog() {
        // Returns the last dialog even after it was dismissed, and null if none was ever shown,
        // which the returning-user and duplicate tests rely on.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        // Lets the click's posted work, such as starting the player or killing the process, finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStartedPlayer(YSNativeActivity activity) {
        // If nothing was started, this is null and the next line fails with a NullPointerException
        // rather than a clean assertion.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstStartShowsTheConsentDialogAndStartsNothing() {
        YSNativeActivity activity = launch(launcherIntent(), true);
        assertTrue(dialog().isShowing());
        assertEquals("隐私协议", shadowOf(dialog()).getTitle().toString());
        assertEquals("同意", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("拒绝", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeClearsTheFlagAndStartsThePlayer() {
        YSNativeActivity activity = launch(launcherIntent(), true);
        press(AlertDialog.BUTTON_POSITIVE);
        // The default is true, so reading false proves the activity wrote the flag rather than
        // leaving it unset.
        assertFalse(base.getBoolean("isFirstStart", true));
        assertStartedPlayer(activity);
    }

    @Test
    public void refuseKillsTheProcessAndKeepsTheFlag() {
        YSNativeActivity activity = launch(launcherIntent(), true);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(base.getBoolean("isFirstStart", true));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesTheDialogAndChangesNothing() {
        YSNativeActivity activity = launch(launcherIntent(), true);
        dialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // dialog() still returns the cancelled dialog, so this shows that back dismissed it rather
        // than that no dialog exists.
        assertFalse(dialog().isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(base.getBoolean("isFirstStart", true));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void returningUserGoesStraightToThePlayer() {
        // commit() writes synchronously, so the value is stored before the activity reads it on
        // launch.
        base.edit().putBoolean("isFirstStart", false).commit();
        YSNativeActivity activity = launch(launcherIntent(), true);
        assertNull(dialog());
        assertStartedPlayer(activity);
    }

    @Test
    public void duplicateLaunchFinishesOnlyForTheLauncherIntent() {
        // A non-root instance started with the plain launcher intent must finish at once, with no
        // dialog and no player.
        YSNativeActivity duplicate = launch(launcherIntent(), false);
        assertTrue(duplicate.isFinishing());
        assertNull(dialog());
        assertNull(shadowOf(duplicate).getNextStartedActivity());

        // Each call builds a new launch intent, so changing the action here leaves the other
        // variants unaffected.
        Intent otherAction = launcherIntent().setAction(Intent.ACTION_VIEW);
        Intent noAction = launcherIntent().setAction(null);
        // Keeps the component and ACTION_MAIN but drops the launcher category, so the duplicate
        // check must not match it.
        Intent noLauncherCategory = new Intent(Intent.ACTION_MAIN).setComponent(noAction.getComponent());
        for (Intent other : new Intent[] {otherAction, noAction, noLauncherCategory}) {
            assertFalse(launch(other, false).isFinishing());
            // The flag is still unset, so each surviving non-root instance shows the consent
            // dialog.
            assertTrue(dialog().isShowing());
        }
    }
}
