// Stand-in for the Huawei Cloud OBS SDK (not the real library): the error an upload ends with.
package com.obs.services.exception;

public class ObsException extends RuntimeException {
    public ObsException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
