package transform;

public interface Transformer {
    Object create();
}
