/*
 * Runs the app's first screen under Robolectric and advances its main looper one second at a time,
 * so its timer fires. After each step it prints the window title followed by every text view's
 * text in screen order.
 */
package valvadex.ai_Maxicus34.BT_Server;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The start command: shows Screen1 in Robolectric, its host here, as a user would open it, and prints the
 * title and the screen's texts after each second of app time (-Dseconds=N, 3 by default).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Runs the test below through JUnit and turns its outcome into the process exit code: 0 on
     * success, or 1 with the failure traces on standard error.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        // Granted before the activity is built, because the Bluetooth server checks this
        // permission when the screen starts listening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().visible().get();
        for (int second = 1; second <= Integer.getInteger("seconds", 3); second++) {
            // One second of app time: the Clock posts its Timer 1000 ms ahead, so each step fires
            // one tick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            List<TextView> texts = new ArrayList<>();
            collect(screen.findViewById(android.R.id.content), texts);
            // Screen order: line by line (views of a line share their middle), left to right.
            texts.sort(Comparator.comparingInt((TextView view) -> location(view)[1] + view.getHeight() / 2)
                    .thenComparingInt(view -> location(view)[0]));
            StringBuilder line = new StringBuilder(second + "s  title: " + screen.getTitle());
            texts.forEach(view -> line.append("  |  ").append(view.getText()));
            System.out.println(line);
        }
    }

    private static int[] location(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Depth-first walk of the view tree. Buttons and check boxes are TextView subclasses, so their
     * labels are collected too, and the children of a text view are never visited.
     */
    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
