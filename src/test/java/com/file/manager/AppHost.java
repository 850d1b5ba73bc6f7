/*
 * Drives the app screen by screen under Robolectric. Each step advances the main looper by two
 * seconds, takes the activity the current screen started, and builds and sets that activity up. It
 * then prints the new screen's class name and visible texts. A stop on AuthorityActivity is
 * answered by granting both storage permissions and pausing and resuming that screen. An intent
 * with no component is printed and skipped; the walk ends after six steps or when nothing was
 * started.
 */
package com.file.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.file.manager.activity.AuthorityActivity;
import com.file.manager.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here: starts the manifest's launcher activity (MyApp runs first), lets the
 * splash's delay pass and prints each screen it reaches, first without storage access, then with
 * it. Not a test of its own: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() {
        ActivityController<? extends Activity> screen = show(Robolectric.buildActivity(InitActivity.class).setup());
        // The six-step bound keeps a screen that keeps restarting another from looping forever.
        for (int step = 0; step < 6 && screen != null; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            if (next == null && screen.get() instanceof AuthorityActivity) {
                System.out.println("-- storage access granted");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The pause and resume cycle lets the screen act on the new permissions before its
                // next start is read.
                next = shadowOf(screen.pause().resume().get()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null) {
                System.out.println("-- opened outside the app: " + next.getAction() + " " + next.getData());
                // After the outside intent, the screen's following start, if any, is taken as the
                // next in-app screen.
                next = shadowOf(screen.get()).getNextStartedActivity();
            }
            screen = next == null ? null : show(Robolectric.buildActivity(classOf(next), next).setup());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ActivityController<? extends Activity> show(ActivityController<? extends Activity> controller) {
        System.out.println("== " + controller.get().getClass().getSimpleName());
        printTexts(controller.get().getWindow().getDecorView());
        return controller;
    }

    private static void printTexts(View view) {
        // Views that are hidden or gone are skipped together with their whole subtree, so only
        // what the screen shows is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
