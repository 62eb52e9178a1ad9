/*
 * A checked exception holding just a message passed straight to Exception; no cause is ever set.
 */
package dorbera.exceptions;

/**
 * An element lookup timed out or failed with a general error.
 */
@SuppressWarnings("serial")
public class RetrieveNEs_OperationTimeoutException extends Exception {

    public RetrieveNEs_OperationTimeoutException(String message) {
        super(message);
    }
}
