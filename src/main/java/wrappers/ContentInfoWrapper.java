package wrappers;

public class ContentInfoWrapper {
    public final android.view.ContentInfo info;

    public ContentInfoWrapper(android.view.ContentInfo info) {
        this.info = info;
    }
}
