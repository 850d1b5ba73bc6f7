/*
 * Binds ImageSendSelectActivity's grid to the shared select logic. It points the base at that
 * activity's selection and title, and it marks header rows by giving them no path.
 */
package org.velvatra.ui;

import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageSendSelectActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Grid of ImageSendSelectActivity: folder headers and image cells with their thumbnails.
 */
public class SelectImageAdapter extends SendSelectAdapter<ImageListItem> {

    public SelectImageAdapter(ImageSendSelectActivity activity, List<ImageListItem> items) {
        // File rows use transfer_cell; header rows get transfer_header from the base.
        super(activity, items, R.layout.transfer_cell);
    }

    public void setItems(List<ImageListItem> items) {
        setList(items);
    }

    @Override
    List<String> selectedPaths() {
        // The base keeps a plain Activity, hence the cast back to the image screen.
        return ImageSendSelectActivity.getSelectedPaths((ImageSendSelectActivity) activity);
    }

    @Override
    TextView titleText() {
        return ImageSendSelectActivity.getTitleText((ImageSendSelectActivity) activity);
    }

    @Override
    String pathOf(ImageListItem item) {
        // A null path makes the row a header: it takes a full grid row and ignores taps.
        return item.isHeader ? null : ((ImageItem) item.value).getPath();
    }

    @Override
    void show(TransferViewHolder holder, ImageListItem item) {
        if (item.isHeader) {
            // The header's label is its value's toString.
            holder.title.setText(item.value.toString());
        } else {
            ImageItem image = (ImageItem) item.value;
            holder.title.setText(image.getName());
            // Picasso loads the file scaled to fit the icon and center-cropped, so each thumbnail
            // fills its cell.
            Picasso.with(activity).load(new File(image.getPath())).fit().centerCrop().into(holder.icon);
        }
    }
}
