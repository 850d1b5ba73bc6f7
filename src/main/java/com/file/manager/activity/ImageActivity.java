/*
 * Shows the shared image list from AppDataHolder as a three-column grid, with a header row before
 * each group. On every resume the list is sorted and rebuilt into ImageListItem rows, and the
 * screen closes if there are no images. In edit mode, selectedImages holds the chosen images and
 * selectedNames holds the groups whose images are all chosen; toggleSelection and
 * refreshSelectedState add and remove names to follow selectedImages. Listeners built with this
 * activity drive rename, delete, share, search and mode changes through the static accessors,
 * which call the private helpers.
 */
package com.file.manager.activity;

import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;
import java.util.List;

import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.PromptDialog;
import org.velvatra.ui.RenameDialog;
import org.velvatra.ui.DeleteConfirmDialog;
import org.velvatra.ui.ImageSearchClickListener;
import org.velvatra.ui.ImageBackClickListener;
import org.velvatra.ui.ImageCloseClickListener;
import org.velvatra.ui.ImageDeleteCallback;
import org.velvatra.ui.ImageGridAdapter;
import org.velvatra.ui.ImageHideClickListener;
import org.velvatra.ui.ImageHideTask;
import org.velvatra.ui.ImageInfoClickListener;
import org.velvatra.ui.ImageItem;
import org.velvatra.ui.ImageListItem;
import org.velvatra.ui.ImageShareClickListener;
import org.velvatra.ui.ImageMenuShowClickListener;
import org.velvatra.ui.ImageDeleteClickListener;
import org.velvatra.ui.ImageOpenClickListener;
import org.velvatra.ui.ImageRenameCallback;
import org.velvatra.ui.ImageSelectAllClickListener;
import org.velvatra.ui.ImageSearchCallback;
import org.velvatra.ui.ImageRenameClickListener;
import org.velvatra.ui.ImageSorter;
import org.velvatra.ui.ShareHelper;

public class ImageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ImageGridAdapter imageAdapter;

    private RelativeLayout listLayout;
    private RelativeLayout editLayout;
    private ImageView backButton;
    private ImageView closeImage;
    private RelativeLayout bottomMenuLayout;
    private ImageView backImage;
    private ImageView moreButton;
    private ImageView selectButton;
    private ImageView selectImage;

    private RelativeLayout tipLayout;
    private TextView tipText;
    private TextView titleText;

    private RelativeLayout deleteLayout;
    private RelativeLayout sortLayout;
    private RelativeLayout selectAllLayout;
    private RelativeLayout shareLayout;

    private TextView sizeText;
    private TextView selectedCountText;
    private TextView totalText;

    private Handler handler = new Handler();
    /**
     * Mirrors which of listLayout and bottomMenuLayout is shown; onKeyDown reads it to decide
     * whether back is consumed.
     */
    private boolean editMode;
    /**
     * Images picked in edit mode. toggleSelection checks contains before adding, so it never adds
     * an image twice.
     */
    private List<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Group names whose images are all selected, compared against ImageItem.getGroupName.
     */
    private List<String> selectedNames = new ArrayList<>();

    private GridLayoutManager gridLayoutManager;

    @Override
    protected void initViews() {
        listLayout = (RelativeLayout) findViewById(R.id.f2);
        backButton = (ImageView) findViewById(R.id.f3);
        closeImage = (ImageView) findViewById(R.id.h4);
        bottomMenuLayout = (RelativeLayout) findViewById(R.id.f4);
        backImage = (ImageView) findViewById(R.id.f5);
        titleText = (TextView) findViewById(R.id.f6);
        moreButton = (ImageView) findViewById(R.id.f7);
        selectButton = (ImageView) findViewById(R.id.h5);
        selectImage = (ImageView) findViewById(R.id.h6);

        sortLayout = (RelativeLayout) findViewById(R.id.h7);
        deleteLayout = (RelativeLayout) findViewById(R.id.gn);
        selectAllLayout = (RelativeLayout) findViewById(R.id.h8);
        shareLayout = (RelativeLayout) findViewById(R.id.gl);
        editLayout = (RelativeLayout) findViewById(R.id.go);

        sizeText = (TextView) findViewById(R.id.gt);
        selectedCountText = (TextView) findViewById(R.id.gw);
        totalText = (TextView) findViewById(R.id.gy);

        tipLayout = (RelativeLayout) findViewById(R.id.h0);
        tipText = (TextView) findViewById(R.id.h1);

        // The list header is shown first. switchViewMode touches only listLayout and
        // bottomMenuLayout, which are already bound at this point.
        switchViewMode(0);

        recyclerView = (RecyclerView) findViewById(R.id.fs);
        // Three columns. The adapter starts empty until onResume passes in the grouped rows.
        imageAdapter = new ImageGridAdapter(this, null);
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // Back in edit mode stays on this screen: list mode returns, both selection lists empty
        // and the adapter redraws its rows. Any other key, or back outside edit mode, goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            switchViewMode(0);
            selectedImages.clear();
            selectedNames.clear();
            imageAdapter.notifyDataSetChanged();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        // Each listener is given this activity and acts through the static accessors below.
        sortLayout.setOnClickListener(new ImageHideClickListener(this));
        selectAllLayout.setOnClickListener(new ImageSelectAllClickListener(this));
        deleteLayout.setOnClickListener(new ImageOpenClickListener(this));
        editLayout.setOnClickListener(new ImageInfoClickListener(this));

        shareLayout.setOnClickListener(new ImageRenameClickListener(this));
        selectImage.setOnClickListener(new ImageShareClickListener(this));
        moreButton.setOnClickListener(new ImageMenuShowClickListener(this));
        backImage.setOnClickListener(new ImageBackClickListener(this));

        selectButton.setOnClickListener(new ImageDeleteClickListener(this));
        closeImage.setOnClickListener(new ImageSearchClickListener(this));
        backButton.setOnClickListener(new ImageCloseClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter is attached again on every resume before its items are replaced.
        recyclerView.setAdapter(imageAdapter);
        List<ImageItem> items = AppDataHolder.getInstance().imageItems;

        // With a null or empty shared list the screen closes. Otherwise ImageSorter sorts the
        // shared list and the result is regrouped into rows.
        if (items != null && items.size() != 0) {
            ImageSorter.sort(items);
            imageAdapter.setItems(this.buildGroupedList(items));
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aa;
    }

    /**
     * Mode 0 shows listLayout and hides bottomMenuLayout, and any other value does the reverse;
     * editMode changes together with them.
     */
    private void switchViewMode(int mode) {
        if (mode == 0) {
            listLayout.setVisibility(View.VISIBLE);
            bottomMenuLayout.setVisibility(View.GONE);
            editMode = false;
        } else {
            listLayout.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.VISIBLE);
            editMode = true;
        }
    }

    private void showToast(String msg) {
        tipLayout.setVisibility(View.VISIBLE);
        tipText.setText(msg);
        // The tip hides after 2000 ms via ImageHideTask; the pending earlier post is removed first.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ImageHideTask(this), 2000L);
    }

    private void showSearchDialog() {
        PromptDialog dialog = new PromptDialog();
        // The search result comes back through ImageSearchCallback, which holds this activity.
        dialog.setCallback(new ImageSearchCallback(this));
        dialog.show(getFragmentManager(), "");
    }

    private void showRenameDialog() {
        RenameDialog dialog = new RenameDialog();
        // Precondition: at least one image must be selected, since get(0) throws on an empty list.
        // Only the first image's path and name are passed.
        dialog.setData(selectedImages.get(0).getPath(),
                selectedImages.get(0).getName());
        dialog.setCallback(new ImageRenameCallback(this));
        dialog.show(getFragmentManager(), "");
    }

    private void showDeleteDialog() {
        // An empty selection opens nothing. Otherwise ImageDeleteCallback, the count and the first
        // image's name go to the dialog; for example, four images give a count of 4.
        if (selectedImages.size() != 0) {
            DeleteConfirmDialog dialog = new DeleteConfirmDialog();
            dialog.setData(new ImageDeleteCallback(this),
                    selectedImages.size(), selectedImages.get(0).getName());
            dialog.show(getFragmentManager(), "");
        }
    }

    private void toggleSelection(String title) {
        List<ImageItem> items = AppDataHolder.getInstance().imageItems;

        // Whether the name is already in selectedNames decides the direction. Take a group with
        // images a, b and c where only b is selected: the first call adds a and c and the name,
        // and a second call removes all three and the name.
        if (selectedNames.contains(title)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getGroupName().equals(title)) {
                    if (selectedImages.contains(items.get(i))) {
                        selectedImages.remove(items.get(i));
                    }
                }
            }

            selectedNames.remove(title);
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getGroupName().equals(title)) {
                    if (!selectedImages.contains(items.get(i))) {
                        selectedImages.add(items.get(i));
                    }
                }
            }

            selectedNames.add(title);
        }
    }

    private void shareSelected() {
        if (selectedImages.size() > 0) {
            ArrayList<Uri> uris = new ArrayList<>();

            for (int i = 0; i < selectedImages.size(); i++) {
                // Each stored path is turned into a Uri with Uri.parse, keeping the selection
                // order. An empty selection shares nothing.
                uris.add(Uri.parse(selectedImages.get(i).getPath()));
            }

            ShareHelper.shareImages(uris);
        }
    }

    // Marks a group as selected only when all of its images are selected.
    private void refreshSelectedState(String title) {
        // A null or empty title changes nothing.
        if (!TextUtils.isEmpty(title)) {
            List<ImageItem> items = AppDataHolder.getInstance().imageItems;
            int size = 0;
            int count = 0;

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getGroupName().equals(title)) {
                    size += 1;
                }
            }

            for (int i = 0; i < selectedImages.size(); i++) {
                if (selectedImages.get(i).getGroupName().equals(title)) {
                    count += 1;
                }
            }

            // Example: a group of 3 with all 3 selected is added to selectedNames, and the same
            // group with 2 selected is removed. The size != 0 check keeps out a name that no image
            // carries.
            if (size == count && size != 0) {
                selectedNames.add(title);
            } else {
                selectedNames.remove(title);
            }
        }
    }

    /**
     * A header row is added each time the group name differs from the previous kept item, followed
     * by the item row. Groups ordered A, A, B give: header A, A, A, header B, B. An order of A, B,
     * A would produce two A headers. A null list gives an empty result.
     */
    private List<ImageListItem> buildGroupedList(List<ImageItem> items) {
        List<ImageListItem> result = new ArrayList<ImageListItem>();
        ImageItem item = null;

        if (items != null) {
            // Starting from an empty name means the first item with a group name always opens a
            // header.
            String name = "";

            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);

                // Items whose group name is null or empty are left out entirely, with no header
                // and no row.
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

    public static TextView getTitleText(ImageActivity activity) {
        return activity.titleText;
    }

    public static ImageGridAdapter getImageAdapter(ImageActivity activity) {
        return activity.imageAdapter;
    }

    public static List getSelectedNames(ImageActivity activity) {
        return activity.selectedNames;
    }

    public static List getSelectedImages(ImageActivity activity) {
        return activity.selectedImages;
    }

    public static boolean isEditMode(ImageActivity activity) {
        return activity.editMode;
    }

    public static TextView getSizeText(ImageActivity activity) {
        return activity.sizeText;
    }

    public static TextView getSelectedCountText(ImageActivity activity) {
        return activity.selectedCountText;
    }

    public static RelativeLayout getSortLayout(ImageActivity activity) {
        return activity.sortLayout;
    }

    public static TextView getTotalText(ImageActivity activity) {
        return activity.totalText;
    }

    public static RelativeLayout getTipLayout(ImageActivity activity) {
        return activity.tipLayout;
    }

    /**
     * Takes and returns a raw List; the input elements must be ImageItem.
     */
    public static List buildGroupedListFor(ImageActivity activity, List items) {
        return activity.buildGroupedList(items);
    }

    public static void switchViewModeFor(ImageActivity activity, int mode) {
        activity.switchViewMode(mode);
    }

    public static void showDeleteDialogFor(ImageActivity activity) {
        activity.showDeleteDialog();
    }

    public static void showSearchDialogFor(ImageActivity activity) {
        activity.showSearchDialog();
    }

    /**
     * Opens the RenameDialog for the first selected image.
     */
    public static void showRenameDialogFor(ImageActivity activity) {
        activity.showRenameDialog();
    }

    public static void shareSelectedAction(ImageActivity activity) {
        activity.shareSelected();
    }

    /**
     * name is a group name, matched against getGroupName.
     */
    public static void toggleSelectionAction(ImageActivity activity, String name) {
        activity.toggleSelection(name);
    }

    public static void refreshSelectedStateFor(ImageActivity activity, String name) {
        activity.refreshSelectedState(name);
    }

    public static void showToastFor(ImageActivity activity, String msg) {
        activity.showToast(msg);
    }
}
