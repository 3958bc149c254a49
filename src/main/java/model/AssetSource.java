package model;

import com.bumptech.glide.load.data.e_2;

public interface AssetSource {
    e_2 createAssetFetcher(android.content.res.AssetManager assetManager, String path);
}
