/*
 * Shows one live room: it loads the room's detail in the background, then builds a live tab and a
 * talk tab in a pager and keeps them refreshed, and it lets the user post a message with text, an
 * optional image and an optional place. LiveDetailTask must finish first, because the fragments
 * list and the sync start are both made from the loaded detail. LiveSyncHelper's thread calls
 * updateTabContent every 5000 ms, which posts to syncHandler on the main thread, which refreshes
 * the fragment at fragmentIndex. A post disables the inputs and hands the text and selectBitmap to
 * MakeLiveSpeakLoader, whose result comes back through cleanData.
 */
package com.galvedex.news.ui.tab.live;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.baidu.location.BDLocation;
import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.NetService;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.LiveBean;
import com.galvedex.news.model.LiveDetail;
import com.galvedex.news.model.LiveSpeak;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.adapter.NewsPagerAdapter;
import com.galvedex.news.ui.base.LocationManager;
import com.galvedex.news.ui.loader.ImageShareTask;
import com.galvedex.news.ui.loader.MakeLiveSpeakLoader;
import com.galvedex.news.ui.widget.ZoomHeaderViewGroup;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LiveRoomActivity extends FragmentActivity implements View.OnClickListener,
        com.galvedex.news.ui.loader.Callback {

    public final static String tag = "LiveRoomActivity";
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * The camera writes to this name in the public DCIM folder, and onActivityResult reads the
     * same file back, so the two places must stay in step.
     */
    private static final String IMAGE_FILE_NAME = "dahe_live.jpg";

    private ViewPager mViewPager;
    private InputMethodManager manager;
    /**
     * Mirrors the pager's current page: 0 is the live tab and 1 is the talk tab. It is set by the
     * page listener and read by the tab styling, the tab clicks and the sync handler.
     */
    private AtomicInteger fragmentIndex = new AtomicInteger(0);
    /**
     * Stays null until initFragment runs after the detail loads, so anything that indexes it
     * depends on that load.
     */
    private List<LiveTabFragment> fragments;
    private ImageView btn_share, face;
    private LiveBean mLiveBean;
    private LiveDetail mLiveDetail;
    private LiveSyncHelper mLiveSyncHelper;

    private TextView liveTitle, btn_send, onLine;
    private EditText editText;
    private ViewPager facePager;
    private ImageView icon_tab_live;
    private ImageView icon_tab_talk;
    private TextView text_tab_live;
    private TextView text_tab_talk;
    private ZoomHeaderViewGroup zoomContainer;
    private ImageView topImage;

    // 添加数据视图
    private TextView takeCamera, takePhoto, takePlace;
    private ImageView selectImage, clearIcon, moreIcon;
    private LinearLayout opt_photo;
    private LocationManager locationManager;
    /**
     * The image attached to the next post. This activity owns it and recycles it when it is
     * cleared or after a posted message is cleared.
     */
    private Bitmap selectBitmap = null;
    /**
     * The composer-area visibility saved by setSpeekOptVisible, so the face panel can restore it
     * when it closes.
     */
    private int lastOptVisble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only Resources.NotFoundException is caught here, and it ends the activity; other
        // exceptions thrown during setup are not caught.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.live_room);
            mLiveBean = (LiveBean) getIntent().getSerializableExtra("live_item");
            manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            ActivityUtils.disableAutoKeyboard(this);

            locationManager = new LocationManager(getApplicationContext());
            // LiveSyncHelper keeps a single instance, which refreshes the activity passed on the
            // latest call.
            mLiveSyncHelper = LiveSyncHelper.getInstance(LiveRoomActivity.this);

            zoomContainer = (ZoomHeaderViewGroup) findViewById(R.id.live_zoom_container);
            topImage = (ImageView) findViewById(R.id.top_image);

            btn_share = (ImageView) findViewById(R.id.btn_share);
            findViewById(R.id.btn_mark).setVisibility(View.GONE);
            liveTitle = (TextView) findViewById(R.id.title_text);
            onLine = (TextView) findViewById(R.id.live_online);
            findViewById(R.id.btn_back).setOnClickListener(this);
            btn_share.setOnClickListener(this);

            btn_send = (TextView) findViewById(R.id.btn_submit);
            btn_send.setText(R.string.button_send);
            btn_send.setTextColor(getResources().getColor(R.color.transBlack));
            btn_send.setOnClickListener(this);

            editText = (EditText) findViewById(R.id.comment_box);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Empty text with the photo area hidden shows the "more" icon in place of
                    // send. Any text, or an open photo area, shows send, so an image-only post can
                    // still be sent.
                    if (TextUtils.isEmpty(s) && opt_photo.getVisibility() != View.VISIBLE) {
                        setViewVisible(moreIcon, View.VISIBLE);
                        setViewVisible(btn_send, View.GONE);
                    } else {
                        setViewVisible(moreIcon, View.GONE);
                        setViewVisible(btn_send, View.VISIBLE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
            face = (ImageView) findViewById(R.id.face_button);
            face.setOnClickListener(this);
            facePager = (ViewPager) findViewById(R.id.face_pager);
            new FaceMaker(this, facePager, editText).init();

            takeCamera = (TextView) findViewById(R.id.btn_take_camera);
            takePhoto = (TextView) findViewById(R.id.btn_take_image);
            takePlace = (TextView) findViewById(R.id.btn_take_place);
            selectImage = (ImageView) findViewById(R.id.image_photo);
            clearIcon = (ImageView) findViewById(R.id.image_photo_clear);
            moreIcon = (ImageView) findViewById(R.id.more_opt);
            opt_photo = (LinearLayout) findViewById(R.id.photo_area);

            takeCamera.setOnClickListener(this);
            takePhoto.setOnClickListener(this);
            takePlace.setOnClickListener(this);
            clearIcon.setOnClickListener(this);
            moreIcon.setOnClickListener(this);
            // Starts with the composer collapsed and records GONE as the visibility the face panel
            // restores.
            setSpeekOptVisible(View.GONE);

            icon_tab_live = (ImageView) findViewById(R.id.tab_room);
            icon_tab_talk = (ImageView) findViewById(R.id.tab_talk);
            text_tab_live = (TextView) findViewById(R.id.tab_room_title);
            text_tab_talk = (TextView) findViewById(R.id.tab_talk_title);
            // Styles the tabs for index 0 before the pager exists.
            updateTabSelect();

            findViewById(R.id.tab_room_layout).setOnClickListener(this);
            findViewById(R.id.tab_talk_layout).setOnClickListener(this);
            mViewPager = (ViewPager) findViewById(R.id.ViewPager);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    try {
                        fragmentIndex.set(position);
                        updateTabSelect();
                    } catch (Exception e) {
                        Log.e(tag, e.getMessage(), e);
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
            // Fetches the room detail; onPostExecute then builds the tabs and may start syncing.
            new LiveDetailTask().execute();
        } catch (Resources.NotFoundException e) {
            Log.e(tag, e.getMessage(), e);
            finish();
        }
    }

    /**
     * Disabled while a post is in flight and re-enabled through cleanData with code 0.
     */
    public void enableInputViews(boolean enabled) {
        btn_send.setEnabled(enabled);
        editText.setEnabled(enabled);
        takeCamera.setEnabled(enabled);
        takePhoto.setEnabled(enabled);
        takePlace.setEnabled(enabled);
        selectImage.setEnabled(enabled);
        clearIcon.setEnabled(enabled);
        moreIcon.setEnabled(enabled);
    }

    /**
     * Shows or hides the composer's photo area and its controls together. When saveLast is true,
     * the value is also kept in lastOptVisble. The clear icon is forced to GONE whenever no image
     * is selected, so it never appears without something to clear.
     */
    public void setSpeekOptVisible(int visible, boolean saveLast) {
        if (saveLast) {
            this.lastOptVisble = visible;
        }
        setViewVisible(opt_photo, visible);
        setViewVisible(takePlace, visible);
        setViewVisible(selectImage, visible);
        setViewVisible(clearIcon, visible);
        if (selectBitmap == null) {
            setViewVisible(clearIcon, View.GONE);
        }
    }

    public void setSpeekOptVisible(int visible) {
        setSpeekOptVisible(visible, true);
    }

    /**
     * Changes the view only when the visibility actually differs.
     */
    private void setViewVisible(View v, int visible) {
        if (v.getVisibility() != visible) {
            v.setVisibility(visible);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            ActivityUtils.goBack(this);
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    public LiveDetail getLiveDetail() {
        return mLiveDetail;
    }

    public ZoomHeaderViewGroup getZoomView() {
        return zoomContainer;
    }

    // 初始化Fragment
    private void initFragment() {
        fragments = new ArrayList<LiveTabFragment>();
        fragments.add(getTabFragment(1));
        fragments.add(getTabFragment(2));

        NewsPagerAdapter mAdapetr = new NewsPagerAdapter(getSupportFragmentManager(),
                fragments);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapetr);

        // Syncing starts only when the live state is not 4; onResume applies the same check.
        if (mLiveDetail != null && mLiveDetail.getLivestate() != 4) {
            mLiveSyncHelper.start();
        }
    }


    /**
     * Reads mLiveDetail, so it must only be called once the detail has loaded.
     */
    private LiveTabFragment getTabFragment(int type) {
        Bundle data = new Bundle();
        data.putInt("live_type", type);
        data.putInt("live_state", mLiveDetail.getLivestate());
        LiveTabFragment fragment = new LiveTabFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Writes nothing and skips the super call, so the framework saves no view or fragment state
     * for a later re-creation of this activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    public void updateTabSelect() {
        // The selected tab gets an enabled icon and red text, and the other tab is disabled and
        // grey.
        if (fragmentIndex.get() == 0) {
            // 定位到直播
            icon_tab_live.setEnabled(true);
            icon_tab_talk.setEnabled(false);
            text_tab_live.setTextColor(getResources().getColor(R.color.red));
            text_tab_talk.setTextColor(getResources().getColor(R.color.transBlack));
        } else {

            icon_tab_live.setEnabled(false);
            icon_tab_talk.setEnabled(true);
            text_tab_live.setTextColor(getResources().getColor(R.color.transBlack));
            text_tab_talk.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Built during activity construction on the main thread, so its messages run there even though
     * updateTabContent is called from the sync thread. It refreshes only the fragment that is
     * currently shown.
     */
    private Handler syncHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                Log.e("Roney", " refresh fragment------>>");
                fragments.get(fragmentIndex.get()).onSyncData();
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }

        }
    };

    /**
     * Called by LiveSyncHelper's background thread about every 5 seconds. The refresh is delayed
     * 500 ms and handed to the main thread.
     */
    public void updateTabContent() {
        if (!fragments.isEmpty()) {
            syncHandler.sendEmptyMessageDelayed(0, 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DaHeApplication.getInstance().checkNightMode(this);
        if (mLiveDetail != null && mLiveDetail.getLivestate() != 4) {
            mLiveSyncHelper.start();
        }
    }

    /**
     * Interrupting the sync thread here stops its loop; onResume creates a new thread if the
     * detail is loaded and the state allows it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mLiveSyncHelper != null) {
                mLiveSyncHelper.release();
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    @Override
    protected void onDestroy() {
        // Also stops the location client, which may still be running after a place request.
        try {
            super.onDestroy();
            if (mLiveSyncHelper != null) {
                mLiveSyncHelper.release();
            }
            if (locationManager != null) {
                locationManager.onDestroy();
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    // 用于隐藏键盘
    private void hideKeyboard() {
        // Hides the keyboard only when the window's soft-input mode is not already the hidden
        // state and some view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏软键盘
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_submit:// 发表评论
                    // With no network, nothing is sent and the inputs stay enabled.
                    if (!NetService.isConnected(this)) {
                        Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // With neither text nor an image, the composer collapses back to the "more"
                    // icon instead of posting.
                    if (StringUtils.isEmpty(editText.getText().toString()) && selectBitmap == null) {
                        setSpeekOptVisible(View.GONE);
                        setViewVisible(moreIcon, View.VISIBLE);
                        setViewVisible(btn_send, View.GONE);
                        return;
                    }

                    LoginBean loginBean = DaHeApplication.getInstance().getmLoginBean();
                    // Falls back to this fixed guest name when no one is logged in or the login
                    // has no user id.
                    String userId = "游客";
                    if (loginBean != null && loginBean.userid != null) {
                        userId = loginBean.userid;
                    }
                    // Inputs stay disabled until MakeLiveSpeakLoader reports back through
                    // cleanData.
                    enableInputViews(false);
                    String headid = "";
                    String speakPosition = "";
                    // The place is the address of the last fix from the place button, or empty if
                    // no fix has arrived.
                    if (locationManager.lastLocation != null) {
                        speakPosition = locationManager.lastLocation.getAddrStr();
                    }
                    LiveSpeak ls = new LiveSpeak(mLiveBean.getLiveID(), headid, null, userId,
                            editText.getText().toString(), null, null, null, speakPosition);
                    // The selected bitmap, which may be null for a text-only post, is handed to
                    // the loader.
                    new MakeLiveSpeakLoader(this, getApplicationContext(), ls)
                            .execute(selectBitmap);
                    break;
                case R.id.tab_room_layout://直播间
                    if (fragmentIndex.get() != 0) {
                        mViewPager.setCurrentItem(0, true);
                    }
                    break;

                case R.id.tab_talk_layout:// 对话
                    if (fragmentIndex.get() != 1) {
                        mViewPager.setCurrentItem(1, true);
                    }
                    break;

                case R.id.btn_back:
                    onBackPressed();
                    break;
                case R.id.btn_share:


                    // Each field prefers the loaded detail and falls back to the list item that
                    // opened the room. The link comes only from the detail and stays null before
                    // it loads.
                    String title = null, note = null;
                    String url = null;
                    if (mLiveDetail != null) {
                        title = mLiveDetail.getLivename();
                    } else {
                        title = mLiveBean.getLiveName();
                    }
                    if (mLiveDetail != null) {
                        note = mLiveDetail.getLiveintroduce();
                    } else {
                        note = mLiveBean.getLiveIntroduce();
                    }
                    if (mLiveDetail != null) {
                        url = mLiveDetail.getUrl();
                    }

                    String image = null;
                    if (mLiveDetail != null) {
                        image = mLiveDetail.getLiveimgage();
                    } else {
                        image = mLiveBean.getLiveimage();
                    }

                    new ImageShareTask(this, title, note, url, image).execute();

                    break;

                case R.id.face_button:
                    // The button's selected state tracks whether the face panel is open. Opening
                    // it hides the composer without saving that change, so closing it restores the
                    // visibility recorded earlier in lastOptVisble.
                    if (v.isSelected()) {
                        v.setSelected(false);
                        setViewVisible(facePager, View.GONE);
                        setSpeekOptVisible(this.lastOptVisble, false);
                    } else {
                        setSpeekOptVisible(View.GONE, false);
                        setViewVisible(facePager, View.VISIBLE);
                        v.setSelected(true);
                    }
                    break;
                case R.id.more_opt:
                    // Opens the composer and saves VISIBLE as its last visibility, swaps the
                    // "more" icon for send, and closes the face panel.
                    setSpeekOptVisible(View.VISIBLE);
                    setViewVisible(moreIcon, View.GONE);
                    setViewVisible(btn_send, View.VISIBLE);
                    setViewVisible(facePager, View.GONE);
                    break;

                case R.id.btn_take_camera: // 点击使用相机，拍照上传
                    // 激活相机
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 判断存储卡是否可以用，可用进行存储
                    if (hasSdcard()) {
                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File file = new File(path, IMAGE_FILE_NAME);
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    }
                    startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
                    break;

                case R.id.btn_take_image: // 点击使用图库，从本地获取图片
                    Intent intentFromGallery = new Intent();
                    // 设置文件类型
                    intentFromGallery.setType("image/*");
                    intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
                    break;
                case R.id.btn_take_place:
                    initLocation();
                    break;
                case R.id.image_photo_clear:
                    // Removes the attachment so the next post is text-only, and frees the bitmap.
                    selectImage.setImageBitmap(null);
                    setViewVisible(selectImage, View.GONE);
                    setViewVisible(clearIcon, View.GONE);
                    if (selectBitmap != null) {
                        selectBitmap.recycle();
                        selectBitmap = null;
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            // Only the result code is checked; for a gallery pick, a null intent or URI throws,
            // and the catch below only logs it.
            if (resultCode != RESULT_CANCELED) {
                switch (requestCode) {
                    case IMAGE_REQUEST_CODE:
                        Uri cameraUri = data.getData();
                        Log.e("Roney", "from gallery: " + cameraUri.toString());
                        InputStream in = getContentResolver().openInputStream(cameraUri);
                        try {
                            // Decodes the picked image at full size; resizeBitmap below shrinks
                            // it.
                            selectBitmap = BitmapFactory.decodeStream(in, null, null);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        break;
                    case CAMERA_REQUEST_CODE:
                        if (hasSdcard()) {
                            File folder = Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File tempFile = new File(folder, IMAGE_FILE_NAME);
                            // The camera result is read back from the fixed DCIM file; if the file
                            // does not exist, selectBitmap keeps its previous value.
                            if (tempFile.exists()) {
                                selectBitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                            }
                            Log.e("Roney", "from Camera: " + tempFile.getAbsolutePath());
                        } else {
                            Toast.makeText(this, "未找到存储卡，无法存储照片！", 1).show();
                        }
                        break;
                }
            }
            // Any usable bitmap is resized, shown and given a clear icon. This also runs when the
            // result was cancelled, so an image already attached stays shown.
            if (selectBitmap != null && !selectBitmap.isRecycled()) {
                selectBitmap = resizeBitmap(selectBitmap);
                selectImage.setImageBitmap(selectBitmap);
                setViewVisible(selectImage, View.VISIBLE);
                setViewVisible(clearIcon, View.VISIBLE);
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
        }
    }

    public static boolean hasSdcard() {
        // True only for the fully mounted state; read-only or removed storage gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void cleanData(int code) {
        if (code == 0) {
            enableInputViews(true);
        } else {
            editText.setText("");
            selectImage.setImageBitmap(null);
            setViewVisible(selectImage, View.GONE);
            setViewVisible(facePager, View.GONE);
            setSpeekOptVisible(View.GONE);
            if (selectBitmap != null) {
                selectBitmap.recycle();
                selectBitmap = null;
            }
            setViewVisible(moreIcon, View.VISIBLE);
            setViewVisible(btn_send, View.GONE);
            fragments.get(1).onLoadMore();
        }

    }

    /**
     * Shows a placeholder while waiting. On the first fix, the address replaces it and the client
     * is stopped, so one press gives one fix, which the send step reads from lastLocation.
     */
    private void initLocation() {
        takePlace.setText("正在获取位置");
        locationManager.start(new LocationManager.onLocalChangeListener() {

            @Override
            public void hasLocation() {
                BDLocation location = locationManager.lastLocation;
                takePlace.setText(location.getAddrStr());
                locationManager.onDestroy();
            }
        });
    }


    /**
     * Shrinks only images whose longer side is at least 1000 px. The integer thousands count sets
     * the scale to (10 - multi) / 40, or 0.05 from 10 upward. Example: 2500 x 1800 gives multi 2
     * and scale 0.2, which makes 500 x 360; 12000 px gives 0.05, which makes 600. The input bitmap
     * is recycled when a new one is made, so callers must use only the returned bitmap.
     */
    private static Bitmap resizeBitmap(Bitmap bitmap) {
        Bitmap newBitmap = bitmap;
        int masSize = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int multi = masSize / 1000;
        if (multi > 0) {
            float scale = 0.05f;
            if (multi < 10) {
                scale = (10 - multi) / 40f;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale); // 长和宽放大缩小的比例
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            bitmap.recycle();

        }
        return newBitmap;
    }

    private class LiveDetailTask extends AsyncTask<Void, Integer, LiveDetail> {

        @Override
        protected LiveDetail doInBackground(Void... params) {
            return Parse.ParseLiveDetail(HttpTookit.doGet(UrlAddr.getLiveOnLinedetail(mLiveBean
                    .getLiveID()), true));
        }

        /**
         * 显示直播详情并加载直播内容
         */
        @Override
        protected void onPostExecute(LiveDetail result) {
            // Runs on the main thread. If the result is null, the first access throws inside this
            // try and is only logged, so the title, the image and the tabs are never set up.
            try {
                super.onPostExecute(result);
                mLiveDetail = result;
                liveTitle.setText(mLiveDetail.getLivename());
                ImageUtility.displayImage(mLiveDetail.getLiveimgage(), topImage,
                        Options.getTopLargeDisplayOptions());
                onLine.setText(String.valueOf(mLiveDetail.getLiveOnlinePeople()));
                initFragment();
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }

        }
    }
}
