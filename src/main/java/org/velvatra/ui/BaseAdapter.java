package org.velvatra.ui;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the app's RecyclerView adapters; each subclass keeps its own list and view types.
 */
public abstract class BaseAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
}
