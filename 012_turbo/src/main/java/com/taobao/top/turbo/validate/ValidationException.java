/*
 * Unchecked exception with a message, declared by every ValidationService method.
 */
package com.taobao.top.turbo.validate;

public class ValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }

}
