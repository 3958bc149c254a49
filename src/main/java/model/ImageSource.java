package model;

import com.bumptech.glide.load.data.e_2;

public interface ImageSource {
    e_2 createContentFetcher(android.net.Uri uri);
}
