/*
 * Declares two callbacks that report a call's failure with a throwable, or its response.
 */
package calls;

public interface Call {
    void onFailure(Callback call, Throwable t);

    void onResponse(Callback call, Response response);
}
