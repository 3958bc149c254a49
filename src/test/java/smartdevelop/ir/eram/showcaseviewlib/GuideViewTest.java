/*
 * Robolectric tests for GuideView's show animation and for one branch of UpdateListener. The first
 * test counts invalidate calls through an anonymous GuideView subclass, runs the main looper until
 * the animations end, and checks the final line and circle sizes. The second gives UpdateListener
 * an O_2 whose V_2 container sits inside a FrameLayout that records invalidate.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.O_2;
import androidx.appcompat.app.V_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideViewTest {
    @Test
    public void shownGuideAnimatesLineAndCircleThroughItsListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View target = new View(activity);
        activity.setContentView(target);
        int[] redraws = {0};
        GuideView guide = new GuideView(activity, target) {
            @Override
            public void invalidate() {
                redraws[0]++;
                super.invalidate();
            }
        };
        guide.show();
        // Two seconds of idle looper time outlasts the animations, so the fields hold their end
        // values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected values are in dp scaled to pixels; at density 1.5 this means 60.
        assertEquals(40 * density, guide.lineEnd, 0.01f);
        assertEquals(6 * density, guide.circleSize, 0.01f);
        assertTrue(redraws[0] > 2);
    }

    @Test
    public void otherKindRedrawsTheActionBarContainersParent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] invalidated = {false};
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public void invalidate() {
                invalidated[0] = true;
            }
        };
        V_2 bar = new V_2();
        bar.containerView = new View(activity);
        parent.addView(bar.containerView);
        O_2 owner = new O_2();
        owner.actionBar = bar;
        // Kind 2 is passed a null animator, so this branch must not read from it in order to reach
        // the parent.
        new UpdateListener(2, owner, null).onAnimationUpdate(null);
        assertTrue(invalidated[0]);
    }
}
