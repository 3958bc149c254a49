/*
 * Declares an empty class with no fields or methods.
 */
package fallback;

public class DefaultValue {
}
