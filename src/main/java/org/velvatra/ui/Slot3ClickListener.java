/*
 * Binds the third slot to scan-result index 2 and to the name view from getSlot3Text;
 * SlotClickListener does the rest.
 */
package org.velvatra.ui;

import com.file.manager.activity.SendFilesActivity;

/**
 * Sends the chosen files to the receiver in the send screen's third slot.
 */
public class Slot3ClickListener extends SlotClickListener {
    public Slot3ClickListener(SendFilesActivity activity) {
        super(activity, 2, SendFilesActivity.getSlot3Text(activity));
    }
}
