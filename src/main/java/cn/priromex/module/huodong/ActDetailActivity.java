/*
 * Shows one activity entry's web page in a WebView and bridges that page to native features.
 * onCreate reads the entity passed by jump and sets text size, caching and JavaScript. It then
 * loads the entity's URL when online, or serves a cached HTML copy when offline. When the page
 * asks for a file, the chrome client stores its upload callback in mUploadMsg or mUploadMsg5Plus,
 * and showOptions routes through the permissions dispatcher to gallery or camera; onActivityResult
 * or the cancel listener then answers that callback with a Uri or null and clears the field. Page
 * script can also call toAndroid to open login or to receive user info as JSON pushed back through
 * a javascript: URL.
 */
package cn.priromex.module.huodong;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.news.NewsCommentActivity;
import cn.priromex.tool.ShareUtilsActivity;
import cn.priromex.tool.cache.ACache;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.blueware.agent.android.instrumentation.webview.WebViewInstrumentation;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApi;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApiImpl;
import com.blueware.agent.android.util.performance.WebViewAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jokar.permissiondispatcher.annotation.NeedsPermission;
import org.jokar.permissiondispatcher.annotation.RuntimePermissions;

/**
 * Marks gallery and camera as permission-gated; the dialog reaches them only through
 * ActDetailActivityPermissionsDispatcher, which checks or requests the permissions first.
 */
@RuntimePermissions
public class ActDetailActivity extends BasisActivity {

    private WebView webView;
    private WebSettings settings;
    private ACache aCache;
    private TextView textViewLoading;
    private String liveUrl;
    private JavaScriptInterface javaScriptInterface;
    /**
     * Pending callback from the openFileChooser path; it takes a single Uri and is non-null only
     * while a chooser request waits for its answer.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending callback from onShowFileChooser; it takes a Uri array. The result paths in
     * onActivityResult check mUploadMsg first and fall back to this one.
     */
    private ValueCallback<Uri[]> mUploadMsg5Plus;
    private TextView tvComment;
    private RelativeLayout rlComment;
    private Intent mSourceIntent;
    private ActivityEntity activityEntity;

    /**
     * The comment screen is also started with request code 1, so its result reaches the capture
     * branch of onActivityResult, which returns at once when no upload is pending.
     */
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    /**
     * Set by createImageFile before the capture intent starts, and read back in onActivityResult
     * to find the photo.
     */
    private String mCurrentPhotoPath;
    /**
     * Set by onReceivedError and reset by onPageFinished, so one failed load shows the error text
     * once.
     */
    private boolean loadError;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_detail);
        Intent intent = getIntent();
        // The entity under key "activity" is required here; jump is the helper that starts this
        // screen with it.
        activityEntity = intent.getExtras().getParcelable("activity");
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        webView = (WebView) findViewById(R.id.webView);
        textViewLoading = (TextView) findViewById(R.id.textView_loading);
        tvComment = (TextView) findViewById(R.id.tvComment);
        rlComment = (RelativeLayout) findViewById(R.id.rlComment);
        liveUrl = activityEntity.getUrl();
        aCache = ACache.get(this);

        settings = webView.getSettings();
        // API 14+ takes the percentage zoom directly. Older versions only have TextSize steps, so
        // the percent is mapped: 50→SMALLER, 100→NORMAL, 150→LARGER, 200→LARGEST. Any other value,
        // such as 120, leaves the default size.
        if(Build.VERSION.SDK_INT>=14){
            /**
             * 更改字体大小
             */
            settings.setTextZoom(MainApplication.getInstance().getFontSize());
        }else{
            int fontSize = MainApplication.getInstance().getFontSize();
            if(fontSize==50){
                settings.setTextSize(WebSettings.TextSize.SMALLER);
            }else if(fontSize==100){
                settings.setTextSize(WebSettings.TextSize.NORMAL);
            }else if(fontSize==150){
                settings.setTextSize(WebSettings.TextSize.LARGER);
            }else if(fontSize==200){
                settings.setTextSize(WebSettings.TextSize.LARGEST);
            }
        }
        // Needed for the toAndroid bridge and for page functions such as getUserInfoFromClient.
        settings.setJavaScriptEnabled(true);
        /**
         * 自适应屏幕大小
         */
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setLoadWithOverviewMode(true);
        initWebViewForHTML5Cache(this, settings);
        javaScriptInterface = new JavaScriptInterface(this);
        // The client is installed through an instrumentation wrapper; HelloWebViewClient hands
        // download links to other apps and drives the loading/error label.
        WebViewInstrumentation.setWebViewClient(webView, new HelloWebViewClient());
        // Keeps the page's upload callback in the activity fields, because the answer arrives
        // later in onActivityResult or the cancel listener.
        webView.setWebChromeClient(new MyWebChromeClient(new OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMsg = uploadMsg;
                showOptions();
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
                mUploadMsg5Plus = filePathCallback;
                showOptions();
            }
        }));
        // Exposes JavaScriptInterface to page script as the global object toAndroid.
        webView.addJavascriptInterface(javaScriptInterface, "toAndroid");
        // Online: normal caching. In data-saving mode off Wi-Fi, a noPic flag is appended with
        // "&", which assumes the URL already has a query, e.g. "...?id=7" becomes
        // "...?id=7&picMode=noPic".
        if (MainApplication.getInstance().isNetAvailable()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            if(MainApplication.getInstance().isSaveFlow() && !MainApplication.getInstance().isWifi()){
                liveUrl = liveUrl+"&picMode=noPic";
            }
            webView.loadUrl(liveUrl);
        } else {
            // Offline: an HTML copy stored in ACache under the URL is preferred and loaded with an
            // explicit UTF-8 charset. Without it, loadUrl runs in LOAD_CACHE_ELSE_NETWORK mode so
            // the WebView's own cache can serve the page.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            String summary = aCache.getAsString(liveUrl);
            settings.setDefaultTextEncodingName("utf-8");
            if (summary != null) {
                webView.loadData(summary, "text/html; charset=UTF-8", null);
            } else {
                webView.loadUrl(liveUrl);
            }
        }
        // The comment bar is shown only for entities of type 2.
        if(activityEntity.getType()!=2){
            rlComment.setVisibility(View.GONE);
        }else{
            rlComment.setVisibility(View.VISIBLE);
        }
        // Opens the comment screen for the same entity, passed under the same "activity" key that
        // this screen reads.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putParcelable("activity",activityEntity);
                Intent commentIntent = new Intent(ActDetailActivity.this,NewsCommentActivity.class);
                commentIntent.putExtras(b);
                startActivityForResult(commentIntent,1);
            }
        });
        titleController.setTitleText("活动详情");
        // The share button passes the entity together with intentType 5 to the share screen.
        titleController.setTitleRight(R.mipmap.ic_news_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putParcelable("activity",activityEntity);
                b.putInt("intentType",5);
                Intent shareIntent = new Intent(ActDetailActivity.this,ShareUtilsActivity.class);
                shareIntent.putExtras(b);
                startActivity(shareIntent);
            }
        });
    }


    /**
     * Turns on the HTML5 storage the page may rely on (DOM storage, database, app cache in the
     * app's cache dir) while file access stays off.
     */
    private void initWebViewForHTML5Cache(Context context, WebSettings setting) {
        //开启JavaScript支持
        setting.setJavaScriptEnabled(true);
        // 开启 DOM storage
        setting.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        setting.setDatabaseEnabled(true);
        // 保存表单数据
        setting.setSaveFormData(true);
        // 禁用文件访问
        setting.setAllowFileAccess(false);
        // 启动应用缓存
        setting.setAppCacheEnabled(true);
        setting.setAppCachePath(context.getCacheDir().getAbsolutePath());//存储路径
        if (Build.VERSION.SDK_INT < 18) {
            // 8388608 bytes is 8 × 1024 × 1024.
            setting.setAppCacheMaxSize(8388608);//允许缓存最大的容量为8M
        }
    }

    /**
     * Asks where the image for a pending upload comes from: item 0 goes to the gallery, any other
     * index to the camera. Cancelling the dialog answers pending callbacks with null through
     * ReOnCancelListener, so the page is not left waiting.
     */
    public void showOptions() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setOnCancelListener(new ReOnCancelListener());
        alertDialog.setTitle("选择图片");
        alertDialog.setItems(R.array.options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    ActDetailActivityPermissionsDispatcher.galleryWithCheck(ActDetailActivity.this);
                } else {
                    ActDetailActivityPermissionsDispatcher.cameraWithCheck(ActDetailActivity.this);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Opens a system picker for any image type; the result comes back to onActivityResult under
     * REQUEST_CODE_PICK_IMAGE.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void gallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Starts the camera only when some app can handle the capture intent and the temp file could
     * be created. Otherwise it falls through to the null answer at the end.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void camera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string has to match the app's declared FileProvider. The content
                // Uri lets the camera app write into this app's external files folder without the
                // file path being exposed.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "cn.priromex.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(takePictureIntent, REQUEST_CODE_IMAGE_CAPTURE);
                return;
            }
        }
        // No camera app or no file: pending callbacks get null, the same as cancelling the dialog.
        // Passing null works because onCancel ignores its argument.
        new ReOnCancelListener().onCancel(null);
    }

    /**
     * Creates a unique empty .jpg in the app's external Pictures folder, named JPEG_, then
     * yyyyMMdd_HHmmss, "_" and a random part from createTempFile. As a side effect it records the
     * path in mCurrentPhotoPath for onActivityResult.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Routes results by request code; both branches return early when no upload callback is
     * waiting, so stray results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                try {
                    if (mUploadMsg == null && mUploadMsg5Plus == null)
                        return;
                    // A missing or nonexistent path is answered with null rather than leaving the
                    // page waiting. Exceptions are only logged.
                    String imagePath = ImageUtil.retrievePath(this, mSourceIntent, data);
                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                        Uri uri = Uri.fromFile(new File(imagePath));
                        // mUploadMsg takes priority. The other callback needs an array, here of
                        // length one.
                        if (mUploadMsg != null) {
                            mUploadMsg.onReceiveValue(uri);
                            mUploadMsg = null;
                        } else {
                            mUploadMsg5Plus.onReceiveValue(new Uri[]{uri});
                            mUploadMsg5Plus = null;
                        }
                    } else {
                        if (mUploadMsg != null) {
                            mUploadMsg.onReceiveValue(null);
                            mUploadMsg = null;
                        } else {
                            mUploadMsg5Plus.onReceiveValue(null);
                            mUploadMsg5Plus = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_IMAGE_CAPTURE:
                if (mUploadMsg == null && mUploadMsg5Plus == null)
                    return;
                // Capture counts only with RESULT_OK and an existing file at mCurrentPhotoPath.
                // The camera writes to the EXTRA_OUTPUT file, so data is not read.
                if (resultCode != RESULT_OK || TextUtils.isEmpty(mCurrentPhotoPath) || !new File(mCurrentPhotoPath).exists()) {
                    if (mUploadMsg != null) {
                        mUploadMsg.onReceiveValue(null);
                        mUploadMsg = null;
                    } else {
                        mUploadMsg5Plus.onReceiveValue(null);
                        mUploadMsg5Plus = null;
                    }
                    break;
                }
                Uri imgUri = Uri.fromFile(new File(mCurrentPhotoPath));
                if (mUploadMsg != null) {
                    mUploadMsg.onReceiveValue(imgUri);
                    mUploadMsg = null;
                } else {
                    mUploadMsg5Plus.onReceiveValue(new Uri[]{imgUri});
                    mUploadMsg5Plus = null;
                }
                break;
        }
    }

    /**
     * Wraps the entity under "activity", the key onCreate reads, and starts this screen from any
     * context.
     */
    public static void jump(Context context, ActivityEntity activityEntity) {
        Intent intent = new Intent(context, ActDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("activity",activityEntity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Page script calls these methods off the UI thread, so any WebView work is posted with
     * runOnUiThread.
     */
    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @android.webkit.JavascriptInterface
        public void jumpToAndroidLogin() {
            Intent intent = new Intent(ActDetailActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @android.webkit.JavascriptInterface
        public void getUserInfoFromAndroid(){
            Base base = new Base("1234567890","a", MainApplication.getInstance().getToken(),
                    MainApplication.version, MainApplication.deviceId
            );
            User user = null;
            if(MainApplication.getInstance().isLogined()){
                user = MainApplication.getInstance().getLocalUser();
            }
            Payload payload = new Payload(base,user);
            Gson gson = new GsonBuilder().serializeNulls().create();
            String json = GsonInstrumentation.toJson(gson, payload);
            if(json!=null){
                // Backslashes are doubled before quotes are escaped, otherwise the backslashes
                // added for quotes would be doubled too, e.g. {"k":"v"} becomes {\"k\":\"v\"}
                // inside the JS string literal.
                final String value = json.replace("\\","\\\\").replace("\"","\\\"");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String pageUrl = webView.getUrl();
                        // Pushes data only when the page now shown has the same host as liveUrl; a
                        // null URL or a page on another host gets nothing.
                        if (pageUrl == null || !TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(liveUrl).getHost())) {
                            return;
                        }
                        webView.loadUrl("javascript:getUserInfoFromClient('" + value + "')");
                    }
                });
            }
        }
    }

    /**
     * Decouples the chrome client from the activity, with one method for each WebView chooser API
     * form.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }

    /**
     * Answers every pending callback with null and clears both, unlike onActivityResult, which
     * answers only one.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }
            if (mUploadMsg5Plus != null) {
                mUploadMsg5Plus.onReceiveValue(null);
                mUploadMsg5Plus = null;
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        private OpenFileChooserCallBack mOpenFileChooserCallBack;

        public MyWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack) {
            mOpenFileChooserCallBack = openFileChooserCallBack;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells WebView that filePathCallback will be answered here.
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback);
            return true;
        }

        // 旧版 WebView 的隐藏文件选择回调
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // The capture hint is dropped; every overload ends in the two-argument form, with ""
            // when no accept type is given.
            openFileChooser(uploadMsg, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }
    }

    private class HelloWebViewClient extends WebViewClient {

        /**
         * Created lazily on the first callback, from whichever view that callback passes.
         */
        private OneapmWebViewClientApi api;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The instrumentation api may claim the URL first. Otherwise a URL ending in "down=1",
            // e.g. "...?id=3&down=1", opens in an external app via ACTION_VIEW, and any other URL
            // returns false so the WebView loads it itself.
            if (api == null) api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            if (api.shouldOverrideUrlLoading(
                    WebViewAdapterFactory.newWebViewAdapter(view),
                    url
            )) {
                return true;
            } else {
                // 下载链接交给外部应用打开
                boolean download = url.endsWith("down=1");
                if (download) {
                    Uri geo = Uri.parse(url);
                    Log.i("webviewtest", "shouldOverrideUrlLoading" + "uri: " + geo);
                    Intent intent = new Intent(Intent.ACTION_VIEW, geo);
                    startActivity(intent);
                    return true;
                } else return false;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            if (api == null) api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(webView));
            api.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(webView), s);

            // After a failed load the label shows the error text and the flag resets; after a
            // clean load the label is hidden.
            if(loadError){
                textViewLoading.setText(getString(R.string.failed_to_load_data));
                textViewLoading.setVisibility(View.VISIBLE);
                loadError = false;
            } else {
                textViewLoading.setVisibility(View.GONE);
            }
        }



        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only records the failure; onPageFinished shows it.
            loadError = true;
        }
    }

    /**
     * Gson serializes this by field name, so the field names are the JSON keys the page receives;
     * renaming a field changes the payload.
     */
    private class Base{
        private String appid;
        private String ty;
        private String tn;
        private String v;
        private String dt;

        public Base(String appid, String ty, String tn, String v, String dt) {
            this.appid = appid;
            this.ty = ty;
            this.tn = tn;
            this.v = v;
            this.dt = dt;
        }
    }

    /**
     * The top-level JSON object, with keys base and user.
     */
    private class Payload{
        private Base base;
        private User user;

        public Payload(Base base, User user) {
            this.base = base;
            this.user = user;
        }
    }
}
