/*
 * Declares making a Glide DataFetcher for a path inside an AssetManager.
 */
package model;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetSource {
    DataFetcher createAssetFetcher(android.content.res.AssetManager assetManager, String path);
}
