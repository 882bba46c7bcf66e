/*
 * Base class for Robolectric screen tests. Before each test it sets every screen's `isFirst` and
 * the process-globals flag back, so each test runs as in a new process. `start` builds an activity
 * and runs the main looper for 100 ms so the layout polling and activity_create finish. `next`
 * follows the intent a screen started, `view` and `click` find views by tag, and `answer` queues a
 * runnable that presses a button on the next new dialog.
 */
package srsi.isomedic.co.id;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/** Starts the app's screens as the launcher and the app itself do, each test in a freshly started process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void freshProcess() throws Exception {
        // With `isFirst` true again, each screen's `onCreate` builds a new `processBA`.
        for (Class<?> c : new Class<?>[] {main.class, menuutama.class, daftarobat.class, detail.class, bantuan.class}) {
            java.lang.reflect.Field first = c.getDeclaredField("isFirst");
            first.setAccessible(true);
            first.set(null, true);
        }
        // Lets `initializeProcessGlobals` run the process globals again.
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
    }

    /** Lets the main looper run for the given time. */
    static void run(long millis) {
        // Advances the looper clock and runs every task that falls due, including the 5 ms layout
        // polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        run(100);
        return activity;
    }

    static main launch() {
        // The same action, category and component the launcher uses.
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(
                "srsi.isomedic.co.id", "srsi.isomedic.co.id.main");
        return start(main.class, i);
    }

    /** Starts the screen that the given one asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the intent the screen started and checks that it targets the expected class.
        Intent i = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), i.getComponent().getClassName());
        return start(expected, i);
    }

    static View view(Activity a, String name) {
        // The name is the view's tag.
        return a.getWindow().getDecorView().findViewWithTag(name);
    }

    static void click(Activity a, String name) {
        view(a, name).performClick();
        run(100);
    }

    /**
     * Static and kept across tests, so a dialog that stays open is never answered a second time.
     */
    private static final Set<Dialog> answered = new HashSet<>();

    /**
     * Answers the next modal dialog that shows: prepares it, then presses the button. Posted before the call
     * that shows it; until a new dialog shows, it waits at the end of the queue.
     */
    static void answer(int button, Consumer<AlertDialog> prepare) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            int tries;

            @Override
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d == null || !d.isShowing() || answered.contains(d)) {
                    // Reposts itself to the end of the queue up to 1000 times and then stops
                    // without answering.
                    if (++tries < 1000) new Handler(Looper.getMainLooper()).post(this);
                    return;
                }
                answered.add(d);
                // `prepare` runs before the press, so a field or spinner is set before the button
                // reads it.
                prepare.accept((AlertDialog) d);
                ((AlertDialog) d).getButton(button).performClick();
            }
        });
    }

    /** The first view of the given kind under root. */
    static <V extends View> V find(View root, Class<V> kind) {
        // Depth-first in child order, and the root itself counts.
        if (kind.isInstance(root)) return kind.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), kind);
                if (v != null) return v;
            }
        return null;
    }
}
