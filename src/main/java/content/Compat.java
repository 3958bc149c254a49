/*
 * Declares setters for a link URI, flags and extras, plus a build step that returns a
 * ContentPayload.
 */
package content;

public interface Compat {
    ContentPayload buildContentInfo();

    void setLinkUri(android.net.Uri uri);

    void setContentFlags(int flags);

    void setExtras(android.os.Bundle extras);
}
