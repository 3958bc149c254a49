/*
 * Declares making a Glide DataFetcher for a content URI.
 */
package model;

import com.bumptech.glide.load.data.DataFetcher;

public interface ImageSource {
    DataFetcher createContentFetcher(android.net.Uri uri);
}
