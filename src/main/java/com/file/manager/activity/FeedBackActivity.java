/*
 * Collects feedback text and an email address, and starts sending only after every check passes.
 * initViews reaches bindListeners through findViews, which caps the text at 400 characters and
 * attaches a text watcher and two click listeners, each given this activity. submitFeedback checks
 * the network, then the text, then email presence, then email format, and shows a Snackbar for the
 * first check that fails; otherwise it runs a FeedBackSubmitTask through AsyncRunner. The static
 * accessors let those listeners, the task and FeedBackHandler read the fields and call the private
 * helpers.
 */
package com.file.manager.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.file.explorer.manager.useful.R;

import org.velvatra.ui.AsyncRunner;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.FeedBackCloseClickListener;
import org.velvatra.ui.FeedBackHandler;
import org.velvatra.ui.FeedBackRequestClickListener;
import org.velvatra.ui.FeedBackSubmitTask;
import org.velvatra.ui.FeedBackTextWatcher;
import org.velvatra.ui.ScreenUtils;

public class FeedBackActivity extends BaseActivity {
    private ImageView sendButton;
    private RelativeLayout submitLayout;
    private EditText contentEdit;
    private EditText emailEdit;

    private Window window;
    private TextView titleText;

    /**
     * Built with this activity; getHandler gives other classes access to it.
     */
    private Handler handler = new FeedBackHandler(this);
    /**
     * Written by setRequestCode and read by getRequestCode.
     */
    private int requestCode;

    @Override
    protected int getLayoutId() {
        return R.layout.d4;
    }

    public static EditText getEmailEdit(FeedBackActivity activity) {
        return activity.emailEdit;
    }

    public static int getRequestCode(FeedBackActivity activity) {
        return activity.requestCode;
    }

    public static EditText getContentEdit(FeedBackActivity activity) {
        return activity.contentEdit;
    }


    private void submitFeedback(int type) {
        boolean isConnected = ScreenUtils.isNetworkConnected();

        // Only the first failing check is reported: with no network, an empty text box gets no
        // message of its own.
        if (!isConnected) {
            showSnackbar(getResources().getString(R.string.iw));
        } else if (TextUtils.isEmpty(contentEdit.getText())) {
            showSnackbar(getResources().getString(R.string.gk));
        } else if (TextUtils.isEmpty(emailEdit.getText())) {
            showSnackbar(getResources().getString(R.string.gm));
        } else if (!isValidEmail(emailEdit.getText().toString().trim())) {
            showSnackbar(getResources().getString(R.string.gl));
        } else {
            // The task gets this activity and can reach the two fields through getContentEdit and
            // getEmailEdit.
            AsyncRunner.execute(new FeedBackSubmitTask(this));
        }
    }

    private boolean isValidEmail(String email) {
        return email.matches("[\\w.]+@\\w+(\\.\\w+)+");
    }

    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    private void showSnackbar(String msg) {
        Snackbar bar = Snackbar.make(getRootView(), msg, Snackbar.LENGTH_LONG);
        // snackbar_text is the design library's id for the Snackbar message view; here it is made
        // white and centered before showing.
        TextView view = (TextView) bar.getView().findViewById(R.id.snackbar_text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        bar.show();
    }

    private void showToast(String msg) {
        // Uses a custom toast view inflated from layout d5, with the message put into its qk
        // TextView.
        Toast toast = new Toast(this);
        View view = View.inflate(this, R.layout.d5, null);
        ((TextView) view.findViewById(R.id.qk)).setText(msg);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static int setRequestCode(FeedBackActivity activity, int code) {
        activity.requestCode = code;
        return code;
    }

    public static TextView getTitleText(FeedBackActivity activity) {
        return activity.titleText;
    }

    public static Handler getHandler(FeedBackActivity activity) {
        return activity.handler;
    }

    public static void submitFeedbackFor(FeedBackActivity activity, int type) {
        activity.submitFeedback(type);
    }

    public static void showSnackbarFor(FeedBackActivity activity, String msg) {
        activity.showSnackbar(msg);
    }

    public static void showToastFor(FeedBackActivity activity, String msg) {
        activity.showToast(msg);
    }

    @Override
    protected void initViews() {
        window = getWindow();
        this.findViews(6145626);
    }

    private void findViews(int requestCode) {
        sendButton = (ImageView) findViewById(R.id.qb);
        contentEdit = (EditText) findViewById(R.id.qd);
        emailEdit = (EditText) findViewById(R.id.qf);
        submitLayout = (RelativeLayout) findViewById(R.id.qh);
        titleText = (TextView) findViewById(R.id.qe);
        this.bindListeners(4564);
    }

    private void bindListeners(int requestCode) {
        sendButton.setOnClickListener(new FeedBackCloseClickListener(this));
        // The length filter stops input beyond 400 characters as the user types or pastes.
        contentEdit.setFilters(new InputFilter[]
                {new InputFilter.LengthFilter(400)});
        contentEdit.addTextChangedListener(new FeedBackTextWatcher(this));
        submitLayout.setOnClickListener(new FeedBackRequestClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The action bar home button closes the screen; any other item goes to the default
            // handling.
            case android.R.id.home:
                this.finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
