/*
 * Builds a FailureResult that wraps the given throwable.
 */
package results;

import outcome.FailureResult;

public final class Results {
    public static FailureResult failure(Throwable exception) {
        return new FailureResult(exception);
    }
}
