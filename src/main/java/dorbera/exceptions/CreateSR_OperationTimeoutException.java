/*
 * A checked exception holding just a message passed straight to Exception; no cause is ever set.
 */
package dorbera.exceptions;

/**
 * An SR creation timed out or failed with a general error.
 */
@SuppressWarnings("serial")
public class CreateSR_OperationTimeoutException extends Exception {

    public CreateSR_OperationTimeoutException(String message) {
        super(message);
    }
}
