package com.teamcenter.soa.exceptions;

/**
 * Stand-in for the PLM client's exception, not the real client: a property was read before it was
 * loaded.
 */
public class NotLoadedException extends Exception {
    public NotLoadedException(String message) {
        super(message);
    }
}
