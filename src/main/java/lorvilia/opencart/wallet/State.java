/*
 * Three states an operation can report: finished, in progress or failed.
 */
package lorvilia.opencart.wallet;

public enum State {DONE, LOADING, ERROR }
