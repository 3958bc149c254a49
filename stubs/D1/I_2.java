// Stand-in for a connection request's abort state.
package D1;

public class I_2 {
    public boolean a;
    public y6.f_2 b;
}
