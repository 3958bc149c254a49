package smartdevelop.ir.eram.showcaseviewlib;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.O_2;
import androidx.appcompat.app.V_2;

/**
 * Update listener whose action is picked by kind: 0 and 1 forward to GuideView with the owner and
 * the paired animator, any other value invalidates a parent view.
 */
public final class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object owner, Object target) {
        a = kind;
        b = owner;
        c = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (a) {
            case 0:
                GuideView.a((GuideView) b, (ValueAnimator) c, animation);
                return;
            case 1:
                GuideView.b((GuideView) b, (ValueAnimator) c, animation);
                return;
            default:
                ((View) ((V_2) ((O_2) b).b).d.getParent()).invalidate();
                return;
        }
    }
}
