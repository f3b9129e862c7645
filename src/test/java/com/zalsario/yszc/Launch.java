/*
 * Drives the launcher activity through steps named in the steps system property, after one first
 * launch as its task root. Each step either clicks or cancels the latest showing alert dialog or
 * starts a new instance, then idles the main looper before show() reports the state. The launched
 * field is replaced by each launch, so every later report reads the newest instance. A report
 * gives either the showing dialog or the next activity that instance started, plus its finishing
 * flag, whether this process was killed, and the stored isFirstStart value in the "base"
 * preferences.
 */
package com.zalsario.yszc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start: plays the phone's part under Robolectric. It taps the app's icon (the package
 * manager's launch intent), then does the given steps and prints what the screen shows after each.
 * Run: mvn -q test -Dtest=Launch -Dsteps=agree,restart
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Used only in the message for an unknown step, so it must list the same names as the branches
     * below.
     */
    private static final String STEPS = "agree, refuse, back, icon, restart";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    private Activity launched;

    @Test
    public void start() throws Exception {
        launch(true);
        show("launch");
        // With no -Dsteps, splitting the empty string gives one empty element, which is skipped,
        // so only the launch is reported. Spaces are not trimmed: "agree, refuse" yields "
        // refuse", which fails as unknown.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("agree")) {
                press(AlertDialog.BUTTON_POSITIVE);
            } else if (step.equals("refuse")) {
                press(AlertDialog.BUTTON_NEGATIVE);
            } else if (step.equals("back")) {
                if (dialog() != null) {
                    dialog().onBackPressed();
                }
            } else if (step.equals("icon")) {
                launch(false);
            } else if (step.equals("restart")) {
                // Restart forgets recorded kills and dialogs, so an earlier refuse or dialog is
                // not reported again. Nothing here clears the "base" preferences, so a stored
                // isFirstStart carries over as it would on a device.
                ShadowProcess.clearKilledProcesses();
                ShadowAlertDialog.reset();
                launch(true);
            } else {
                System.out.println("unknown step '" + step + "'; the steps are: " + STEPS);
                throw new AssertionError("unknown step: " + step);
            }
            // Runs work that the click or launch posted to the main thread, such as a started
            // activity or a kill, before the report.
            shadowOf(Looper.getMainLooper()).idle();
            show(step);
        }
    }

    // A new instance started with the launcher's intent; one that is not its task's root is what
    // Android puts on top when the icon is tapped while the app runs.
    private void launch(boolean taskRoot) throws ClassNotFoundException {
        // The class comes from the manifest's launcher entry. asSubclass throws if that class is
        // not an Activity.
        Class<? extends Activity> named = Class.forName(launchIntent.getComponent().getClassName()).asSubclass(Activity.class);
        // A copy is passed so the instance never shares launchIntent, which every later launch
        // reuses.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(named, new Intent(launchIntent));
        // Set before setup() so that onCreate already sees whether the instance is its task's
        // root.
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        launched = controller.setup().get();
    }

    private static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog stays the latest one, so it is treated as no dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void press(int button) {
        if (dialog() != null) {
            dialog().getButton(button).performClick();
        }
    }

    private void show(String step) {
        System.out.println("after " + step + ":");
        AlertDialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " / "
                    + shadowOf(dialog).getMessage().toString().split("\n")[0] + " / buttons "
                    + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + ", "
                    + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        } else {
            // This takes the intent off Robolectric's queue, so each started activity is reported
            // once.
            Intent started = shadowOf(launched).getNextStartedActivity();
            System.out.println("  no dialog; started: "
                    + (started == null ? "nothing" : started.getComponent().getShortClassName()));
        }
        System.out.println("  launched activity finishing: " + launched.isFinishing()
                + "; process killed: " + ShadowProcess.wasKilled(Process.myPid())
                + "; isFirstStart stored: " + app.getSharedPreferences("base", 0).getAll().get("isFirstStart"));
    }
}
