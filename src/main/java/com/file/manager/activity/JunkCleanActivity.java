/*
 * Junk-cleaning screen. It starts a JunkScanner and lists the groups held by the CleanManager
 * singleton in a pinned-header expandable list. It totals their sizes into the header text and the
 * clean button, and runs the clean when the button is tapped. onCreate fixes the order: views
 * first, then the scanner setup, which assigns cleanManager, then the list adapter built over
 * cleanManager's groups. One Handler carries the 50 ms update and progress runnables and the
 * delayed result launch. The static accessors and setters at the end let other classes read and
 * change this activity's private state.
 */
package com.file.manager.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.junkclean.PinnedHeaderExpandableListView;
import com.file.manager.junkclean.ProgressButton;

import org.velvatra.ui.AppContext;
import org.velvatra.ui.BackClickListener;
import org.velvatra.ui.BaseCleanActivity;
import org.velvatra.ui.CleanManager;
import org.velvatra.ui.CountdownTimer;
import org.velvatra.ui.GroupClickListener;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.JunkAdapter;
import org.velvatra.ui.JunkGroup;
import org.velvatra.ui.JunkScanner;
import org.velvatra.ui.ProgressRunnable;
import org.velvatra.ui.ResultLaunchRunnable;
import org.velvatra.ui.ScanCallback;
import org.velvatra.ui.ScanCompleteRunnable;
import org.velvatra.ui.ScreenUtils;
import org.velvatra.ui.SelectionChangeListener;
import org.velvatra.ui.SettingsStore;
import org.velvatra.ui.UpdateRunnable;
import org.velvatra.ui.UserSettings;

public class JunkCleanActivity extends BaseCleanActivity implements View.OnClickListener {
    private RelativeLayout headerLayout;
    private PinnedHeaderExpandableListView junkList;
    private ProgressButton cleanButton;
    private TextView sizeText;
    private TextView totalText;
    private TextView selectedText;
    private TextView hintText;
    private JunkAdapter junkAdapter;
    private CleanManager cleanManager;
    private JunkScanner scanner;
    /**
     * Wall-clock milliseconds at which setupScanner started the scanner; 0 until then.
     */
    private long startTime;
    /**
     * Created by the no-argument constructor while the activity is constructed, so it posts to
     * that thread's looper.
     */
    public Handler handler;
    /**
     * Sum of every group's getTotalSize from the last updateSizes call.
     */
    private long totalSize;
    private long selectedSize;
    /**
     * Byte count shown in sizeText and totalText; updateSizes and startCountdown both reset it to
     * totalSize.
     */
    private long displaySize;
    /**
     * cacheSize and bytesCleaned are written only here and through the static setters below.
     */
    private long cacheSize;
    private long bytesCleaned;

    /**
     * One instance of each runnable is built here and reused every time it is posted.
     */
    public Runnable updateRunnable;
    public float progress;
    public Runnable progressRunnable;

    public JunkCleanActivity() {
        handler = new Handler();
        startTime = 0L;
        totalSize = 0L;
        selectedSize = 0L;
        cacheSize = 0L;
        bytesCleaned = 0L;
        displaySize = 0L;
        progress = 0f;
        updateRunnable = new UpdateRunnable(this);
        progressRunnable = new ProgressRunnable(this);
    }

    /**
     * The header's parent must be a LinearLayout, or the cast below throws ClassCastException; the
     * top margin equals the status bar height, so the header starts below that bar.
     */
    private void initViews(int flag) {
        headerLayout = findViewById(R.id.f1);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarHeight();
        headerLayout.setLayoutParams(params);

        ImageView backButton = findViewById(R.id.f3);
        backButton.setOnClickListener(new BackClickListener(this));

        sizeText = findViewById(R.id.h9);
        totalText = findViewById(R.id.h_);
        selectedText = findViewById(R.id.ha);
        hintText = findViewById(R.id.hb);
        junkList = findViewById(R.id.hd);
        cleanButton = findViewById(R.id.hc);
        cleanButton.setOnClickListener(this);

        // One Typeface loaded from the app assets is shared by both size views.
        Typeface typeface = Typeface.createFromAsset(getAssets(), IntentExtras.FONT_PATH);
        sizeText.setTypeface(typeface);
        totalText.setTypeface(typeface);
    }

    private void setupScanner(int flag) {
        cleanManager = CleanManager.getInstance();
        scanner = new JunkScanner(this);

        // The auto-clean flag defaults to true when never stored, giving mode "1"; only a stored
        // false gives "0". start always receives "1", whatever mode was set.
        boolean autoClean = SettingsStore.getBoolean(IntentExtras.KEY_AUTO_CLEAN, true);
        if (autoClean) {
            scanner.setMode("1");
        } else {
            scanner.setMode("0");
        }
        scanner.start("1");
        startTime = System.currentTimeMillis();
    }

    private void setupList(int flag) {
        // Inflating with junkList as parent but attachToRoot false gives the header layout params
        // from the list without adding it as a child; setHeaderView then takes it.
        View headerView = getLayoutInflater().inflate(R.layout.bj, junkList, false);
        junkList.setHeaderView(headerView);

        // Needs cleanManager, so setupScanner must have run first; the adapter is handed whatever
        // list getGroups returns at this moment.
        junkAdapter = new JunkAdapter(cleanManager.getGroups(), getApplicationContext(), junkList);
        junkAdapter.setSelectionChangeListener(new SelectionChangeListener(this));
        junkList.setAdapter(junkAdapter);
        junkAdapter.notifyDataSetChanged();

        junkList.setOnGroupClickListener(new GroupClickListener(this, null));
    }

    private void startScan(int flag) {
        // The null check lets a scan start even if setupScanner has not assigned the manager.
        // reset is called before scan on the same manager, and updateRunnable is first posted 50
        // ms later.
        if (cleanManager == null) {
            cleanManager = CleanManager.getInstance();
        }
        cleanManager.reset();
        cleanManager.scan(this, new ScanCallback(this));
        handler.postDelayed(updateRunnable, 50L);
    }

    private void scheduleProgressUpdate() {
        handler.postDelayed(progressRunnable, 50L);
    }

    /**
     * Walks every group, summing selected and total sizes. Example: groups of 4 MB (1 MB selected)
     * and 6 MB (6 MB selected) give totalSize 10 MB and selectedSize 7 MB. The views then show the
     * 10 MB total, split by formatSizeValue and formatSizeUnit into a number view and a unit view.
     */
    public void updateSizes() {
        long newTotalSize = 0L;
        long newSelectedSize = 0L;

        for (JunkGroup group : cleanManager.getGroups()) {
            newSelectedSize += group.getSelectedSize();
            newTotalSize += group.getTotalSize();
        }

        selectedSize = newSelectedSize;
        totalSize = newTotalSize;
        displaySize = totalSize;

        sizeText.setText(ScreenUtils.formatSizeValue(displaySize));
        totalText.setText(ScreenUtils.formatSizeUnit(displaySize));

        // When the manager is empty, the button keeps its previous text; otherwise it reads string
        // fg followed by the formatted value and unit.
        if (!cleanManager.isEmpty()) {
            String cleanText = AppContext.getContext().getString(R.string.fg) + ScreenUtils.formatSizeValue(displaySize) + ScreenUtils.formatSizeUnit(displaySize);
            cleanButton.setText(cleanText);
        }
    }

    /**
     * ScanCompleteRunnable is posted to the UI thread, so showResult can be called from any
     * thread.
     */
    public void showResult() {
        runOnUiThread(new ScanCompleteRunnable(this));
    }

    @Override
    public void onScanComplete() {
        // Each call runs startScan, which resets the manager and scans again.
        startScan(56);
    }

    public void onCountdownTick(int flag) {
        startCountdown(2465);
    }

    /**
     * Resets displaySize to the last computed totalSize, then starts a CountdownTimer with
     * arguments 700 and 10. onClick posts ResultLaunchRunnable with the same 700 ms delay.
     */
    public void startCountdown(int flag) {
        displaySize = totalSize;
        new CountdownTimer(this, 700L, 10L).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hc:
                // The clean time is stored even when nothing was found; the list work below runs
                // only when the manager has content.
                UserSettings.getInstance().markCleaned();
                SettingsStore.putLong(IntentExtras.KEY_LAST_CLEAN, System.currentTimeMillis());
                if (!cleanManager.isEmpty()) {
                    // The list is collapsed and the selection cleared before the countdown starts
                    // and before clean runs; ResultLaunchRunnable fires 700 ms after the tap.
                    junkList.collapseAll();
                    junkAdapter.clearSelection();
                    onCountdownTick(4654);
                    cleanManager.clean();
                    handler.postDelayed(new ResultLaunchRunnable(this), 700L);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ae);
        initViews(46);
        setupScanner(6546);
        setupList(564);
        scheduleProgressUpdate();
        setupTranslucentStatusBar();
        setupAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Static accessors
    public static PinnedHeaderExpandableListView getJunkList(JunkCleanActivity activity) {
        // These static methods give other classes reach into private fields; each setter below
        // returns the value it stored.
        return activity.junkList;
    }

    public static JunkScanner getScanner(JunkCleanActivity activity) {
        return activity.scanner;
    }

    public static JunkAdapter getJunkAdapter(JunkCleanActivity activity) {
        return activity.junkAdapter;
    }

    public static long getTotalSize(JunkCleanActivity activity) {
        return activity.totalSize;
    }

    public static long getCacheSize(JunkCleanActivity activity) {
        return activity.cacheSize;
    }

    public static long getSelectedSize(JunkCleanActivity activity) {
        return activity.selectedSize;
    }

    public static CleanManager getCleanManager(JunkCleanActivity activity) {
        return activity.cleanManager;
    }

    public static ProgressButton getCleanButton(JunkCleanActivity activity) {
        return activity.cleanButton;
    }

    public static long setBytesCleaned(JunkCleanActivity activity, long bytes) {
        activity.bytesCleaned = bytes;
        return bytes;
    }

    public static long getBytesCleaned(JunkCleanActivity activity) {
        return activity.bytesCleaned;
    }

    public static long setCacheSize(JunkCleanActivity activity, long size) {
        activity.cacheSize = size;
        return size;
    }

    public static TextView getSizeText(JunkCleanActivity activity) {
        return activity.sizeText;
    }

    public static TextView getTotalText(JunkCleanActivity activity) {
        return activity.totalText;
    }

    public static TextView getSelectedText(JunkCleanActivity activity) {
        return activity.selectedText;
    }

    public static long setTotalSize(JunkCleanActivity activity, long size) {
        activity.totalSize = size;
        return size;
    }

    public static long setSelectedSize(JunkCleanActivity activity, long size) {
        activity.selectedSize = size;
        return size;
    }

    public static long setDisplaySize(JunkCleanActivity activity, long size) {
        activity.displaySize = size;
        return size;
    }

    public static long getDisplaySize(JunkCleanActivity activity) {
        return activity.displaySize;
    }

    public static TextView getHintText(JunkCleanActivity activity) {
        return activity.hintText;
    }

    public static long getStartTime(JunkCleanActivity activity) {
        return activity.startTime;
    }
}
