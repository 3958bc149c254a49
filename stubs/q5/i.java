// Stand-in for Kotlin's indexOf on strings.
package q5;

public class i {
    public static int N(String s, char c, int start, boolean ignoreCase, int mask) {
        for (int k = start; k < s.length(); k++) {
            if (s.regionMatches(ignoreCase, k, String.valueOf(c), 0, 1)) {
                return k;
            }
        }
        return -1;
    }
}
