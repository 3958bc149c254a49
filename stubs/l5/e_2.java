// Stand-in for Kotlin's default random source.
package l5;

public class e_2 {
    public static final d_2 a = new d_2();
}
