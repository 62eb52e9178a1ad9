/*
 * A checked exception that carries only the message it is given, with no cause attached.
 */
package dorbera.exceptions;

/**
 * The proxy answered an element lookup with an internal server error.
 */
@SuppressWarnings("serial")
public class RetrieveNEs_InternalServerErrorException extends Exception {

    public RetrieveNEs_InternalServerErrorException(String message) {
        super(message);
    }
}
