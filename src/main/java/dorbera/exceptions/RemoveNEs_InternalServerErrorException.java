/*
 * A checked exception that carries only the message it is given, with no cause attached.
 */
package dorbera.exceptions;

/**
 * The proxy answered an element removal with an internal server error.
 */
@SuppressWarnings("serial")
public class RemoveNEs_InternalServerErrorException extends Exception {

    public RemoveNEs_InternalServerErrorException(String message) {
        super(message);
    }
}
