/*
 * Declares an empty configuration class that Loader holds next to its factory.
 */
package config;

public class LoaderConfig {
}
