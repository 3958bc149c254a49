/*
 * Declares an empty final class with no members or behaviour.
 */
package api;

public final class ApiManager {
}
