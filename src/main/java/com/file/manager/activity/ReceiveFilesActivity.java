/*
 * Runs the receiving side of a file transfer. initData binds FileReceiverService through a
 * ReceiverConnection, reopens the ReceiveHelper endpoint under a name made of a prefix and the
 * stored nickname, and shows either that nickname or a fixed string. A looping Lottie animation
 * starts as soon as the views are built. The static accessors expose the service reference, bound
 * flag, counter, finished flag, received list, connection and transfer listener to code outside
 * the class. onDestroy detaches the listener, unbinds, closes the endpoint and stops the service.
 */
package com.file.manager.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.file.explorer.manager.useful.R;
import com.file.manager.sendfilecore.service.FileReceiverService;

import java.util.ArrayList;

import org.velvatra.ui.ReceiverConnection;
import org.velvatra.ui.ReceiveTransferCallback;
import org.velvatra.ui.ReceiveBackListener;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.UserSettings;
import org.velvatra.ui.ReceiveConstants;
import org.velvatra.ui.ReceiveHelper;
import org.velvatra.ui.ReceivedFileInfo;
import org.velvatra.ui.TransferListener;

public class ReceiveFilesActivity extends BaseActivity {
    private LottieAnimationView animView;
    private TextView statusText;
    private ImageView backIcon;
    /**
     * Nothing in this class adds to it. getReceivedList returns this live list rather than a copy.
     */
    private ArrayList<ReceivedFileInfo> receivedList = new ArrayList<>();

    private boolean finished;
    /**
     * Starts at 0 and changes only through incrementCounter.
     */
    private int counter;

    private FileReceiverService service;
    private boolean bound;

    /**
     * Created during construction, before initViews and initData run, so the bind in initData and
     * the unbind in onDestroy use the same object.
     */
    private ServiceConnection connection = new ReceiverConnection(this);
    private TransferListener callback = new ReceiveTransferCallback(this);

    public static ServiceConnection getConnection(ReceiveFilesActivity activity) {
        return activity.connection;
    }

    public static ArrayList getReceivedList(ReceiveFilesActivity activity) {
        return activity.receivedList;
    }

    public static int getCounter(ReceiveFilesActivity activity) {
        return activity.counter;
    }

    public static boolean isBound(ReceiveFilesActivity activity) {
        return activity.bound;
    }

    /**
     * Post-increment returns the old value: with counter at 2 it returns 2 and leaves 3.
     */
    public static int incrementCounter(ReceiveFilesActivity activity) {
        return activity.counter++;
    }

    public static boolean isFinished(ReceiveFilesActivity activity) {
        return activity.finished;
    }

    public static LottieAnimationView getAnimView(ReceiveFilesActivity activity) {
        return activity.animView;
    }

    public static FileReceiverService getService(ReceiveFilesActivity activity) {
        return activity.service;
    }

    public static boolean setBound(ReceiveFilesActivity activity, boolean bound) {
        activity.bound = bound;
        return bound;
    }

    public static FileReceiverService setService(ReceiveFilesActivity activity, FileReceiverService service) {
        activity.service = service;
        return service;
    }

    public static TransferListener getCallback(ReceiveFilesActivity activity) {
        return activity.callback;
    }

    public static void requestBindToService(ReceiveFilesActivity activity, Class serviceClass, ServiceConnection connection) {
        activity.bindToService(serviceClass, connection);
    }

    public static boolean setFinished(ReceiveFilesActivity activity, boolean finished) {
        activity.finished = finished;
        return finished;
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findViewById(R.id.f3);
        animView = (LottieAnimationView) findViewById(R.id.i1);
        // Images come from the image_receive assets folder and the animation from receive.json. It
        // loops and starts playing at once.
        animView.setImageAssetsFolder("image_receive");
        animView.setAnimation("receive.json");
        animView.loop(true);
        animView.playAnimation();
        statusText = (TextView) findViewById(R.id.j4);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backIcon.setOnClickListener(new ReceiveBackListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ar;
    }

    @Override
    protected void initData() {
        super.initData();
        bindToService(FileReceiverService.class, connection);
        // An endpoint reported open is closed first, so open is not called on an endpoint that is
        // still open.
        if (ReceiveHelper.isOpened(this)) {
            ReceiveHelper.close(this);
        }
        // On success the nickname is shown, and on failure a fixed string resource.
        if (ReceiveHelper.open(this, ReceiveConstants.NAME_PREFIX + UserSettings.getInstance().getNickName(), ReceiveConstants.PASSWORD)) {
            statusText.setText(UserSettings.getInstance().getNickName());
        } else {
            statusText.setText(getString(R.string.cr));
        }
    }

    /**
     * Closes the endpoint and stops the service. Clearing service makes a later onDestroy skip the
     * listener reset; it still unbinds.
     */
    public void stopReceiving() {
        ReceiveHelper.close(this);
        service = null;
        stopService(new Intent(this, FileReceiverService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is detached first so no transfer events reach this destroyed activity. The
        // connection bound in initData is unbound on every exit.
        if (service != null) {
            service.setTransferListener(null);
        }
        unbindService(connection);
        // Runs last, after the unbind. It closes the endpoint and stops the service on every
        // destroy.
        stopReceiving();
    }
}
