/*
 * Holds a single long timeout value, fixed at construction.
 */
package model;

public class Scheduler {
    public final long timeout;

    public Scheduler(long timeout) {
        this.timeout = timeout;
    }
}
