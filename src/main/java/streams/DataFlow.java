package streams;

public class DataFlow {
}
