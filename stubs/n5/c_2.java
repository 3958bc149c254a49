// Stand-in for Kotlin's char range.
package n5;

public class c_2 implements Iterable<Character> {
    final char first, last;

    public c_2(char first, char last) {
        this.first = first;
        this.last = last;
    }

    public java.util.Iterator<Character> iterator() {
        return java.util.stream.IntStream.rangeClosed(first, last).mapToObj(c -> (char) c).iterator();
    }
}
