// Stand-in for the owner of an action bar animation, holding the action bar.
package androidx.appcompat.app;

public class O_2 {
    public V_2 actionBar;
}
