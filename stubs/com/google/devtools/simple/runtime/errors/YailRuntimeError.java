// Stand-in for the form runtime's YailRuntimeError: a failure of the running form, with its type.
package com.google.devtools.simple.runtime.errors;

public class YailRuntimeError extends RuntimeException {

    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
