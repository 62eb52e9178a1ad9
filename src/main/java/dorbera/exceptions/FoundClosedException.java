package dorbera.exceptions;

/**
 * Exception denoting that a closed instance was found.
 */
@SuppressWarnings("serial")
public class FoundClosedException extends Exception {}
