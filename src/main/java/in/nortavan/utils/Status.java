/*
 * Marks an operation as loading, succeeded or failed.
 */
package in.nortavan.utils;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR
}
