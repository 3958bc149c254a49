/*
 * Declares an empty marker interface implemented by TransformWrapper.
 */
package functions;

public interface Interceptor {
}
