/*
 * Carries the throwable of a failed operation in one final field.
 */
package outcome;

public class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
