/*
 * Draws an overlay on the activity's decor view: a vertical line that grows down from the bottom
 * centre of a target view and ends in a growing circle. Two ValueAnimators drive the line length,
 * from 0 to 40dp, and the circle radius, from 0 to 6dp. updateLineEnd and updateCircleSize copy an
 * animator's current value into the public field and invalidate. onDraw then recomputes the
 * target's position in window coordinates on every frame. show needs an Activity context, since it
 * casts the context to reach the window.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class GuideView extends FrameLayout {
    private final View target;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator lineAnimator;
    private final ValueAnimator circleAnimator;
    public float lineEnd;
    public float circleSize;

    public GuideView(Context context, View target) {
        super(context);
        this.target = target;
        // FrameLayout skips onDraw by default, so without this the line and circle would never be
        // drawn.
        setWillNotDraw(false);
        // Density converts dp to pixels; for example, at density 2 the stroke is 4px, the line
        // reaches 80px and the circle's radius reaches 12px.
        float density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * density);
        lineAnimator = ValueAnimator.ofFloat(0, 40 * density);
        lineAnimator.addUpdateListener(new UpdateListener(0, this, lineAnimator));
        circleAnimator = ValueAnimator.ofFloat(0, 6 * density);
        circleAnimator.addUpdateListener(new UpdateListener(1, this, circleAnimator));
    }

    public void show() {
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this);
        lineAnimator.start();
        circleAnimator.start();
    }

    public static void updateLineEnd(GuideView view, ValueAnimator animator, ValueAnimator update) {
        view.lineEnd = (float) animator.getAnimatedValue();
        view.invalidate();
    }

    public static void updateCircleSize(GuideView view, ValueAnimator animator, ValueAnimator update) {
        view.circleSize = (float) animator.getAnimatedValue();
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] at = new int[2];
        int[] own = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(own);
        // The line starts under the target's middle and runs down to the spot, where the circle sits.
        float x = at[0] - own[0] + target.getWidth() / 2f;
        float y = at[1] - own[1] + target.getHeight();
        canvas.drawLine(x, y, x, y + lineEnd, paint);
        canvas.drawCircle(x, y + lineEnd, circleSize, paint);
    }
}
