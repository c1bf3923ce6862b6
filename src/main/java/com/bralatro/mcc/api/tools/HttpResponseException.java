package com.bralatro.mcc.api.tools;

import java.io.IOException;

/**
 * An HTTP answer outside 2xx from one of the SDK's servers.
 */
public class HttpResponseException extends IOException {

    private final int statusCode;

    public HttpResponseException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
