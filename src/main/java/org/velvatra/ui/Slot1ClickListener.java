/*
 * Binds the first slot to scan-result index 0 and to the name view from getSlot1Text;
 * SlotClickListener does the rest.
 */
package org.velvatra.ui;

import com.file.manager.activity.SendFilesActivity;

/**
 * Sends the chosen files to the receiver in the send screen's first slot.
 */
public class Slot1ClickListener extends SlotClickListener {
    public Slot1ClickListener(SendFilesActivity activity) {
        super(activity, 0, SendFilesActivity.getSlot1Text(activity));
    }
}
