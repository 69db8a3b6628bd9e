/*
 * Builds and caches a Retrofit client for the configuration's vms host. Its uploadVideo posts form
 * fields and file parts to a path the caller passes per request. convertToRequestBody wraps each
 * form value as text/plain. filesToMultipartBodyParts reuses the CMS part builder, so video files
 * go as "file" parts with the same progress callbacks as picture uploads.
 */
package com.fenralia.app.newsmodule.fragment.baoliao.api;

import com.fenralia.app.newsmodule.fragment.baoliao.model.LocalMediaWithState;
import com.fenralia.app.newsmodule.fragment.baoliao.model.add.SubmitVideoReturnData;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/** The video server's upload (its servlet path given by the caller), on the server configuration's vms host. */
public class VMSApi {
    public interface BlApi {
        @Multipart
        @POST
        Call<SubmitVideoReturnData> uploadVideo(@Url String url, @PartMap Map<String, RequestBody> params,
                                                @Part List<MultipartBody.Part> files);
    }

    private static BlApi blApi;
    private static String host;

    /**
     * The configured vms host must be non-null, because endsWith is called on it when the client
     * is built.
     */
    public static synchronized BlApi getBlApi() {
        String vms = AppFactoryGlobalConfig.getAppServerConfigInfo(null).vms;
        // Rebuilds on first use or whenever the configured host differs from the cached one.
        // Objects.equals copes with a null cached host.
        if (blApi == null || !java.util.Objects.equals(vms, host)) {
            blApi = new Retrofit.Builder().baseUrl(vms.endsWith("/") ? vms : vms + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(BlApi.class);
            host = vms;
        }
        return blApi;
    }

    public static RequestBody convertToRequestBody(String value) {
        // Every form value is sent as a plain text part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static List<MultipartBody.Part> filesToMultipartBodyParts(Map<LocalMediaWithState, File> files,
                                                                     Map<LocalMediaWithState, ProgressRequestBody.UploadCallbacks> progress) {
        return CMSApi.filesToMultipartBodyParts(files, progress);
    }
}
