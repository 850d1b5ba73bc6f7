/*
 * Lists the apps from AppDataHolder in a vertical RecyclerView through an AppSendAdapter that
 * receives this activity. A back button and a send button each get a listener built with this
 * activity. getSelectedPaths returns the selectedPaths list itself, so every caller works on the
 * one list this activity owns.
 */
package com.file.manager.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;

import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.AppSendAdapter;
import org.velvatra.ui.AppSendCancelListener;
import org.velvatra.ui.AppSendConfirmListener;
import org.velvatra.ui.BaseActivity;

public class AppSendSelectActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    private RecyclerView recyclerView;
    private RelativeLayout sendButton;

    private AppSendAdapter listAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Created empty along with the activity and never reassigned. getSelectedPaths returns it as a
     * raw ArrayList.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    public static TextView getTitleText(AppSendSelectActivity activity) {
        return activity.titleText;
    }

    public static ArrayList getSelectedPaths(AppSendSelectActivity activity) {
        return activity.selectedPaths;
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        backButton.setOnClickListener(new AppSendCancelListener(this));

        sendButton.setOnClickListener(new AppSendConfirmListener(this));
    }

    @Override
    protected void bindViews() {
        backButton = (ImageView) findViewById(R.id.f3);
        titleText = (TextView) findViewById(R.id.f6);
        recyclerView = (RecyclerView) findViewById(R.id.fs);
        // A vertical layout manager that is not reversed.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listAdapter = new AppSendAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);

        sendButton = (RelativeLayout) findViewById(R.id.ft);

        // The items are set once here. Nothing in this class sets them again later.
        listAdapter.setItems(AppDataHolder.getInstance().apps);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a4;
    }
}
