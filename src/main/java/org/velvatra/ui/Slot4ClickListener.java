/*
 * Binds the fourth slot to scan-result index 3 and to the name view from getSlot4Text;
 * SlotClickListener does the rest.
 */
package org.velvatra.ui;

import com.file.manager.activity.SendFilesActivity;

/**
 * Sends the chosen files to the receiver in the send screen's fourth slot.
 */
public class Slot4ClickListener extends SlotClickListener {
    public Slot4ClickListener(SendFilesActivity activity) {
        super(activity, 3, SendFilesActivity.getSlot4Text(activity));
    }
}
