/*
 * Runs a keyword search and shows its results. initData reads EXTRA_KEYWORD, closes the screen
 * when it is null or empty, and hands a SearchLoadTask built with this activity and the keyword to
 * AsyncRunner.execute. The loading GIF starts in initViews. The adapter, recycler view, title, GIF
 * drawable and empty, loading and tip layouts are exposed through static accessors to code outside
 * the class. showTipLayout shows the tip and schedules its hiding on a main-looper handler.
 */
package com.file.manager.activity;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import org.velvatra.ui.SearchLoadTask;
import org.velvatra.ui.SearchBackListener;
import org.velvatra.ui.SearchTipHideTask;
import org.velvatra.ui.SearchResultAdapter;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.AsyncRunner;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SearchResultActivity extends BaseActivity {
    private ImageView backIcon;
    private TextView titleText;
    private RelativeLayout emptyLayout;
    private RelativeLayout tipLayout;
    private RelativeLayout loadingLayout;
    private GifImageView loadingGif;
    private GifDrawable gifDrawable;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SearchResultAdapter resultAdapter;

    /**
     * Uses the main looper explicitly, so the hide task runs on the UI thread whichever thread
     * builds this activity.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static RelativeLayout getEmptyLayout(SearchResultActivity activity) {
        return activity.emptyLayout;
    }

    public static SearchResultAdapter getResultAdapter(SearchResultActivity activity) {
        return activity.resultAdapter;
    }

    public static TextView getTitleText(SearchResultActivity activity) {
        return activity.titleText;
    }

    public static RelativeLayout getTipLayout(SearchResultActivity activity) {
        return activity.tipLayout;
    }

    /**
     * Lets code outside the class show the tip with its two-second timer.
     */
    public static void requestShowTipLayout(SearchResultActivity activity) {
        activity.showTipLayout();
    }

    public static RecyclerView getRecyclerView(SearchResultActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Returns the same drawable that initViews already started.
     */
    public static GifDrawable getGifDrawable(SearchResultActivity activity) {
        return activity.gifDrawable;
    }

    public static RelativeLayout getLoadingLayout(SearchResultActivity activity) {
        return activity.loadingLayout;
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findViewById(R.id.f3);
        titleText = (TextView) findViewById(R.id.j5);
        emptyLayout = (RelativeLayout) findViewById(R.id.j6);
        tipLayout = (RelativeLayout) findViewById(R.id.h0);
        loadingLayout = (RelativeLayout) findViewById(R.id.j7);

        loadingGif = (GifImageView) findViewById(R.id.j8);
        // The drawable set by the layout must be a GifDrawable, or this cast throws. Playback starts
        // while the screen is being built.
        gifDrawable = (GifDrawable) loadingGif.getDrawable();
        gifDrawable.start();
        recyclerView = (RecyclerView) findViewById(R.id.fs);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Starts with null data, and nothing in this class sets its data later.
        resultAdapter = new SearchResultAdapter(this, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(resultAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backIcon.setOnClickListener(new SearchBackListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.as;
    }

    @Override
    protected void initData() {
        super.initData();
        final String keyword = getIntent().getStringExtra(IntentExtras.EXTRA_KEYWORD);
        // isEmpty is true both for a missing extra and for a zero-length string, and then the
        // screen closes without searching. The return keeps the task from starting after finish.
        if (TextUtils.isEmpty(keyword)) {
            finish();
            return;
        }
        // This is the only place the search starts.
        AsyncRunner.execute(new SearchLoadTask(this, keyword));
    }

    private void showTipLayout() {
        tipLayout.setVisibility(View.VISIBLE);
        // Hidden again by SearchTipHideTask after 2000 ms. A repeat call replaces the pending task.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new SearchTipHideTask(this), 2000);
    }
}
