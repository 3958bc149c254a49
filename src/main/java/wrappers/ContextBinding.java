package wrappers;

public class ContextBinding {
    public final android.content.Context context;
    public final int mode;

    public ContextBinding(android.content.Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}
