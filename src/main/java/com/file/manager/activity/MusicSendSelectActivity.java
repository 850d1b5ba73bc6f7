/*
 * Shows the music list from AppDataHolder in a vertical list driven by SelectListAdapter, with a
 * back view and a confirm view each wired to its own listener. The path list and the count text
 * are exposed through static accessors to code outside the class.
 */
package com.file.manager.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;

import org.velvatra.ui.SelectBackListener;
import org.velvatra.ui.SelectConfirmListener;
import org.velvatra.ui.SelectListAdapter;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.AppDataHolder;

public class MusicSendSelectActivity extends BaseActivity {
    /**
     * Starts empty and nothing in this class adds to it. getSelectedPaths returns this live list
     * rather than a copy.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ImageView backIcon;
    private TextView countText;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SelectListAdapter selectAdapter;
    private RelativeLayout confirmLayout;

    public static TextView getCountText(MusicSendSelectActivity activity) {
        return activity.countText;
    }

    public static ArrayList getSelectedPaths(MusicSendSelectActivity activity) {
        return activity.selectedPaths;
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findViewById(R.id.f3);
        countText = (TextView) findViewById(R.id.f6);
        recyclerView = (RecyclerView) findViewById(R.id.fs);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        selectAdapter = new SelectListAdapter(this, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectAdapter);
        confirmLayout = (RelativeLayout) findViewById(R.id.ft);
        // The list is loaded here in initViews and passed without the null or empty check that
        // MusicActivity makes, so the screen stays open either way.
        selectAdapter.setData(AppDataHolder.getInstance().musicList);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backIcon.setOnClickListener(new SelectBackListener(this));
        confirmLayout.setOnClickListener(new SelectConfirmListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b0;
    }
}
