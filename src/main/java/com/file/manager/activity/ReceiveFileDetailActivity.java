/*
 * Shows a titled list of files handed over in the launching Intent. The title comes from
 * EXTRA_TITLE and the list from the serializable EXTRA_FILES, both read in initData after
 * initViews has created the adapter. The back view and the empty-state view each get a listener
 * built with this activity.
 */
package com.file.manager.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;

import org.velvatra.ui.DetailBackListener;
import org.velvatra.ui.DetailSendListener;
import org.velvatra.ui.DetailFileAdapter;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.IntentExtras;

public class ReceiveFileDetailActivity extends BaseActivity {
    private ImageView backIcon;
    private TextView titleText;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DetailFileAdapter detailAdapter;
    private RelativeLayout emptyLayout;

    @Override
    protected void initViews() {
        backIcon = (ImageView) findViewById(R.id.f3);
        titleText = (TextView) findViewById(R.id.jl);
        recyclerView = (RecyclerView) findViewById(R.id.fs);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        detailAdapter = new DetailFileAdapter(this, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(detailAdapter);
        emptyLayout = (RelativeLayout) findViewById(R.id.jm);
    }

    @Override
    protected int getLayoutId() {
        // Same layout as SendFileDetailActivity, so the ids looked up in initViews are shared by
        // both screens.
        return R.layout.au;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backIcon.setOnClickListener(new DetailBackListener(this));
        emptyLayout.setOnClickListener(new DetailSendListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        titleText.setText(getIntent().getStringExtra(IntentExtras.EXTRA_TITLE));
        // The extra must be an ArrayList or absent. A missing extra gives null, which the adapter
        // receives as is.
        ArrayList items = (ArrayList) getIntent().getSerializableExtra(IntentExtras.EXTRA_FILES);
        detailAdapter.setData(items);
    }
}
