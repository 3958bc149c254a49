// Stand-in for the action bar, holding its container view.
package androidx.appcompat.app;

public class V_2 {
    public android.view.View containerView;
}
