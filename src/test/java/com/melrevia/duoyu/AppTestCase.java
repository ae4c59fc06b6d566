package com.melrevia.duoyu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.melrevia.duoyu.server.DuoyuServer;
import com.melrevia.duoyu.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The app against stubs/server on loopback: starts the server, points duoyu.server at it, drives the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected DuoyuServer server;
    private ExecutorService requests;

    @Before
    public void startServer() {
        server = DuoyuServer.start();
        // Set after the server starts, since its address is known only then. It is cleared again
        // in stopServer.
        System.setProperty("duoyu.server", server.url());
    }

    /**
     * From here on the app's Rx requests (Schedulers.io()) run one at a time in the order made, so their answers come
     * back in that order. For jobs where the app sends two requests for the same data at once (a reward and a reload):
     * the tests tap faster than a user, and answers that cross would leave the screen on the older data.
     */
    protected void answersInOrder() {
        // One thread runs every io() task in submission order, so a second request waits until the
        // first has finished.
        requests = Executors.newSingleThreadExecutor();
        Scheduler inOrder = Schedulers.from(requests);
        // Every Schedulers.io() call made after this gets the same single-thread scheduler, for
        // the rest of the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> inOrder);
    }

    @After
    public void stopServer() {
        // This is set only by answersInOrder. The handler is process-wide, so it is reset before
        // the executor shuts down; otherwise the next test's io() work would go to a stopped
        // executor.
        if (requests != null) {
            RxJavaPlugins.setIoSchedulerHandler(null);
            requests.shutdown();
        }
        System.clearProperty("duoyu.server");
        server.stop();
    }

    /** The server's record of the user whose session the app holds. */
    protected DuoyuServer.User user() {
        return server.userBySession(com.melrevia.duoyu.data.UserUtil.getSessionId());
    }

    /** Runs the main looper (Rx and coroutines answer on other threads) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Each wait has a real-time limit of 15 seconds, whatever the looper clock shows.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // This runs only the main-looper tasks already due and does not move the looper clock,
            // so delayed work waits for idleFor or waitTicking.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // Gives the app's other threads real time to answer before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's delayed work (splash delays, countdowns) run. */
    protected static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen that this activity started (a permission request is the system's, not a screen). */
    protected static Intent nextScreen(Activity from) {
        Intent next;
        do {
            // Each call takes the intent off the queue. Intents without a component are skipped,
            // and the assertion fails when the queue runs out.
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        } while (next.getComponent() == null);
        return next;
    }

    /** Starts, as Android would, the activity that this one asked for. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent next = nextScreen(from);
        try {
            // The cast is unchecked: if the started class is not the caller's T, the
            // ClassCastException comes at the caller's assignment.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, next);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher's part: the manifest's MAIN/LAUNCHER activity, started with its launch intent. */
    protected static Activity launchApp() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melrevia.duoyu");
        assertNotNull("no launcher activity", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches with the agreement accepted and goes on, through the splash, to MainActivity. */
    protected com.melrevia.duoyu.ui.MainActivity launchToMain() {
        // Set before launch so the first screen finds the agreement already accepted.
        SPUtils.putBoolean("is_show_agreement", false);
        Activity loading = launchApp();
        // A user on the server and a stored app config show that the splash's requests have
        // answered.
        waitUntil("login and config", () -> !server.users().isEmpty() && com.melrevia.duoyu.data.AppConfigUtil.getAppConfig() != null);
        Activity current = loading;
        // At most three screens are followed. If MainActivity is still not reached, the cast below
        // fails.
        for (int i = 0; i < 3 && !(current instanceof com.melrevia.duoyu.ui.MainActivity); i++) {
            final Activity from = current;
            // peekNextStartedActivity leaves the intent queued, so follow can still take it.
            waitTicking("the next screen after " + from.getClass().getSimpleName(), 1000,
                    () -> shadowOf(from).peekNextStartedActivity() != null);
            current = follow(from);
        }
        return (com.melrevia.duoyu.ui.MainActivity) current;
    }

    /** The text of the text view with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until a text that the activity shows contains this one. */
    protected static void waitText(Activity activity, String part) {
        // This matches the list's joined text, so a part can also match across two neighbouring
        // texts and the ", " between them.
        waitUntil(part, () -> texts(activity.getWindow().getDecorView()).toString().contains(part));
    }

    /** Waits for the shown view with that text in the activity (the latest popup first) and clicks it. */
    protected static void click(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        waitUntil("a view showing " + text, () -> topViewWithText(root, text) != null);
        // The view is looked up again after the wait. The click goes to the text view itself, not
        // to a clickable parent.
        topViewWithText(root, text).performClick();
    }

    /** A request to the server from outside the app (another device), answering the JSON text. */
    protected String call(String pathAndQuery) {
        // No session is sent with this request. An HTTP error status makes openStream throw, which
        // fails the test.
        try (java.io.InputStream in = new java.net.URL(server.url() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown views under root, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so gone popups and hidden tabs add
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** waitUntil that also moves the looper clock on, for postDelayed work and Rx delays on the main thread. */
    protected static void waitTicking(String what, BooleanSupplier condition) {
        waitTicking(what, 500, condition);
    }

    /** waitTicking in steps of this many milliseconds (short ones for the app's short delays: list loads, videos). */
    protected static void waitTicking(String what, long stepMillis, BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Every check moves the looper clock on by stepMillis first, so simulated time grows
            // with the number of checks, not with real time.
            idleFor(stepMillis);
            return condition.getAsBoolean();
        });
    }

    /** Whether a toast with its own view (blankj's ToastUtils) has shown this text. */
    protected static boolean ownViewToastShown(String text) {
        // Toasts without their own view are passed over. The list holds every toast shown so far
        // in this test.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && topViewWithText(t.getView(), text) != null);
    }

    /** Runs the main looper for this long in real time: the app's own threads (countdowns, reels) count real seconds. */
    protected static void runFor(String what, long millis) {
        long end = System.currentTimeMillis() + millis;
        // This is still bound by waitUntil's 15-second limit: a millis above about 15000 fails as
        // a timeout.
        waitUntil(what, () -> System.currentTimeMillis() > end);
    }

    /** runFor that also moves the looper clock on in steps of stepMillis, for the app's delayed work. */
    protected static void runTickingFor(String what, long millis, long stepMillis) {
        long end = System.currentTimeMillis() + millis;
        // Same 15-second limit as runFor.
        waitTicking(what, stepMillis, () -> System.currentTimeMillis() > end);
    }

    /** Waits, letting delayed work run, for the activity of this type that from started (passing over permission requests). */
    protected static Intent startedActivity(Activity from, Class<?> type) {
        // A one-slot array, since the lambda cannot assign a local.
        Intent[] found = new Intent[1];
        waitTicking("the " + type.getSimpleName(), 100, () -> {
            // Intents of other types taken here are used up and are no longer seen by later
            // nextScreen or startedActivity calls.
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Builds, as Android would, the activity of this type that from started. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, startedActivity(from, type)).setup().get();
    }

    /** The fragment of this type in the activity. */
    protected static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first shown text view with exactly this text under root, or null. */
    protected static TextView viewWithText(View root, String text) {
        return viewWithText(root, text, false);
    }

    /** The last shown text view with exactly this text under root (the latest popup first), or null. */
    protected static TextView topViewWithText(View root, String text) {
        return viewWithText(root, text, true);
    }

    private static TextView viewWithText(View root, String text, boolean lastFirst) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // With lastFirst the children are walked from the last added, so a popup added
                // over the layout is found before the same text beneath it.
                TextView found = viewWithText(group.getChildAt(lastFirst ? group.getChildCount() - 1 - i : i), text, lastFirst);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that holds this view. */
    protected static View listRow(View v) {
        // There must be a RecyclerView above the view; without one, the walk reaches the top of
        // the hierarchy and fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list row that shows this text. */
    protected static View itemWithText(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("no " + text, v);
        return listRow(v);
    }

    /** The view itself or its nearest ancestor that takes clicks. */
    protected static View clickable(View v) {
        // Fails at the top of the hierarchy if nothing on the way has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The topmost popup over the activity (the XPopup stand-in adds them to the content view). */
    protected static View topPopup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child is the newest popup. With no popup shown, this is the activity's own
        // layout.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The newest popup of that type over the activity (the XPopup stand-in adds it to the content view), or null. */
    protected static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    /**
     * MainActivity, CardCollectAct and MachineActivity stay subscribed to the process-wide RxBus after their test
     * (and 100101's prompt counts per day): destroy the activities still alive so they don't answer the next test's
     * posts. Under Robolectric, MainActivity's killProcess in onDestroy is only recorded.
     */
    @After
    public void destroyActivities() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        androidx.test.runner.lifecycle.Stage[] stages = {androidx.test.runner.lifecycle.Stage.RESUMED,
                androidx.test.runner.lifecycle.Stage.PAUSED, androidx.test.runner.lifecycle.Stage.STOPPED};
        // Stages are handled in this order, and each list is copied before use, because the
        // lifecycle calls move activities between stages while the loop runs.
        for (androidx.test.runner.lifecycle.Stage stage : stages) {
            for (Activity activity : new ArrayList<>(androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
                    .getInstance().getActivitiesInStage(stage))) {
                // A resumed activity is paused, stopped and destroyed; a paused one is stopped and
                // destroyed; a stopped one is only destroyed.
                if (stage == androidx.test.runner.lifecycle.Stage.RESUMED) {
                    instrumentation.callActivityOnPause(activity);
                }
                if (stage != androidx.test.runner.lifecycle.Stage.STOPPED) {
                    instrumentation.callActivityOnStop(activity);
                }
                instrumentation.callActivityOnDestroy(activity);
            }
        }
    }
}
