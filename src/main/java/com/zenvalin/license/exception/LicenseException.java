/*
 * Unchecked error for checks that cannot complete, unlike a false result.
 */
package com.zenvalin.license.exception;

public class LicenseException extends RuntimeException {
    public LicenseException(String message){
        super(message);
    }
}
