// Stand-in for Glide's asset fetcher.
package com.bumptech.glide.load.data;

public class j_2 implements e_2 {
    public final android.content.res.AssetManager assets;
    public final String path;
    public final int mode;

    public j_2(android.content.res.AssetManager assets, String path, int mode) {
        this.assets = assets;
        this.path = path;
        this.mode = mode;
    }
}
