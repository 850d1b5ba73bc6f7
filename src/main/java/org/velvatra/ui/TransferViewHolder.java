/*
 * View holder shared by three transfer layouts. The constructor looks up each view once by id, so
 * binding code can reuse the fields without searching again.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

/**
 * Holds the views of a transfer screen's row, grid cell or group header (transfer_row,
 * transfer_cell, transfer_header); the ids a layout lacks leave their field null.
 */
class TransferViewHolder extends BaseViewHolder {
    RelativeLayout container;
    ImageView icon;
    TextView title;
    TextView subtitle;
    ImageView check;

    TransferViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the id, where present, names a view of that type. Binding code must
        // null-check any field its layout lacks.
        container = (RelativeLayout) itemView.findViewById(R.id.ep);
        icon = (ImageView) itemView.findViewById(R.id.li);
        title = (TextView) itemView.findViewById(R.id.lj);
        subtitle = (TextView) itemView.findViewById(R.id.lk);
        check = (ImageView) itemView.findViewById(R.id.lm);
    }
}
