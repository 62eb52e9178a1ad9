/*
 * A checked exception with only a message and no cause, so any detail, such as the code, must
 * travel in the text.
 */
package dorbera.exceptions;

/**
 * A DSLAM code could be mapped to an element neither by the proxy nor by the local DSLAM table.
 */
@SuppressWarnings("serial")
public class RetrieveNEs_UnableToMapException extends Exception {

    public RetrieveNEs_UnableToMapException(String message) {
        super(message);
    }
}
