/*
 * Creates a Handler on the given looper whose messages are marked asynchronous.
 */
package compat;

import android.os.Handler;

public final class AsyncHandlers {
    public static Handler createAsync(android.os.Looper looper) {
        return Handler.createAsync(looper);
    }
}
