/*
 * Declares an empty class passed as the response to Call.onResponse.
 */
package calls;

public class Response {
}
