/* Stand-in for the Qiniu cloud storage SDK (not the real library): the callback of an upload, run on the main thread. */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
