package com.melrevia.duoyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melrevia.duoyu.ui.MainActivity;

import org.junit.Test;

/**
 * The start command (see README): starts stubs/server, launches the app's MAIN/LAUNCHER activity as Android's
 * launcher would, runs the main looper, follows the activities the app starts, and prints each screen shown.
 * Not a test of its own: Surefire's default patterns leave it out; `-Dtest=StartApp` runs it.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        System.out.println("stubs/server at " + server.url());
        Activity current = launchApp();
        // At most 20 one-second steps of the looper clock; the loop also ends once MainActivity is
        // shown.
        for (int seconds = 0; seconds < 20 && !(current instanceof MainActivity); seconds++) {
            final Activity shown = current;
            idleFor(1000);
            // The agreement dialog shows only while the agreement has not been accepted. Tapping
            // it lets the splash go on.
            if (shown.findViewById(R.id.btn_ok) != null && shown.findViewById(R.id.btn_ok).isShown()) {
                print(shown);
                System.out.println("(first run: the agreement dialog waits for the user; tapping 同意 as the user would)");
                shown.findViewById(R.id.btn_ok).performClick();
            }
            if (shadowOf(shown).peekNextStartedActivity() != null) {
                print(shown);
                current = follow(shown);
            }
        }
        final Activity main = current;
        // More than 10 shown texts is taken as the list having loaded.
        waitTicking("the first tab's list", 1000, () -> texts(main.getWindow().getDecorView()).size() > 10);
        idleFor(3000);
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        System.out.println(String.join(" | ", texts(activity.getWindow().getDecorView())));
    }
}
