/*
 * Supplies the video parts that SendSelectAdapter asks for: where the selected paths and the count
 * text live on VideoSendSelectActivity, which path a row stands for, and how a row is drawn.
 * Header rows carry no path and show only their label. Video rows show the file name and a
 * thumbnail taken from ThumbnailCache or built on a miss.
 */
package org.velvatra.ui;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoSendSelectActivity;

import java.util.List;

/**
 * Grid of VideoSendSelectActivity: folder headers and video cells with their thumbnails.
 */
public class VideoSelectAdapter extends SendSelectAdapter<ImageListItem> {

    public VideoSelectAdapter(VideoSendSelectActivity activity, List<ImageListItem> items) {
        super(activity, items, R.layout.transfer_cell);
    }

    public void setItems(List<ImageListItem> items) {
        setList(items);
    }

    @Override
    List<String> selectedPaths() {
        return VideoSendSelectActivity.getSelectedPaths((VideoSendSelectActivity) activity);
    }

    @Override
    TextView titleText() {
        return VideoSendSelectActivity.getSelectedCountText((VideoSendSelectActivity) activity);
    }

    @Override
    String pathOf(ImageListItem item) {
        // Headers yield null instead of a path; only video rows hold an ImageItem whose path can
        // be selected.
        return item.isHeader ? null : ((ImageItem) item.value).getPath();
    }

    @Override
    void show(TransferViewHolder holder, ImageListItem item) {
        if (item.isHeader) {
            holder.title.setText(item.value.toString());
            return;
        }
        ImageItem video = (ImageItem) item.value;
        holder.title.setText(video.getName());
        // The cache is keyed by path and filled only on a miss. A null from a failed build is not
        // stored, so that video is tried again at its next bind.
        Bitmap thumbnail = ThumbnailCache.getInstance().get(video.getPath());
        if (thumbnail == null) {
            thumbnail = VideoUtils.createThumbnail(video);
            if (thumbnail != null) {
                ThumbnailCache.getInstance().put(video.getPath(), thumbnail);
            }
        }
        holder.icon.setImageBitmap(thumbnail);
    }
}
