/*
 * Sets up app-wide services at startup: initMust hands the Application to
 * AppDoSomething.doSomething, initNormal loads shared variables and remote configuration, starts
 * the download service and fetches what the server config points to, and initOther refreshes the
 * stored login. initImageLoader configures the Universal Image Loader singleton with a disk-only
 * cache, an optional Referer header and a downloader chain that adds request headers and rejects
 * responses that are not images. It must run before loadServerDefaultLoadingImage, which uses that
 * singleton to fill AppFactoryGlobalConfig.defaultImageLoadDrawable. Most steps reach the
 * Application through AppDoSomething.doSomething.getApp(), so that object must be set up first.
 */
package com.fenralia.app.appfactory.dexapplication;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import cn.priromex.R;

import com.fenralia.app.appfactory.activity.home.HPAExtensionKt;
import com.fenralia.app.appfactory.activity.sign.ModifyNickNameActivity;
import com.fenralia.app.appfactory.utils.OtherConfigCallBack;
import com.fenralia.app.asr.BsgDownload;
import com.fenralia.app.assembly.app.AppDoSomething;
import com.fenralia.app.assembly.util.FileFormatUtils;
import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.model.news.OtherConfigReceiver;
import com.fenralia.app.newsmodule.service.DownloadManagers;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.splayer.live.sdk.FenraLiaLiveModule;
import com.fenralia.app.user.controller.SignInController;
import com.fenralia.app.user.interfaces.ILoginStateRefreshResult;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.view.WebBrowserCookie;
import com.fenralia.datacollect.collect.DataCollectRequest;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.FlushedInputStream;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class AppInit {
    //应用存在主要界面时，就在主界面调用该方法
    public static void initMust(Application application) {
        // A null Application is ignored without error rather than passed on.
        if (application != null) {
            AppDoSomething.doSomething.initMust(application);
        }
    }


    /**
     * Builds display options, a disk cache under the app cache directory and a two-layer
     * downloader, then installs them in the ImageLoader singleton; the library throws
     * IllegalStateException if images are requested before this init.
     */
    static void initImageLoader(Context context) {
        DisplayImageOptions options;
        // Images are cached on disk only, never in memory, and decoded as RGB_565 (2 bytes per
        // pixel instead of 4 for ARGB_8888) with integer subsampling, which keeps decoded bitmaps
        // small.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        // Only the exact string "1" turns the Referer header on; any other value leaves the
        // options without downloader extras, so createConnection receives a null extra.
        String img_referer = context.getResources().getString(R.string.open_image_refere);
        if ("1".equals(img_referer)) {
            Map<String, String> extra = new HashMap<>();
            extra.put("Referer", context.getResources().getString(R.string.img_referer_key));
            builder.extraForDownloader(extra);
        }
        options = builder.build();
        // UnlimitedDiskCache below never evicts by size, so this folder grows until the cache
        // directory is cleared.
        File dir = FileUtil.createDirectory(context.getCacheDir().getAbsolutePath() + "/imageloader/");
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.defaultDisplayImageOptions(options);
        config.diskCache(new UnlimitedDiskCache(dir));
        config.threadPriority(9);
        // Connect and read timeouts are both 20000 ms; the override copies every entry of the
        // extra map onto the connection as a request header, e.g. {Referer: value} becomes a
        // Referer header on each image request.
        BaseImageDownloader downloader = new BaseImageDownloader(context, 20000, 20000) {
            @Override
            protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
                Log.i("test", "imgurl:" + url);
                HttpURLConnection conn = super.createConnection(url, extra);
                // With the default options above, extra is either the Referer map or null, and the
                // null case adds no headers.
                Map<String, String> temp = ((Map<String, String>) extra);
                if (temp != null) {
                    Set<Map.Entry<String, String>> entries = temp.entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                return conn;
            }
        };
        // The header-adding downloader is wrapped so every stream is type-checked before the
        // library decodes it.
        config.imageDownloader(new SlowNetworkImageDownloader(downloader));
        config.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        config.tasksProcessingOrder(QueueProcessingType.FIFO);
        config.writeDebugLogs(); // Remove for release app
        ImageLoader.getInstance().init(config.build());
    }

    static void getOtherConfig() {
        DataInvokeUtil.getOtherConfig(new OtherConfigCallBack(), new OtherConfigReceiver());
    }

    /**
     * DataInvokeUtil.initVariable runs first with the Application, ahead of the remote config
     * request, the DownloadManagers service start, the app-init event and the share poster load;
     * two URLs from the server config are then checked.
     */
    public static void initNormal() {
        DataInvokeUtil.initVariable(AppDoSomething.doSomething.getApp());
        getOtherConfig();
        AppDoSomething.doSomething.initNormal();
        Intent intent = new Intent(AppDoSomething.doSomething.getApp(), DownloadManagers.class);
        AppDoSomething.doSomething.getApp().startService(intent);
        DataCollectRequest.onAppInitEvent();
        HPAExtensionKt.loadSharePoster(AppDoSomething.doSomething.getApp());

        // URLUtil.isNetworkUrl is true only for http or https URLs and false for null or empty
        // input, so the helper file is downloaded only when the server supplies a remote address.
        String bsgUrl = AppFactoryGlobalConfig.getAppServerConfigInfo(AppDoSomething.doSomething.getApp()).getBaidu_voice_helper_file();
        if (URLUtil.isNetworkUrl(bsgUrl))//网络路径来下载 否则不用下载
            BsgDownload.downloadBsg(AppFactoryGlobalConfig.getAppServerConfigInfo(AppDoSomething.doSomething.getApp()).getBaidu_voice_helper_file(), AppDoSomething.doSomething.getApp());

        // The same check guards nrl: a non-network value leaves FenraLiaLiveModule's API URL as it
        // was.
        String nrl = AppFactoryGlobalConfig.getAppServerConfigInfo(AppDoSomething.doSomething.getApp()).nrl;
        if (URLUtil.isNetworkUrl(nrl)) {
            FenraLiaLiveModule.setApiUrl(nrl);
        }
    }

    /***
     * 加载默认加载图
     * */
    public static void loadServerDefaultLoadingImage(Context context) {
        // Loads the loading image URL from the server config through the ImageLoader singleton
        // with its default options, so initImageLoader must have run.
        ImageLoader.getInstance().loadImage(AppFactoryGlobalConfig.getAppServerConfigInfo(context).getLoading_img(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Only a non-null bitmap replaces the global default drawable; building it with
                // the Application's resources takes its target density from the app's display
                // metrics.
                if (bitmap != null) {
                    AppFactoryGlobalConfig.defaultImageLoadDrawable = new BitmapDrawable(AppDoSomething.doSomething.getApp().getResources(), bitmap);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                // Cancellation is handled like failure, and both leave the existing
                // defaultImageLoadDrawable in place.
                onLoadingFailed(null, null, null);
            }
        });
    }

    /**
     * 刷新登录状态
     */
    static void refreshUserInfo() {
        // Reads the saved login; for a signed-out user nothing happens, otherwise the stored
        // token, user id and platform go to SignInController.refreshLoginInfo with the callback
        // below.
        UserInfo userInfo = UserInfo.getUserInfo(AppDoSomething.doSomething.getApp());
        if (userInfo.isLogin()) {
            SignInController mSignInController = new SignInController();
            mSignInController.autoSaveUserInfo = true;
            ILoginStateRefreshResult callBack = new ILoginStateRefreshResult<UserInfo>() {
                @Override
                public void loginStateRefreshSuccess(UserInfo userInfo) {
                    try {
                        JSONObject jsonObject = new JSONObject(userInfo.getOriginData());
                        // optString returns an empty string when isSensitivity is missing, so only
                        // an explicit "1" opens the nickname screen; JSON that fails to parse
                        // lands in the catch below.
                        boolean hasSensitiveWords = jsonObject.optString("isSensitivity").equals("1");
                        if (hasSensitiveWords) {
                            Intent intent = new Intent(AppDoSomething.doSomething.getApp(), ModifyNickNameActivity.class);
                            intent.putExtra("hasSensitiveWords", true);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from the Application context, which has no task of its own.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppDoSomething.doSomething.getApp().startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed refresh leaves the stored login untouched.
                @Override
                public void loginStateRefreshFailed(String errorMsg) {
                }

                @Override
                public void userExpired(String errorMsg) {
                    // An expired login is torn down in order: the live module logs out with the
                    // user record read before UserInfo.loginOut runs, web cookies are cleared,
                    // then the stored login is removed.
                    FenraLiaLiveModule.loginOutReLogin(UserInfo.getUserInfo(AppDoSomething.doSomething.getApp()), false);
                    WebBrowserCookie.clearCookie(AppDoSomething.doSomething.getApp());
                    UserInfo.loginOut(AppDoSomething.doSomething.getApp());
                }
            };
            mSignInController.refreshLoginInfo(userInfo.getToken(), userInfo.getUserid(), userInfo.getPlatform(), true, callBack);
        }
    }


    //非关键性 后期用到时再调用
    public static void initOther() {
        // The login refresh is the one task run here.
        refreshUserInfo();

    }

    /**
     * ImageDownloader decorator: it takes the stream from the wrapped downloader, asks
     * FileFormatUtils for its type and passes it on only when it is a known image format.
     */
    static class SlowNetworkImageDownloader implements ImageDownloader {
        private ImageDownloader wrappedDownloader;

        public SlowNetworkImageDownloader(ImageDownloader wrappedDownloader) {
            this.wrappedDownloader = wrappedDownloader;
        }

        @Override
        public InputStream getStream(String imageUri, Object extra) throws IOException {
            InputStream inputStream = wrappedDownloader.getStream(imageUri, extra);
            FileFormatUtils.FileType fileType = FileFormatUtils.getType(inputStream, false);
            // Anything other than BMP, GIF, JPEG or PNG is rejected: the stream is closed and the
            // IOException makes the library report a load failure instead of decoding it.
            if (fileType != FileFormatUtils.FileType.BMP && fileType != FileFormatUtils.FileType.GIF && fileType != FileFormatUtils.FileType.JPEG && fileType != FileFormatUtils.FileType.PNG) {
                inputStream.close();
                throw new IOException("not a image format");
            } else {
                // HTTP and HTTPS streams are wrapped in FlushedInputStream, whose skip keeps
                // reading until the requested bytes are skipped or the stream ends; other schemes,
                // such as files or assets, are returned as they are.
                switch (Scheme.ofUri(imageUri)) {
                    case HTTP:
                    case HTTPS:
                        return new FlushedInputStream(inputStream);
                    default:
                        return inputStream;
                }
            }
        }
    }


}
