/*
 * Shows the shared images from AppDataHolder in a three-column grid, split by group headers, for
 * choosing images to send. The grouped rows are built once in initViews from imageItems in its
 * stored order, with no sorting here. selectedPaths is handed out by reference through
 * getSelectedPaths. setListeners attaches a back listener and a send-confirm listener, each given
 * this activity.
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
import org.velvatra.ui.SelectImageAdapter;
import org.velvatra.ui.ImageSelectBackListener;
import org.velvatra.ui.SelectSendConfirmListener;

public class ImageSendSelectActivity extends BaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private RecyclerView recyclerView;

    private RelativeLayout sendLayout;
    private GridLayoutManager gridLayoutManager;
    private SelectImageAdapter imageAdapter;
    /**
     * Shared by reference through getSelectedPaths, so changes made through it affect this list.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac;
    }

    public static TextView getTitleText(ImageSendSelectActivity activity) {
        return activity.titleText;
    }

    public static ArrayList getSelectedPaths(ImageSendSelectActivity activity) {
        return activity.selectedPaths;
    }

    @Override
    protected void initViews() {
        backImage = (ImageView) findViewById(R.id.f3);
        titleText = (TextView) findViewById(R.id.f6);
        recyclerView = (RecyclerView) findViewById(R.id.fs);

        gridLayoutManager = new GridLayoutManager(this, 3);
        imageAdapter = new SelectImageAdapter(this, null);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(imageAdapter);
        sendLayout = (RelativeLayout) findViewById(R.id.ft);

        // Uses imageItems in its current order, so the headers follow whatever grouping order the
        // shared list already has.
        imageAdapter.setItems(buildGroupedList(AppDataHolder.getInstance().imageItems));
    }

    /**
     * A header row is added whenever the group name changes from the last kept item, and then the
     * item row. Items with a null or empty group name are dropped, and a null list gives an empty
     * result.
     */
    private List<ImageListItem> buildGroupedList(List<ImageItem> items) {
        List<ImageListItem> result = new ArrayList<>();
        ImageItem item = null;

        if (items != null) {
            String name = "";

            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);

                if (!TextUtils.isEmpty(item.getGroupName())) {
                    if (!item.getGroupName().equals(name)) {
                        name = item.getGroupName();
                        result.add(new ImageListItem(true, item.getGroupName()));
                    }

                    result.add(new ImageListItem(false, item));
                }
            }
        }

        return result;
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        // Both listeners receive this activity; the base class's listeners are set first.
        backImage.setOnClickListener(new ImageSelectBackListener(this));
        sendLayout.setOnClickListener(new SelectSendConfirmListener(this));
    }
}
