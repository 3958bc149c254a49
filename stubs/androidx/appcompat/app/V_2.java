// Stand-in for the action bar piece that holds its container view.
package androidx.appcompat.app;

public class V_2 {
    public android.view.View d;
}
