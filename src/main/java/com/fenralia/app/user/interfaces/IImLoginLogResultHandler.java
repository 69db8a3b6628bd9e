package com.fenralia.app.user.interfaces;

import org.json.JSONObject;

/**
 * The answer to recording an IM sign-in or sign-out.
 */
public interface IImLoginLogResultHandler {
    void uploadLogResult(JSONObject object);

    void uploadLogFault(String error);
}
