/*
 * Declares an empty factory class that Loader keeps as its factory.
 */
package loader;

public class LoaderFactory {
}
