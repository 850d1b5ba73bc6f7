package org.velvatra.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener that applies the final visibility after a hide animation.
 */
class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set on cancel and reset on start, so a cancelled hide never applies its final visibility.
     */
    private boolean cancelled;
    final AnimatedViewController owner;
    final HideCallback callback;
    final boolean hideAsGone;

    VisibilityAnimatorListener(AnimatedViewController controller, boolean z, HideCallback hideCallback) {
        this.owner = controller;
        this.hideAsGone = z;
        this.callback = hideCallback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // animState is reset on every end, whether cancelled or not.
        this.owner.animState = 0;
        if (!this.cancelled) {
            // GONE (8) when hideAsGone, else INVISIBLE (4); onHidden fires only after an
            // uncancelled end.
            this.owner.view.applyVisibility(this.hideAsGone ? 8 : 4, this.hideAsGone);
            if (this.callback != null) {
                this.callback.onHidden();
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The view is made VISIBLE at start so the hide animation can be seen.
        this.owner.view.applyVisibility(0, this.hideAsGone);
        this.cancelled = false;
    }
}
