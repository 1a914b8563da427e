/*
 * Carries a single message string, exposed through a getter and never set by any code here.
 */
package com.quavinex.tracingroots.support.model;

/**
 * Response of support/add. Support shows only the message.
 */
public class ModelForSupport {

    private String message;

    public String getMessage() {
        return message;
    }
}
