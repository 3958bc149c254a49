// Stand-in for the action bar, holding its container piece.
package androidx.appcompat.app;

public class O_2 {
    public Object b;
}
