package store;

import coroutine.Continuation;
import functions.Interceptor;
import streams.DataFlow;

public interface Dispatcher {
    Object collect(Interceptor block, Continuation continuation);

    DataFlow getData();
}
