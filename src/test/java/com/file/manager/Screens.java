/*
 * Helpers the screen tests call to reach and drive screens under Robolectric. fromMain boots
 * MainActivity, empties its queue of recorded start requests, clicks a card and builds the
 * expected activity from the intent that click recorded. laidOut forces a fixed-size measure and
 * layout so a RecyclerView binds its rows. confirm runs the main looper, then fills and clicks the
 * OK button of the dialog fragment found by tag, then runs the looper again so the click's posted
 * work takes effect.
 */
package com.file.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The steps the screen tests share: opening a screen from the main screen, laying out a list, confirming a dialog. */
final class Screens {
    private Screens() {
    }

    /** Starts the main screen, taps the card and sets up the screen it opens, which must be of the given type. */
    static <T extends Activity> ActivityController<T> fromMain(int cardId, Class<T> type) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each getNextStartedActivity call removes one recorded intent, so this empty loop drains
        // the queue; otherwise the intent read after the click could be one the main screen issued
        // during its own setup.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen started by itself
        }
        main.findViewById(cardId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the captured intent gives the new screen whatever extras the card put on
        // it.
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Measures and lays the list out at 480 wide and the given height, so its rows exist. */
    static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    /** The dialog the screen shows under the tag "", its text field set (when given) and confirmed. */
    static void confirm(Activity activity, String text) {
        // Idling first lets a dialog shown through a posted fragment transaction attach before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        if (text != null) {
            ((EditText) dialog.getView().findViewById(R.id.dlg_input)).setText(text);
        }
        dialog.getView().findViewById(R.id.dlg_ok).performClick();
        // Idling again lets callbacks posted by the OK click run before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
