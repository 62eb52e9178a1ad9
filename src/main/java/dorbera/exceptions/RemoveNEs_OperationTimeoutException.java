/*
 * A checked exception holding just a message passed straight to Exception; no cause is ever set.
 */
package dorbera.exceptions;

/**
 * An element removal timed out or failed with a general error.
 */
@SuppressWarnings("serial")
public class RemoveNEs_OperationTimeoutException extends Exception {

    public RemoveNEs_OperationTimeoutException(String message) {
        super(message);
    }
}
