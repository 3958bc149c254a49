/*
 * Builds a tree of fragments in which each constructor registers the new fragment with its parent;
 * a null parent makes a root. collectDescendants walks children in insertion order. It adds each
 * child and then that child's own descendants, so the result is pre-order.
 */
package fragments;

import java.util.LinkedHashSet;
import java.util.Set;

public class Fragment {
    public com.bumptech.glide.RequestManager requestManager;
    private final Set<Fragment> children = new LinkedHashSet<>();

    public Fragment(Fragment parent) {
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public Set<Fragment> collectDescendants() {
        Set<Fragment> all = new LinkedHashSet<>();
        for (Fragment child : children) {
            all.add(child);
            all.addAll(child.collectDescendants());
        }
        return all;
    }
}
