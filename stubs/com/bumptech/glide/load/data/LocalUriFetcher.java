// Stand-in for Glide's content URI fetcher.
package com.bumptech.glide.load.data;

/**
 * Unlike Glide's fetcher, it loads nothing.
 */
public class LocalUriFetcher implements DataFetcher {
    public final android.content.ContentResolver resolver;
    public final android.net.Uri uri;
    public final int mode;

    public LocalUriFetcher(android.content.ContentResolver resolver, android.net.Uri uri, int mode) {
        this.resolver = resolver;
        this.uri = uri;
        this.mode = mode;
    }
}
