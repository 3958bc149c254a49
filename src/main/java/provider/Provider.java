/*
 * Declares querying a content URI with a projection and selection arguments, and closing.
 */
package provider;

import android.net.Uri;

public interface Provider {
    void close();

    android.database.Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
