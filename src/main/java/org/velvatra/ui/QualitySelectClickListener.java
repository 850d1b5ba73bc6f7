/*
 * Applies the quality chosen in the popup list: the row's tag gives the index, the activity
 * switches source at the current playback position, and the label and row colours then follow the
 * activity's currentQualityIndex.
 */
package org.velvatra.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quality selection item listener.
 */
class QualitySelectClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final LinearLayout qualityLayout;

    QualitySelectClickListener(VideoPlayerActivity videoPlayerActivity, LinearLayout linearLayout) {
        this.activity = videoPlayerActivity;
        this.qualityLayout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        // Each row's tag must be an Integer holding that row's index.
        int index = (Integer) view.getTag();
        this.activity.setQuality(index, this.activity.getCurrentPositionWhenPlaying());
        this.activity.qualityText.setText(QualityUtils.getLabel(this.activity.qualitySources, this.activity.currentQualityIndex));
        // Highlight the selected entry, reset the others
        for (int i = 0; i < qualityLayout.getChildCount(); i++) {
            // Colours follow currentQualityIndex as left by setQuality rather than the tapped
            // index, so child position i must match source index i.
            if (i == this.activity.currentQualityIndex) {
                ((TextView) this.qualityLayout.getChildAt(i)).setTextColor(Color.parseColor("#fff85959"));
            } else {
                ((TextView) this.qualityLayout.getChildAt(i)).setTextColor(Color.parseColor("#ffffff"));
            }
        }
        if (this.activity.qualityPopup != null) {
            this.activity.qualityPopup.dismiss();
        }
    }
}
