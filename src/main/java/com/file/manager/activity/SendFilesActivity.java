/*
 * Scans for Wi-Fi networks, lists up to five of them and sends the selected files after joining
 * one. initData registers a scan-results receiver, binds FileSenderService, reads the file paths
 * from the launching intent, totals their size and starts a scan. Results stored through
 * setScanResults are shown in five slots by showNetworks. connectWifi joins a network and, if
 * reconnecting succeeds, sends the first path; advanceOrFinish then sends each following path in
 * turn before opening SendFileDetailActivity. Static accessors expose private views and state to
 * code outside the class, and onDestroy detaches the send listener, unbinds the service and
 * unregisters the receiver.
 */
package com.file.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.file.explorer.manager.useful.R;
import com.file.manager.sendfilecore.service.FileSenderService;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.velvatra.ui.AppContext;
import org.velvatra.ui.BackClickListener;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.FileSendListener;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.ReceivedFileInfo;
import org.velvatra.ui.RefreshClickListener;
import org.velvatra.ui.ScanResultsReceiver;
import org.velvatra.ui.SendAnimationListener;
import org.velvatra.ui.SendCallbacks;
import org.velvatra.ui.SendProgressListener;
import org.velvatra.ui.SenderServiceConnection;
import org.velvatra.ui.Slot1ClickListener;
import org.velvatra.ui.Slot2ClickListener;
import org.velvatra.ui.Slot3ClickListener;
import org.velvatra.ui.Slot4ClickListener;
import org.velvatra.ui.Slot5ClickListener;
import org.velvatra.ui.UserSettings;

public class SendFilesActivity extends BaseActivity {
    private ImageView backButton;
    private LottieAnimationView sendAnimation;
    private RelativeLayout resultLayout;
    private TextView refreshButton;
    private LinearLayout slot1Layout;
    private TextView slot1Text;
    private LinearLayout slot2Layout;
    private TextView slot2Text;
    private LinearLayout slot3Layout;
    private TextView slot3Text;
    private LinearLayout slot4Layout;
    private TextView slot4Text;
    private LinearLayout slot5Layout;
    private TextView slot5Text;
    private TextView statusText;
    /**
     * Stays null until setSenderService stores a value; onDestroy uses null to decide whether to
     * detach and unbind.
     */
    private FileSenderService senderService;
    private ScanResultsReceiver receiver;
    private WifiManager wifiManager;
    /**
     * Latest scan results as stored through setScanResults; showNetworks reads at most the first
     * five.
     */
    private List<ScanResult> scanResults;
    /**
     * Readable combined size of all selected files, computed once in initData and attached
     * unchanged to every file sent.
     */
    private String fileSizeText;
    private List<String> filePaths;
    /**
     * Index into filePaths of the file being sent; connectWifi resets it to 0 and advanceOrFinish
     * moves it forward by one.
     */
    private int currentIndex;
    /**
     * Reset to 0 by every startScan; in this class only nextSentCount and getSentCount otherwise
     * touch it.
     */
    private int sentCount;
    private String receiverName;

    /**
     * Both objects are created during field initialisation with this activity, so they already
     * exist when initData binds the service with serviceConnection.
     */
    private FileSendListener listener = new SendProgressListener(this);

    private ServiceConnection serviceConnection = new SenderServiceConnection(this);

    /**
     * Static accessors and setters taking the instance give outside code access to private views
     * and state; each setter returns the value it stored.
     */
    public static RelativeLayout getResultLayout(SendFilesActivity instance) {
        return instance.resultLayout;
    }
    
    public static TextView getSlot1Text(SendFilesActivity instance) {
        return instance.slot1Text;
    }
    
    public static WifiManager getWifiManager(SendFilesActivity instance) {
        return instance.wifiManager;
    }
    
    public static TextView getSlot5Text(SendFilesActivity instance) {
        return instance.slot5Text;
    }
    
    public static TextView getSlot2Text(SendFilesActivity instance) {
        return instance.slot2Text;
    }
    
    public static void triggerScan(SendFilesActivity instance) {
        instance.startScan();
    }
    
    public static TextView getStatusText(SendFilesActivity instance) {
        return instance.statusText;
    }
    
    public static LottieAnimationView getSendAnimation(SendFilesActivity instance) {
        return instance.sendAnimation;
    }
    
    public static void updateNetworkList(SendFilesActivity instance) {
        instance.showNetworks();
    }
    
    public static FileSenderService setSenderService(SendFilesActivity instance, FileSenderService value) {
        instance.senderService = value;
        return value;
    }
    
    public static TextView getSlot3Text(SendFilesActivity instance) {
        return instance.slot3Text;
    }
    
    public static TextView getSlot4Text(SendFilesActivity instance) {
        return instance.slot4Text;
    }
    
    public static FileSendListener getListener(SendFilesActivity instance) {
        return instance.listener;
    }
    
    public static ServiceConnection getServiceConnection(SendFilesActivity instance) {
        return instance.serviceConnection;
    }
    
    public static void advanceFile(SendFilesActivity instance) {
        instance.advanceOrFinish();
    }
    
    public static List getScanResults(SendFilesActivity instance) {
        return instance.scanResults;
    }
    
    /**
     * Post-increment returns the count before adding one, e.g. with sentCount 2 it returns 2 and
     * leaves 3.
     */
    public static int nextSentCount(SendFilesActivity instance) {
        return instance.sentCount++;
    }
    
    public static void bindSenderService(SendFilesActivity instance, Class serviceClass, ServiceConnection conn) {
        instance.bindToService(serviceClass, conn);
    }
    
    public static void connectToWifi(SendFilesActivity instance, String ssid, String password) {
        instance.connectWifi(ssid, password);
    }
    
    public static FileSenderService getSenderService(SendFilesActivity instance) {
        return instance.senderService;
    }
    
    public static String setReceiverName(SendFilesActivity instance, String value) {
        instance.receiverName = value;
        return value;
    }
    
    public static int getSentCount(SendFilesActivity instance) {
        return instance.sentCount;
    }
    
    public static List setScanResults(SendFilesActivity instance, List value) {
        instance.scanResults = value;
        return value;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.at;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.f3);
        // The animation is loaded from assets and set to loop, so it repeats for as long as it is
        // played; startScan starts it.
        sendAnimation = (LottieAnimationView) findViewById(R.id.i1);
        // Set animation
        sendAnimation.setAnimation("send.json");
        sendAnimation.setImageAssetsFolder("image_send");
        sendAnimation.loop(true);

        resultLayout = (RelativeLayout) findViewById(R.id.ji);

        refreshButton = (TextView) findViewById(R.id.jj);

        slot1Layout = (LinearLayout) findViewById(R.id.j9);
        slot1Text = (TextView) findViewById(R.id.j_);

        slot2Layout = (LinearLayout) findViewById(R.id.ja);
        slot2Text = (TextView) findViewById(R.id.jb);

        slot3Layout = (LinearLayout) findViewById(R.id.jc);
        slot3Text = (TextView) findViewById(R.id.jd);

        slot4Layout = (LinearLayout) findViewById(R.id.je);
        slot4Text = (TextView) findViewById(R.id.jf);

        slot5Layout = (LinearLayout) findViewById(R.id.jg);
        slot5Text = (TextView) findViewById(R.id.jh);

        // All five slots start hidden; showNetworks shows only as many as there are scan results.
        slot1Layout.setVisibility(View.GONE);
        slot2Layout.setVisibility(View.GONE);
        slot3Layout.setVisibility(View.GONE);
        slot4Layout.setVisibility(View.GONE);
        slot5Layout.setVisibility(View.GONE);

        statusText = (TextView) findViewById(R.id.jk);
    }

    @Override
    protected void initData() {
        super.initData();

        // The receiver is registered before startScan at the end of this method, so the
        // scan-results broadcast that the scan triggers can reach it.
        receiver = new ScanResultsReceiver(this);
        registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        // Bind sending service
        bindToService(FileSenderService.class, serviceConnection);
        
        // The loop below calls filePaths.size() without a null check, so the launching intent must
        // carry this extra.
        filePaths = (List<String>) getIntent().getSerializableExtra(IntentExtras.EXTRA_SELECTED_FILES);

        // Calculate file size
        long tempFileSize = 0;
        // Sums in.available() for each existing file; any exception is swallowed, so a file that
        // cannot be opened adds nothing, e.g. files of 1000 and 2048 bytes plus a missing one give
        // 3048.
        for (int i = 0; i < filePaths.size(); i++) {
            try {
                File tempFile = new File(filePaths.get(i));
                if (tempFile.exists())
                    try (FileInputStream in = new FileInputStream(tempFile)) {
                        tempFileSize += in.available();
                    }
            } catch (Throwable ignore) {
            }
        }

        // Formatted once here; sendFile attaches this same text to every file of the batch.
        fileSizeText = Formatter.formatFileSize(AppContext.getContext(), tempFileSize);

        startScan();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Refresh
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        // Back
        backButton.setOnClickListener(new BackClickListener(this));

        // Send animation
        sendAnimation.addAnimatorListener(new SendAnimationListener(this));

        // Slot 1
        slot1Layout.setOnClickListener(new Slot1ClickListener(this));

        // Slot 2
        slot2Layout.setOnClickListener(new Slot2ClickListener(this));

        // Slot 3
        slot3Layout.setOnClickListener(new Slot3ClickListener(this));

        // Slot 4
        slot4Layout.setOnClickListener(new Slot4ClickListener(this));

        // Slot 5
        slot5Layout.setOnClickListener(new Slot5ClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is cleared before unbinding, so the service no longer holds a listener
        // pointing into this activity; both steps run only if a service was ever stored.
        if (senderService != null) {
            senderService.setSendListener(null);
            unbindService(serviceConnection);
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; ignoring it lets destruction finish.
        try {
            unregisterReceiver(receiver);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Slot n shows result n-1 and slots past the result count are hidden, e.g. three results show
     * slots 1 to 3 and hide 4 and 5, while six or more still show only the first five. Null or
     * empty results return early and leave the slots as they were. Each label drops the first ten
     * characters of the SSID, so every listed SSID must be at least ten characters long or
     * substring throws.
     */
    private void showNetworks() {
        // Show result
        if (scanResults == null || scanResults.size() == 0) {
            return;
        } else if (scanResults.size() == 1) {
            slot1Layout.setVisibility(View.VISIBLE);
            slot1Text.setText(scanResults.get(0).SSID.substring(10));

            slot2Layout.setVisibility(View.GONE);
            slot3Layout.setVisibility(View.GONE);
            slot4Layout.setVisibility(View.GONE);
            slot5Layout.setVisibility(View.GONE);
        } else if (scanResults.size() == 2) {
            slot1Layout.setVisibility(View.VISIBLE);
            slot1Text.setText(scanResults.get(0).SSID.substring(10));

            slot2Layout.setVisibility(View.VISIBLE);
            slot2Text.setText(scanResults.get(1).SSID.substring(10));

            slot3Layout.setVisibility(View.GONE);
            slot4Layout.setVisibility(View.GONE);
            slot5Layout.setVisibility(View.GONE);
        } else if (scanResults.size() == 3) {
            slot1Layout.setVisibility(View.VISIBLE);
            slot1Text.setText(scanResults.get(0).SSID.substring(10));

            slot2Layout.setVisibility(View.VISIBLE);
            slot2Text.setText(scanResults.get(1).SSID.substring(10));

            slot3Layout.setVisibility(View.VISIBLE);
            slot3Text.setText(scanResults.get(2).SSID.substring(10));

            slot4Layout.setVisibility(View.GONE);
            slot5Layout.setVisibility(View.GONE);
        } else if (scanResults.size() == 4) {
            slot1Layout.setVisibility(View.VISIBLE);
            slot1Text.setText(scanResults.get(0).SSID.substring(10));

            slot2Layout.setVisibility(View.VISIBLE);
            slot2Text.setText(scanResults.get(1).SSID.substring(10));

            slot3Layout.setVisibility(View.VISIBLE);
            slot3Text.setText(scanResults.get(2).SSID.substring(10));

            slot4Layout.setVisibility(View.VISIBLE);
            slot4Text.setText(scanResults.get(3).SSID.substring(10));

            slot5Layout.setVisibility(View.GONE);
        } else {
            slot1Layout.setVisibility(View.VISIBLE);
            slot1Text.setText(scanResults.get(0).SSID.substring(10));

            slot2Layout.setVisibility(View.VISIBLE);
            slot2Text.setText(scanResults.get(1).SSID.substring(10));

            slot3Layout.setVisibility(View.VISIBLE);
            slot3Text.setText(scanResults.get(2).SSID.substring(10));

            slot4Layout.setVisibility(View.VISIBLE);
            slot4Text.setText(scanResults.get(3).SSID.substring(10));

            slot5Layout.setVisibility(View.VISIBLE);
            slot5Text.setText(scanResults.get(4).SSID.substring(10));
        }
    }

    /**
     * Restarts discovery: shows the looping animation, hides earlier results, resets sentCount,
     * turns Wi-Fi on if it is off and requests a scan. Results arrive later through the receiver
     * registered in initData, not from this call.
     */
    private void startScan() {
        sendAnimation.playAnimation();

        // Visible animation
        sendAnimation.setVisibility(View.VISIBLE);

        // Hide result layout
        resultLayout.setVisibility(View.GONE);

        // Reset sent count
        sentCount = 0;

        // The manager is stored here and used later by createWifiConfig, findConfiguredNetwork and
        // connectWifi, so startScan must have run before any of them.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }

        wifiManager.startScan();
    }

    /**
     * Builds a configuration for SSID: type 0 is open, 1 is WEP with the password as key 0, and 2
     * is WPA-PSK allowing TKIP and CCMP; any other type leaves key management empty. Any saved
     * network with the same SSID is removed first, so the caller's addNetwork adds a fresh entry.
     */
    private WifiConfiguration createWifiConfig(String SSID, String password, int type) {
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.allowedAuthAlgorithms.clear();
        configuration.allowedGroupCiphers.clear();
        configuration.allowedKeyManagement.clear();
        configuration.allowedPairwiseCiphers.clear();
        configuration.allowedProtocols.clear();

        // Configuration SSIDs and keys are stored wrapped in double quotes, e.g. MyNet becomes
        // "MyNet"; the key fields below use the same quoting.
        configuration.SSID = "\"" + SSID + "\"";

        WifiConfiguration currentConfiguration = findConfiguredNetwork(SSID);

        if (currentConfiguration != null) {
            wifiManager.removeNetwork(currentConfiguration.networkId);
        }

        if (type == 0) {
            // No password
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 1) {
            // WEP
            configuration.hiddenSSID = true;
            configuration.wepKeys[0] = "\"" + password + "\"";
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            configuration.wepTxKeyIndex = 0;
        } else if (type == 2) {
            // WPA
            configuration.preSharedKey = "\"" + password + "\"";
            configuration.hiddenSSID = true;
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            configuration.status = WifiConfiguration.Status.ENABLED;
        }

        return configuration;
    }

    /**
     * Linear search of the saved networks for the quoted SSID; returns the first match, or null
     * once the iterator runs out.
     */
    private WifiConfiguration findConfiguredNetwork(String SSID) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        Iterator<WifiConfiguration> iterator = configuredNetworks.iterator();

        WifiConfiguration configuredNetwork;

        do {
            if (!iterator.hasNext()) {
                return null;
            }

            configuredNetwork = iterator.next();
        } while (!configuredNetwork.SSID.equals("\"" + SSID + "\""));

        return configuredNetwork;
    }

    /**
     * A null or empty password selects type 0 (open) and any other selects type 2 (WPA).
     * enableNetwork with true also disables the other saved networks while connecting.
     */
    private void connectWifi(String SSID, String password) {
        int networkId = -1;
        if (TextUtils.isEmpty(password)) {
            // No password
            networkId = wifiManager.addNetwork(createWifiConfig(SSID, password, 0));
        } else {
            // Have password
            networkId = wifiManager.addNetwork(createWifiConfig(SSID, password, 2));
        }

        wifiManager.enableNetwork(networkId, true);

        boolean result = wifiManager.reconnect();

        // Send file
        if (result && filePaths != null && filePaths.size() > 0) {
            currentIndex = 0;
            sendFile(filePaths.get(currentIndex));
        }
    }

    /**
     * Called once a file has been sent: sends the next file while any remain; once the last path
     * has been sent it opens the detail screen and finishes.
     */
    private void advanceOrFinish() {
        // With n paths, indices 0 to n-1 are sent in order, e.g. for 3 paths, after index 2 the
        // test 2 < 2 fails and the detail screen opens.
        if (filePaths != null && currentIndex < filePaths.size() - 1) {
            currentIndex++;

            sendFile(filePaths.get(currentIndex));
        } else {
            // Navigate to detail
            ArrayList<String> paths = new ArrayList<>();
            // Copied into an ArrayList so the Serializable overload of putExtra can carry it.
            for (int i = 0; i < filePaths.size(); i++) {
                paths.add(filePaths.get(i));
            }

            Intent intent = new Intent(SendFilesActivity.this, SendFileDetailActivity.class);
            // receiverName is whatever setReceiverName stored last, or null if it was never set.
            intent.putExtra(IntentExtras.EXTRA_TITLE, receiverName);
            intent.putExtra(IntentExtras.EXTRA_FILES, paths);

            startActivity(intent);
            // finish removes this screen, so going back from the detail screen does not return
            // here.
            finish();
        }
    }

    /**
     * An empty path or a file that no longer exists is skipped, and no send is started for it.
     */
    private void sendFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                ReceivedFileInfo receivedFileInfo = new ReceivedFileInfo(file);
                // Size and count describe the whole batch rather than this file: the total size
                // text from initData and filePaths.size().
                receivedFileInfo.setTotalSize(fileSizeText);
                receivedFileInfo.setSenderName(UserSettings.getInstance().getUserName());

                // Total number of files
                receivedFileInfo.setFileCount(filePaths.size());

                FileSenderService.startSending(
                    SendFilesActivity.this,
                    receivedFileInfo,
                    SendCallbacks.create(SendFilesActivity.this)
                );
            }
        }
    }
}
