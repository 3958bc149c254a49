// Stand-in for Kotlin's int range.
package n5;

public class f_2 {
    public final int first, last, step;

    public f_2(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
