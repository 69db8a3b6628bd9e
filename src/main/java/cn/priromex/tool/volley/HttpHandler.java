package cn.priromex.tool.volley;

import java.util.HashMap;
import java.util.Map;

/**
 * What a {@link NetRequest} hands its answer to: reqSuccess for status 0, reqFail for another status, reqError
 * when no answer came; getsParams gives the request's own parameters.
 */
public abstract class HttpHandler<T> {

    public abstract void reqSuccess(T response);

    public abstract void reqFail(T response);

    public abstract void reqError(String error);

    public Map<String, String> getsParams() {
        return new HashMap<>();
    }
}
