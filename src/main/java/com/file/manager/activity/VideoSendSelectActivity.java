/*
 * Lets the user pick videos to send. It shows AppDataHolder's shared item list in a three-column
 * grid with folder headers, built by the same grouping rule as VideoActivity, through
 * VideoSelectAdapter. selectedPaths and the count label are exposed through static accessors, so
 * the adapter and the send listener share them with this activity. The confirm area sends through
 * SendFilesClickListener, and the back button closes through SendSelectCloseListener. A null
 * shared list does not close this screen; it simply shows an empty grid.
 */
package com.file.manager.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;
import java.util.List;

import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.ImageItem;
import org.velvatra.ui.ImageListItem;
import org.velvatra.ui.SendFilesClickListener;
import org.velvatra.ui.SendSelectCloseListener;
import org.velvatra.ui.VideoSelectAdapter;

public class VideoSendSelectActivity extends BaseActivity {
    /**
     * This class never writes to the list; getSelectedPaths hands the same instance to the adapter
     * and listeners that fill and read it.
     */
    private ArrayList<String> selectedPaths = new ArrayList();
    private VideoSelectAdapter adapter;
    private RecyclerView videoList;
    private GridLayoutManager layoutManager;
    private ImageView backButton;
    private TextView selectedCountText;
    private RelativeLayout confirmLayout;

    // Static accessors for the listener and adapter classes.
    public static TextView getSelectedCountText(VideoSendSelectActivity activity) {
        return activity.selectedCountText;
    }

    public static ArrayList getSelectedPaths(VideoSendSelectActivity activity) {
        return activity.selectedPaths;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b0;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.f3);
        selectedCountText = (TextView) findViewById(R.id.f6);
        videoList = (RecyclerView) findViewById(R.id.fs);
        layoutManager = new GridLayoutManager(this, 3);
        adapter = new VideoSelectAdapter(this, null);
        videoList.setLayoutManager(layoutManager);
        videoList.setAdapter(adapter);
        confirmLayout = (RelativeLayout) findViewById(R.id.ft);
        // A null shared list yields no rows, so the grid opens empty.
        adapter.setItems(buildSections(AppDataHolder.getInstance().items));
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        backButton.setOnClickListener(new SendSelectCloseListener(this));
        confirmLayout.setOnClickListener(new SendFilesClickListener(this));
    }

    /**
     * Emits a header row each time the folder differs from the previous kept item's, then an item
     * row. For folders A, B, B it gives header A, A1, header B, B1, B2. Items with a null or empty
     * folder are skipped.
     */
    private List<ImageListItem> buildSections(List<ImageItem> all) {
        List<ImageListItem> sections = new ArrayList();
        if (all != null) {
            String lastFolder = "";
            for (int i = 0; i < all.size(); i++) {
                ImageItem img = all.get(i);
                if (!TextUtils.isEmpty(img.getFolder())) {
                    if (!img.getFolder().equals(lastFolder)) {
                        lastFolder = img.getFolder();
                        sections.add(new ImageListItem(true, img.getFolder()));
                    }
                    sections.add(new ImageListItem(false, img));
                }
            }
        }
        return sections;
    }
}
