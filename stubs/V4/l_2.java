// Stand-in for Kotlin's collection helpers.
package V4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.StringJoiner;

public class l_2 {
    public static ArrayList j0(Collection first, Iterable second) {
        ArrayList list = new ArrayList(first);
        r_2.S(list, second);
        return list;
    }

    public static ArrayList i0(Object element, Collection collection) {
        ArrayList list = new ArrayList(collection);
        list.add(element);
        return list;
    }

    // mask only marks defaulted arguments.
    public static String d0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, java.util.function.Function transform, int mask) {
        StringJoiner joiner = new StringJoiner(separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix);
        items.forEach(item -> joiner.add(String.valueOf(transform == null ? item : transform.apply(item))));
        return joiner.toString();
    }
}
