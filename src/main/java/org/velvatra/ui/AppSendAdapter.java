/*
 * Adapts the installed apps for the send select screen. SendSelectAdapter handles the rows and the
 * choosing, while this class supplies the activity's selected paths, its title text view, each
 * item's path and the row content.
 */
package org.velvatra.ui;

import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.AppSendSelectActivity;

import java.util.List;

/**
 * List of AppSendSelectActivity: each installed app with its icon; choosing it chooses its apk.
 */
public class AppSendAdapter extends SendSelectAdapter<DownloadItem> {

    public AppSendAdapter(AppSendSelectActivity activity) {
        // Starts with no list, which setItems supplies later; every row uses the transfer_row
        // layout.
        super(activity, null, R.layout.transfer_row);
    }

    public void setItems(List<DownloadItem> items) {
        setList(items);
    }

    @Override
    List<String> selectedPaths() {
        return AppSendSelectActivity.getSelectedPaths((AppSendSelectActivity) activity);
    }

    @Override
    TextView titleText() {
        return AppSendSelectActivity.getTitleText((AppSendSelectActivity) activity);
    }

    @Override
    String pathOf(DownloadItem item) {
        return item.getPath();
    }

    @Override
    void show(TransferViewHolder holder, DownloadItem item) {
        holder.title.setText(item.getName());
        // The subtitle shows the app's identifier.
        holder.subtitle.setText(item.identifier);
        holder.icon.setImageDrawable(item.icon);
    }
}
