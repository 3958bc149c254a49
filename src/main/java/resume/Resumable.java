/*
 * Declares resuming with an untyped result, such as a response or a FailureResult.
 */
package resume;

public interface Resumable {
    void resumeWith(Object result);
}
