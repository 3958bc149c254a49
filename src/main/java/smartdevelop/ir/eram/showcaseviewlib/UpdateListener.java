/*
 * Forwards each animation frame to one of three actions chosen by kind. Kinds 0 and 1 call
 * GuideView's line-end and circle-size updates, passing the GuideView owner, the animator stored
 * in target and the animator that fired. Any other kind invalidates the parent of the owner's
 * action bar container view so it redraws.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.O_2;

public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;
    /**
     * Animator handed to GuideView for kinds 0 and 1; not read by the default branch.
     */
    public final Object target;

    public UpdateListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // The owner must match the kind: a GuideView for 0 and 1, an O_2 otherwise, or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0:
                GuideView.updateLineEnd((GuideView) owner, (ValueAnimator) target, animation);
                return;
            case 1:
                GuideView.updateCircleSize((GuideView) owner, (ValueAnimator) target, animation);
                return;
            default:
                ((View) ((O_2) owner).actionBar.containerView.getParent()).invalidate();
                return;
        }
    }
}
