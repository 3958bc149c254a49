/*
 * Wraps a platform InputContentInfo, built once in the constructor from a content URI, a
 * description and a link URI.
 */
package inputcontent;

import android.net.Uri;

public class PlatformInputContent {
    public final android.view.inputmethod.InputContentInfo info;

    public PlatformInputContent(Uri uri, android.content.ClipDescription description, Uri linkUri) {
        info = new android.view.inputmethod.InputContentInfo(uri, description, linkUri);
    }
}
