/*
 * Declares turning a Request into a Resource.
 */
package model;

public interface Builder {
    Resource build(Request request);
}
