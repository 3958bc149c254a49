// Stand-in for Glide's asset fetcher.
package com.bumptech.glide.load.data;

/**
 * Unlike Glide's fetcher, it loads nothing.
 */
public class AssetPathFetcher implements DataFetcher {
    public final android.content.res.AssetManager assets;
    public final String path;
    public final int mode;

    public AssetPathFetcher(android.content.res.AssetManager assets, String path, int mode) {
        this.assets = assets;
        this.path = path;
        this.mode = mode;
    }
}
