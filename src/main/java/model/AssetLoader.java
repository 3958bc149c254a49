/*
 * Implements Resource by holding a mode, an AssetManager and the AssetSource that makes asset
 * fetchers.
 */
package model;

import android.content.res.AssetManager;

public class AssetLoader implements Resource {
    public final int mode;
    public final AssetManager assets;
    public final AssetSource source;

    public AssetLoader(int mode, AssetManager assets, AssetSource source) {
        this.mode = mode;
        this.assets = assets;
        this.source = source;
    }
}
