/*
 * A checked exception that carries only the message it is given, with no cause attached.
 */
package dorbera.exceptions;

/**
 * The proxy answered an SR update with an internal server error.
 */
@SuppressWarnings("serial")
public class UpdateSR_InternalServerErrorException extends Exception {

    public UpdateSR_InternalServerErrorException(String message) {
        super(message);
    }
}
