/*
 * Shows a titled file list from the launching Intent, reading EXTRA_TITLE and EXTRA_FILES in
 * initData after initViews has built the adapter. It also turns a file's size into display text
 * for code outside the class through getFormattedSize. The back view and the empty-state view each
 * get a listener built with this activity.
 */
package com.file.manager.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.velvatra.ui.SendDetailBackListener;
import org.velvatra.ui.SendDetailSendListener;
import org.velvatra.ui.SendDetailAdapter;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.AppContext;

public class SendFileDetailActivity extends BaseActivity {
    private ImageView backIcon;
    private TextView titleText;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SendDetailAdapter detailAdapter;
    private RelativeLayout emptyLayout;

    /**
     * Returns an empty string instead of throwing when the size cannot be read, so callers can put
     * the result straight into a text view.
     */
    public static String getFormattedSize(SendFileDetailActivity activity, File file) {
        return activity.formatFileSize(file);
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findViewById(R.id.f3);
        titleText = (TextView) findViewById(R.id.jl);
        recyclerView = (RecyclerView) findViewById(R.id.fs);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        detailAdapter = new SendDetailAdapter(this, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(detailAdapter);
        emptyLayout = (RelativeLayout) findViewById(R.id.jm);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backIcon.setOnClickListener(new SendDetailBackListener(this));
        emptyLayout.setOnClickListener(new SendDetailSendListener(this));
    }

    @Override
    protected int getLayoutId() {
        // Same layout as ReceiveFileDetailActivity, so the ids looked up in initViews are shared.
        return R.layout.au;
    }

    @Override
    protected void initData() {
        super.initData();
        titleText.setText(getIntent().getStringExtra(IntentExtras.EXTRA_TITLE));
        // A missing extra gives null, which the adapter receives as is.
        ArrayList list = (ArrayList) getIntent().getSerializableExtra(IntentExtras.EXTRA_FILES);
        detailAdapter.setData(list);
    }

    /**
     * For an existing file it opens a stream, takes available() as the byte count and formats it
     * with Formatter.formatFileSize and the app context. Try-with-resources closes the stream
     * before the text is returned. A missing file, or any Throwable while opening, reading or
     * formatting, yields the empty string.
     */
    private String formatFileSize(File file) {
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    long fileSize = fis.available();
                    return Formatter.formatFileSize(AppContext.getContext(), fileSize);
                }
            }
        } catch (Throwable e) {
            // size unavailable, fall through to empty text
        }
        return "";
    }
}
