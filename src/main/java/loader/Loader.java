/*
 * Pairs a LoaderFactory with a LoaderConfig in two final fields set at construction.
 */
package loader;

import config.LoaderConfig;

public class Loader {
    public final LoaderFactory factory;
    public final LoaderConfig config;

    public Loader(LoaderFactory factory, LoaderConfig config) {
        this.factory = factory;
        this.config = config;
    }
}
