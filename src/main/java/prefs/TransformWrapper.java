/*
 * Implements Interceptor while holding another interceptor and a Continuation, both fixed at
 * construction.
 */
package prefs;

import coroutine.Continuation;
import functions.Interceptor;

public class TransformWrapper implements Interceptor {
    public final Interceptor block;
    public final Continuation continuation;

    public TransformWrapper(Interceptor block, Continuation continuation) {
        this.block = block;
        this.continuation = continuation;
    }
}
