/*
 * Binds the fifth slot to scan-result index 4 and to the name view from getSlot5Text;
 * SlotClickListener does the rest.
 */
package org.velvatra.ui;

import com.file.manager.activity.SendFilesActivity;

/**
 * Sends the chosen files to the receiver in the send screen's fifth slot.
 */
public class Slot5ClickListener extends SlotClickListener {
    public Slot5ClickListener(SendFilesActivity activity) {
        super(activity, 4, SendFilesActivity.getSlot5Text(activity));
    }
}
