// Stand-in for the image library's preconditions.
package com.bumptech.glide.util;

public class Preconditions {
    public static void checkNotNull(Object value, String message) {
        // Glide's checkNotNull returns the value; this one returns nothing.
        java.util.Objects.requireNonNull(value, message);
    }
}
