/*
 * Stores the same three values as PlatformInputContent in plain final fields, without building any
 * platform object.
 */
package legacy;

import android.net.Uri;

public class LegacyInputContent {
    public final Uri uri;
    public final android.content.ClipDescription description;
    public final Uri linkUri;

    public LegacyInputContent(Uri uri, android.content.ClipDescription description, Uri linkUri) {
        this.uri = uri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
