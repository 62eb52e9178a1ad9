/*
 * A checked exception that carries only the message it is given, with no cause attached.
 */
package dorbera.exceptions;

/**
 * The proxy answered an SR creation with an internal server error.
 */
@SuppressWarnings("serial")
public class CreateSR_InternalServerErrorException extends Exception {

    public CreateSR_InternalServerErrorException(String message) {
        super(message);
    }
}
