/*
 * Declares an empty marker interface for what Builder.build returns.
 */
package model;

public interface Resource {
}
