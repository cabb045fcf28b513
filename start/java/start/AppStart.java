/*
 * Runs the app once under Robolectric from a plain main and prints what a user would see. main
 * hands the single start method to JUnit. start serves the config folder, sets the URL properties,
 * builds SplashActivity and advances fake time, printing each new splash text. It then follows to
 * MainActivity and prints the pattern count, the names of the laid-out rows and whether a banner
 * was placed.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretra.development.MainActivity;
import com.galretra.development.R;
import com.galretra.development.SplashActivity;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start: Robolectric is the app's host. It serves the config folder (system property
 * start.config, default start/config) over 127.0.0.1, points the settings at it, launches
 * SplashActivity with MyApplication, advances time, and prints what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
public class AppStart {
    /**
     * Request.method runs only start, through the class's Robolectric runner; the exit code is 0
     * on success and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppStart.class, "start"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs the main looper in steps of fake time, letting background work finish, until done or maxMillis of fake time. */
    public static boolean advance(BooleanSupplier done, long maxMillis, Runnable eachStep) throws InterruptedException {
        // Steps are 50 ms of fake time, so a maxMillis of 30000 gives at most 600 steps; with the
        // 20 ms real sleep per step, that is about 12 s of wall time plus the looper work. done is
        // checked before each step and once after the last.
        for (long t = 0; t < maxMillis; t += 50) {
            if (done.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            eachStep.run();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** The activity the app started last, created and resumed as the system would. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started activity, or null when none is left.
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        try {
            // The intent must name its component; one without a component, such as a plain
            // view-URL intent, cannot be followed here.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        // A relative path, like the default, is resolved against the working directory.
        Path folder = Paths.get(System.getProperty("start.config", "start/config")).toAbsolutePath();
        try (ConfigServer server = new ConfigServer(folder)) {
            // Must come before the splash is built, so that the app reads the local URLs.
            server.pointSettingsHere();
            System.out.println("Serving " + folder + " at " + server.baseUrl);
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity activity = splash.get();
            // A one-element array lets the step lambda remember the last text it printed.
            String[] shown = {""};
            advance(activity::isFinishing, 30_000, () -> {
                String text = activity.percentText.getText().toString();
                if (!text.equals(shown[0])) System.out.println("Splash: " + (shown[0] = text));
            });
            // Ends without failing: a splash that never finishes, or that opens another screen, is
            // only reported.
            if (!activity.isFinishing()) {
                System.out.println("The splash did not finish.");
                return;
            }
            Activity main = follow(activity);
            // instanceof also rejects null, which is what follow returns when nothing was started.
            if (!(main instanceof MainActivity)) {
                System.out.println("The splash finished without opening the main screen.");
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView grid = main.findViewById(R.id.pattern_grid);
            System.out.println("MainActivity: " + grid.getAdapter().getItemCount() + " patterns");
            // getChildCount counts only laid-out rows, which can be fewer than the adapter's
            // count.
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView name = grid.getChildAt(i).findViewById(R.id.pattern_name);
                System.out.println("  " + name.getText());
            }
            ViewGroup banner = main.findViewById(R.id.banner_container);
            System.out.println("Banner placed: " + (banner.getChildCount() > 0 && banner.getVisibility() == View.VISIBLE));
        }
    }
}
