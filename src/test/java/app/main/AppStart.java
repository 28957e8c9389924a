/*
 * Launches the app from its launcher intent under Robolectric and follows each activity it starts.
 * Each started intent's activity is built, resumed and idled, its visible non-empty texts are
 * printed depth first, and it is collected. The loop then polls the shadow application for the
 * next started activity every 50 ms. It ends only when five seconds pass with no new activity, so
 * screens opened by delayed tasks are still caught.
 */
package app.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app as the launcher would, under Robolectric, and prints each screen it reaches
 * with the texts on it. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        run(System.out);
    }

    /** Follows every activity the app starts until none is left to follow; returns them. */
    public static List<Activity> run(PrintStream out) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> screens = new ArrayList<>();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Quiet window: polling continues until five seconds pass without a new activity, and each
        // new screen restarts the window.
        long quietUntil = System.currentTimeMillis() + 5_000;
        while (next != null || System.currentTimeMillis() < quietUntil) {
            if (next != null) {
                // Resolves the activity class from the intent's explicit component name and
                // narrows it to Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                out.println("== " + type.getSimpleName());
                printTexts(screen.getWindow().getDecorView(), out);
                screens.add(screen);
                quietUntil = System.currentTimeMillis() + 5_000;
            }
            // The sleep gives background threads time to post their results before the main looper
            // is idled again.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // followed once.
            next = shadowOf(app).getNextStartedActivity();
        }
        return screens;
    }

    private static void printTexts(View view, PrintStream out) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
