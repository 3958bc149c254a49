/*
 * Carries one ContentInfoWrapper in a final field, as returned by Compat.buildContentInfo.
 */
package content;

import wrappers.ContentInfoWrapper;

public class ContentPayload {
    public final ContentInfoWrapper info;

    public ContentPayload(ContentInfoWrapper info) {
        this.info = info;
    }
}
