// Stand-in for Kotlin's addAll.
package V4;

import java.util.Collection;

public class r_2 {
    public static void S(Collection collection, Iterable items) {
        items.forEach(collection::add);
    }
}
