/*
 * Binds the second slot to scan-result index 1 and to the name view from getSlot2Text;
 * SlotClickListener does the rest.
 */
package org.velvatra.ui;

import com.file.manager.activity.SendFilesActivity;

/**
 * Sends the chosen files to the receiver in the send screen's second slot.
 */
public class Slot2ClickListener extends SlotClickListener {
    public Slot2ClickListener(SendFilesActivity activity) {
        super(activity, 1, SendFilesActivity.getSlot2Text(activity));
    }
}
