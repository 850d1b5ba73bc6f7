/*
 * Feeds the image grid from a flat list in which header entries carry a group name and the other
 * entries carry an ImageItem. View type 0 builds a header holder and type 1 builds an image
 * holder, and ImageSpanSizeLookup uses the same types to size the cells. Binding reads edit mode
 * and the selection sets from the activity, so a notifyDataSetChanged after a selection change is
 * what refreshes the check marks. Thumbnails come from ThumbnailCache when they are there;
 * otherwise Picasso loads the file and a background task fills the cache for later binds.
 */
package org.velvatra.ui;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter<BaseViewHolder> {
    /**
     * Activity that owns the edit mode and selection state. The listeners made in this class reach
     * it through this field.
     */
    final ImageActivity activity;

    /**
     * Stays null until setItems is first called, and until then the count reads 0 so nothing is
     * bound.
     */
    private List<ImageListItem> items;

    private ImageGridAdapter(ImageActivity activity1) {
        super();
        activity = activity1;
    }

    // The second parameter only marks this constructor as accessible from the activity
    public ImageGridAdapter(ImageActivity activity1, ImageOpenClickListener imageopenclicklistener) {
        this(activity1);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers map to 0 and images to 1. Both onCreateViewHolder and the span lookup depend on
        // this mapping.
        return !items.get(position).isHeader ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerview) {
        super.onAttachedToRecyclerView(recyclerview);
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        // The lookup is installed only for a grid layout manager. With any other manager every
        // item keeps its default size.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseviewholder, int i) {
        // Header branch: data holds the group name, and its string is matched against the selected
        // names. A new click listener is set on each bind so a recycled header acts on its current
        // group.
        if (baseviewholder instanceof ImageFolderViewHolder) {
            if (ImageActivity.isEditMode(activity)) {
                ((ImageFolderViewHolder) (baseviewholder)).checkView.setVisibility(View.VISIBLE);
                if (ImageActivity.getSelectedNames(activity).contains(items.get(i).data.toString())) {
                    ((ImageFolderViewHolder) (baseviewholder)).checkView.setImageResource(R.drawable.iy);
                } else {
                    ((ImageFolderViewHolder) (baseviewholder)).checkView.setImageResource(R.drawable.iw);
                }
            } else {
                ((ImageFolderViewHolder) (baseviewholder)).checkView.setVisibility(View.GONE);
            }
            ((ImageFolderViewHolder) (baseviewholder)).titleView.setText(items.get(i).data.toString());

            ((ImageFolderViewHolder) (baseviewholder)).itemLayout.setOnClickListener(new ImageFolderClickListener(this, (ImageFolderViewHolder) baseviewholder));
        } else {
            baseviewholder = (ImageViewHolder) baseviewholder;
            // The item read here goes to new click and long-click listeners at the end of the
            // bind, so a recycled cell always acts on the image it now shows.
            ImageItem imageitem = (ImageItem) items.get(i).data;
            // The cache is keyed by file path, and a hit skips decoding the file.
            final Bitmap bitmap = ThumbnailCache.getInstance().get(imageitem.getPath());
            if (bitmap != null) {
                // A load still pending from this cell's earlier image must not overwrite it.
                Picasso.with(AppContext.get()).cancelRequest(((ImageViewHolder) (baseviewholder)).thumbnailView);
                ((ImageViewHolder) (baseviewholder)).thumbnailView.setImageBitmap(bitmap);
            } else {
                // On a cache miss, Picasso decodes the file at 60 dp square, converted to pixels,
                // into this cell. A background task then puts a thumbnail in the cache so the next
                // bind of this path takes the cached branch; this cell is not redrawn when the
                // task finishes.
                Picasso.with(AppContext.get()).load(new File(imageitem.getPath())).resize(ScreenUtils.dpToPx(60.0F), ScreenUtils.dpToPx(60.0F)).into(((ImageViewHolder) (baseviewholder)).thumbnailView);
                AsyncRunner.execute(new ImageThumbnailTask(this, imageitem));
            }
            // In edit mode every image shows its check view, with one drawable for members of the
            // selection and another for all other images.
            if (ImageActivity.isEditMode(activity)) {
                ((ImageViewHolder) (baseviewholder)).checkView.setVisibility(View.VISIBLE);
                if (ImageActivity.getSelectedImages(activity).contains(imageitem)) {
                    ((ImageViewHolder) (baseviewholder)).checkView.setImageResource(R.drawable.iy);
                } else {
                    ((ImageViewHolder) (baseviewholder)).checkView.setImageResource(R.drawable.ix);
                }
            } else {
                ((ImageViewHolder) (baseviewholder)).checkView.setVisibility(View.GONE);
            }
            ((ImageViewHolder) (baseviewholder)).itemLayout.setOnClickListener(new ImageItemClickListener(this, imageitem));
            ((ImageViewHolder) (baseviewholder)).itemLayout.setOnLongClickListener(new ImageItemLongClickListener(this, imageitem));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        BaseViewHolder holder;
        // Type 0 inflates the header layout, and any other value inflates the image cell layout.
        if (viewType == 0) {
            // Passing the parent with attachToRoot false applies the parent's layout params while
            // leaving the attaching to RecyclerView.
            View view = LayoutInflater.from(activity).inflate(R.layout.cs, viewgroup, false);
            holder = new ImageFolderViewHolder(this, view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.cr, viewgroup, false);
            holder = new ImageViewHolder(this, view);
        }

        return holder;
    }

    public void setItems(List<ImageListItem> list) {
        // Stores the list reference as given and redraws every cell. The delete and rename
        // callbacks pass a freshly built grouped list here.
        items = list;
        notifyDataSetChanged();
    }
}
