/*
 * Forwards to the platform ContentInfo.Builder. It creates a builder from a clip and a source,
 * then sets that same builder's link URI, flags or extras in place.
 */
package content;

import android.view.ContentInfo;

public final class ContentBuilders {
    public static ContentInfo.Builder newBuilder(android.content.ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setLinkUri(ContentInfo.Builder builder, android.net.Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtras(ContentInfo.Builder builder, android.os.Bundle extras) {
        builder.setExtras(extras);
    }
}
