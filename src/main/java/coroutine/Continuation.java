/*
 * Declares an empty class passed alongside interceptors to Dispatcher.collect.
 */
package coroutine;

public class Continuation {
}
