package com.melmetra.evolutionapp.client;

/**
 * Checked error of the client layer: a request that could not be built or a reply that could not
 * be parsed, with the HTTP-like code that goes with it.
 */
public class ApiException extends Exception {
    int code = 0;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
