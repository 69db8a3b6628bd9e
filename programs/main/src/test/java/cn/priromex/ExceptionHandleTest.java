/*
 * Feeds ExceptionHandle.handleException each kind of failure and checks the error code it returns.
 * HTTP failures keep their status, parse, timeout and connect failures get their named codes, and
 * anything else gets UNKNOWN.
 */
package cn.priromex;

import com.google.gson.JsonParseException;
import com.ralnenor.lib_network.request.AppException;
import com.ralnenor.lib_network.request.ExceptionHandle;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** ExceptionHandle: what each failure of a request shows the user as. */
public class ExceptionHandleTest {
    @Test
    public void mapsEachFailureToItsCode() {
        // The HTTP status, here 502, becomes the error code as it is.
        HttpException http = new HttpException(Response.error(502, ResponseBody.create("", MediaType.get("text/plain"))));
        assertEquals(502, ExceptionHandle.INSTANCE.handleException(http).getErrCode());
        assertEquals(ExceptionHandle.PARSE_ERROR, ExceptionHandle.INSTANCE.handleException(new JsonParseException("x")).getErrCode());
        assertEquals(ExceptionHandle.TIMEOUT_ERROR, ExceptionHandle.INSTANCE.handleException(new SocketTimeoutException()).getErrCode());
        assertEquals(ExceptionHandle.NETWORK_ERROR, ExceptionHandle.INSTANCE.handleException(new ConnectException()).getErrCode());
        assertEquals(ExceptionHandle.UNKNOWN, ExceptionHandle.INSTANCE.handleException(new IllegalStateException()).getErrCode());
        // An AppException comes back as the very same instance, unwrapped.
        AppException own = new AppException(41001, "此稿件已下线", null);
        assertSame(own, ExceptionHandle.INSTANCE.handleException(own));
    }
}
