/*
 * Gives a Retrofit client for the image upload endpoint on the spider_cms host named in the app's
 * server configuration. The client is built lazily and cached together with that host. Each call
 * rereads the configuration, so a changed host produces a new client. A missing host, or one not
 * starting with "http", gives null, which callers must check before uploading.
 */
package com.fenralia.app.newsmodule.fragment.baoliao.api;

import android.content.Context;

import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.newsmodule.fragment.baoliao.model.polotics.PoliticsSubmitImageReturnData;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/** The publishers' CMS (the server configuration's spider_cms): the pictures of a question to the government. */
public class SpiderCmsApi {
    public interface ISpiderCmsApi {
        @Multipart
        @POST("api/spider/uploadImages")
        Call<PoliticsSubmitImageReturnData> uploadImages(@PartMap Map<String, RequestBody> params,
                                                         @Part List<MultipartBody.Part> files, @Query("tenantid") String tenantId);
    }

    /**
     * The cached client and the host it was built for, both read and replaced only inside the
     * synchronized getter.
     */
    private static ISpiderCmsApi api;
    private static String host;

    /** The client of the configuration's spider_cms host, or null while the configuration names none. */
    public static synchronized ISpiderCmsApi getSpiderCmsApi(Context context) {
        String cms = AppFactoryGlobalConfig.getAppServerConfigInfo(context).spider_cms;
        if (cms == null || !cms.startsWith("http")) return null;
        if (!cms.equals(host)) {
            // Retrofit requires a base URL ending in "/", so a host without a trailing slash gets
            // one appended before building.
            api = new Retrofit.Builder().baseUrl(cms.endsWith("/") ? cms : cms + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ISpiderCmsApi.class);
            host = cms;
        }
        return api;
    }
}
