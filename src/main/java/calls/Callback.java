/*
 * Declares an empty class passed as the callback handle to Call's methods.
 */
package calls;

public class Callback {
}
