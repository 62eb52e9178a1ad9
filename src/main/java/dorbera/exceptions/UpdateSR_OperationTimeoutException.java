/*
 * A checked exception holding just a message passed straight to Exception; no cause is ever set.
 */
package dorbera.exceptions;

/**
 * An SR update timed out or failed with a general error.
 */
@SuppressWarnings("serial")
public class UpdateSR_OperationTimeoutException extends Exception {

    public UpdateSR_OperationTimeoutException(String message) {
        super(message);
    }
}
