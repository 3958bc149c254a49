/*
 * Keeps one process-wide base URL in a static field, replaced by an unchecked setter.
 */
package api;

public final class ApiConfig {
    private static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
