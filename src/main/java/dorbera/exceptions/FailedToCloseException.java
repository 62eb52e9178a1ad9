package dorbera.exceptions;

/**
 * Failed to close Exception
 */
@SuppressWarnings("serial")
public class FailedToCloseException extends Exception {}
