/*
 * Only forwards the row view to RecyclerView.ViewHolder, which keeps it as itemView for the
 * adapter.
 */
package org.velvatra.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the app's view holders; subclasses look up their row's views in the constructor.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
