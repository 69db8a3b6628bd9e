/*
 * Builds the profile tab: it shows the signed-in user's name, type, slogan, avatar and four
 * counters, plus the weather for the located city and the invitation-code and gift state, and it
 * routes taps to the matching screens. Two sets of views from one layout are bound, the older ids
 * in onCreateView and the ll/tv ids in newInit, and the invitation code is written into both sets.
 * The profile comes from the cache first in onResume, then requestUserInfo refreshes it and calls
 * loadDataToUi again. An avatar change runs from avatar() to camera or gallery, then a crop in
 * onActivityResult, then upload(), which saves the bitmap, fetches an upload token, sends the file
 * to Qiniu and finally calls saveUserInfo. The fields user, invitation, bitmap, photo, key,
 * upToken and tempFile carry state between these asynchronous callbacks.
 */
package cn.priromex.module.me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogAvatarChoose;
import cn.priromex.framework.PictureCustomDialog;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.MessageIconManager;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.basis.Basis;
import cn.priromex.module.base.basis.BasisData;
import cn.priromex.module.base.basis.Invitation;
import cn.priromex.module.base.basis.InvitationData;
import cn.priromex.module.base.basis.InviteGift;
import cn.priromex.module.base.basis.InviteInfo;
import cn.priromex.module.base.basis.LocateCity;
import cn.priromex.module.base.basis.WeatherData;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
import cn.priromex.module.huodong.MyActListActivity;
import cn.priromex.module.me.mineZhiku.MyZhikuActivity;
import cn.priromex.module.shequ.MyNoteActivity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.MD5Util;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jokar.permissiondispatcher.annotation.NeedsPermission;
import org.jokar.permissiondispatcher.annotation.RuntimePermissions;
import org.json.JSONObject;

@RuntimePermissions
public class MeFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Older copy of the invite-code box. inviteCodeUi writes the activated number into both this
     * and etInviteCode, but submitInviteCode reads only etInviteCode.
     */
    private EditText editTextInviteCode;
    private LinearLayout layoutMyZhiku;
    private LinearLayout layoutMyLive;
    private LinearLayout layoutInviteInput;
    /**
     * Gift row. It is shown once the invitation carries invite info and hidden whenever the
     * invitation section is collapsed in onClick.
     */
    private LinearLayout layoutInviteGift;
    /**
     * Its text also acts as state. onClick opens GiftActivity only while the text still equals the
     * please_select_gift string, and giftUi replaces that text once a gift exists.
     */
    private TextView textViewGift;
    private TextView textViewGiftTime;
    private ImageView imageViewGiftArrow;
    private View contentView;
    /**
     * Badge made visible in onResume when new questions or new answers are flagged.
     */
    private ImageView imageViewMessageZhiku;

    private ImageView imageViewAvatar;
    private TextView textViewPerson;
    private TextView textViewName;
    private TextView textViewType;
    private TextView textViewIntro;
    /**
     * Its label is compared with "提交" in onClick. inviteCodeUi replaces it with the activation
     * date, and from then on a tap no longer submits.
     */
    private TextView textviewSubmit;
    /**
     * The request codes 0, 1, 3 and 4 keep each startActivityForResult caller apart in the switch
     * in onActivityResult.
     */
    private static final int PHOTO_REQUEST_GALLERY = 0; // 从相册中选择
    private static final int PHOTO_REQUEST_CAMERA = 1; // 从相机拍照
    private static final int PHOTO_REQUEST_CUT = 3; // 结果
    /**
     * Used only on the camera path below API 23. It is passed to lowCamera and is also used to
     * rebuild tempFile at the external-storage root.
     */
    private static final String PHOTO_FILE_NAME = "temp_avatar_photo.jpg";// 图像的名称
    /**
     * GiftActivity returns under this code. onActivityResult then rereads the cached invitation
     * and ignores the returned Intent.
     */
    private static final int REQUEST_Gift = 4;
    /**
     * Set only on the camera path below API 23, and deleted after the crop result arrives.
     */
    private File tempFile;
    /**
     * The cropped avatar. upload() writes it to a file, and saveUserInfo shows it in
     * imageViewAvatar once the server accepts the new icon.
     */
    private Bitmap bitmap;


    /**
     * Counter views filled by loadDataToUi from the user's article, favorite, follow and fan
     * totals.
     */
    private TextView tvArticleNum, tvAttentionNum, tvCollectionNum, tvFansNum;
    private final String TAG = MeFragment.class.getSimpleName();
    private LinearLayout llMyAct, llMyLive, llPersonPage, llMyNews;
    private LinearLayout llInvitation, llDislike, llSettings;
    private LinearLayout llInvitationInput;
    private LinearLayout llArticle, llCollection, llAttention;
    private RelativeLayout llFans;
    private LinearLayout llMyNote;
    private EditText etInviteCode;
    private TextView tvSubmitCode;
    private ImageView ivBack, ivWeather, ivWeather1, ivMessageAttention;
    private TextView tvWeather, tvLocation;
    /**
     * The current user. It is set from the cache in onResume and replaced by each successful
     * requestUserInfo response; saveUserInfo reads and updates it.
     */
    User user;
    /**
     * Upload token. It starts from the cached Basis in onResume and is overwritten by the fresh
     * config response inside upload() before the Qiniu put.
     */
    String upToken = null;
    /**
     * photo and key are filled synchronously at the start of upload() and read later inside the
     * asynchronous config and Qiniu callbacks.
     */
    File photo = null;
    /**
     * The MD5 of the saved file's contents, used as the storage key. Identical images therefore
     * produce the same key.
     */
    String key = null;
    private ImageView ivInvitationArrow;

    /**
     * Captured from the static TabActivity.locateCity when the fragment is created. Later
     * reassignments of that static field are not seen by newInit or getWeather.
     */
    private LocateCity locateCity = TabActivity.locateCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setTheme();
       // attachToRoot is false because the fragment manager attaches the returned view to the
       // container itself.
       View view = inflater.inflate(R.layout.fragment_me, container, false);
       contentView = view;
       layoutMyZhiku = (LinearLayout) view.findViewById(R.id.layout_my_zhiku);
       layoutMyLive = (LinearLayout) view.findViewById(R.id.layout_my_live);
       layoutInviteInput = (LinearLayout) view.findViewById(R.id.layout_invite_input);
       layoutInviteGift = (LinearLayout) view.findViewById(R.id.layout_gift);
       textViewGift = (TextView) view.findViewById(R.id.textview_gift);
       textViewGiftTime = (TextView) view.findViewById(R.id.textview_gift_time);
       imageViewGiftArrow = (ImageView) view.findViewById(R.id.imageView_gift_arrow);
       imageViewMessageZhiku = (ImageView) view.findViewById(R.id.imageView_message_zhiku);

       imageViewAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
       textViewPerson = (TextView) view.findViewById(R.id.tv_main_page);
       textViewName = (TextView) view.findViewById(R.id.tv_name);
       textViewType = (TextView) view.findViewById(R.id.tv_type);
       textViewIntro = (TextView) view.findViewById(R.id.tv_intro);
       editTextInviteCode = (EditText) view.findViewById(R.id.edittext_invite_code);
       textviewSubmit = (TextView) view.findViewById(R.id.textview_submit_code);

        // Must run before the invitation block below, because loadInviteUi touches llInvitation,
        // etInviteCode and tvSubmitCode, which are bound only in newInit.
        newInit(view);

       textviewSubmit.setOnClickListener(this);
       layoutMyZhiku.setOnClickListener(this);
       layoutMyLive.setOnClickListener(this);
       textViewGift.setOnClickListener(this);
       textViewName.setOnClickListener(this);
       textViewType.setOnClickListener(this);
       textViewIntro.setOnClickListener(this);
       // Lets a slogan longer than the view's bounds scroll inside the TextView.
       textViewIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
       imageViewAvatar.setOnClickListener(this);
       textViewPerson.setOnClickListener(this);
       // MainApplication.deviceId is overwritten only with a non-empty Umeng registration id. A
       // missing id leaves any earlier value, which the request URLs send as "dt".
       String umdid = PushAgent.getInstance(getActivity()).getRegistrationId();
       if(umdid != null && !umdid.equals("")){
       MainApplication.deviceId = umdid;}
       Log.w(TAG, MainApplication.deviceId);

        // A cached invitation is drawn at once. Otherwise initInvitation fetches one, caches it
        // and calls loadInviteUi from its callback.
        invitation = MainApplication.getInstance().getLocalInvitation();
       if(invitation == null){
           //request service
           initInvitation();
       }else{
           //prepare UI
           loadInviteUi();
       }

        return view;
    }

    /**
     * Binds the newer view ids, registers this fragment as their click listener, starts the
     * asynchronous weather request and shows the located city name.
     */
    private void newInit(View view) {

        llMyAct = (LinearLayout) view.findViewById(R.id.llMyAct);
        llMyLive = (LinearLayout) view.findViewById(R.id.llMyLive);
        llPersonPage = (LinearLayout) view.findViewById(R.id.llPersonPage);
        llMyNews = (LinearLayout) view.findViewById(R.id.llMyNews);

        llInvitation = (LinearLayout) view.findViewById(R.id.llInvitation);
        llDislike = (LinearLayout) view.findViewById(R.id.llDislike);
        llSettings = (LinearLayout) view.findViewById(R.id.llSettings);
        llInvitationInput = (LinearLayout) view.findViewById(R.id.llInvitationInput);

        llArticle = (LinearLayout) view.findViewById(R.id.llArticle);
        llCollection = (LinearLayout) view.findViewById(R.id.llCollection);
        llAttention = (LinearLayout) view.findViewById(R.id.llAttention);
        llFans = (RelativeLayout) view.findViewById(R.id.llFans);
        llMyNote = (LinearLayout)view.findViewById(R.id.llMyNote);

        etInviteCode = (EditText) view.findViewById(R.id.etInviteCode);
        tvSubmitCode = (TextView) view.findViewById(R.id.tvSubmitCode);

        ivBack = (ImageView) view.findViewById(R.id.ivBack);
        ivMessageAttention = (ImageView) view.findViewById(R.id.ivMessageAttention);

        tvArticleNum = (TextView) view.findViewById(R.id.tvArticleNum);
        tvAttentionNum = (TextView) view.findViewById(R.id.tvAttentionNum);
        tvCollectionNum = (TextView) view.findViewById(R.id.tvCollectionNum);
        tvFansNum = (TextView) view.findViewById(R.id.tvFansNum);

        tvLocation = (TextView) view.findViewById(R.id.tvLocation);
        tvWeather = (TextView) view.findViewById(R.id.tvWeather);

        ivWeather = (ImageView) view.findViewById(R.id.ivWeather);
        ivWeather1 = (ImageView) view.findViewById(R.id.ivWeather1);

        ivInvitationArrow = (ImageView) view.findViewById(R.id.ivInvitationArrow);

        llMyAct.setOnClickListener(this);
        llMyLive.setOnClickListener(this);
        llPersonPage.setOnClickListener(this);
        llMyNews.setOnClickListener(this);

        llInvitation.setOnClickListener(this);
        llDislike.setOnClickListener(this);
        llSettings.setOnClickListener(this);

        llArticle.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llAttention.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llMyNote.setOnClickListener(this);

        tvSubmitCode.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // INVISIBLE keeps the back icon's space in the layout, unlike GONE. onClick has no case
        // for its id.
        ivBack.setVisibility(View.INVISIBLE);

        // The fields written by the weather callback are all bound above, so the response can
        // arrive at any time after this call.
        getWeather();
        tvLocation.setText(locateCity.getCity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so Umeng counts each visible period of the page.
        MobclickAgent.onPageStart("MainScreen"); // 统计页面
        // The badges are recomputed on every resume. A flag cleared elsewhere, such as
        // setNewFans(false) in the fans click, therefore hides its badge when the user returns.
        boolean fans = MessageIconManager.getInstance().getNewFans();
        boolean zhikuMessage = MessageIconManager.getInstance().getNewQuestions() || MessageIconManager.getInstance().getNewAnswers();
        if(fans){
            ivMessageAttention.setVisibility(View.VISIBLE);
        }else {
            ivMessageAttention.setVisibility(View.GONE);
        }
        if(zhikuMessage){
            imageViewMessageZhiku.setVisibility(View.VISIBLE);
        }else{
            imageViewMessageZhiku.setVisibility(View.GONE);
        }

        // When logged in, the cached user is shown immediately and requestUserInfo then redraws
        // with server data. When logged out, name, type, intro and avatar are reset to the login
        // prompt and the logo, while the counters keep whatever they last showed.
        if (MainApplication.getInstance().isLogined()) {
            user = MainApplication.getInstance().getLocalUser();
            Basis basis = MainApplication.getInstance().getLocalBasis();
            // With no cached Basis, upToken keeps its previous value. upload() fetches a fresh
            // token anyway.
            if(basis != null){
                upToken = basis.getUpToken();
            }
            loadDataToUi();
            requestUserInfo();
        } else {
            textViewName.setText(getString(R.string.please_login));
            textViewType.setText("");
            textViewIntro.setText("");
            imageViewAvatar.setImageResource(R.mipmap.logo_dh_mered);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }


    /**
     * Sends a GET with userId, version and device and token query parameters. Status 0 replaces
     * the user, caches it and redraws. Status 11002 logs the user out and shows the login prompt
     * with the server message. Any other status, like a Volley error, is only logged.
     */
    private void requestUserInfo() {
        String url = "https://api.newsportal.example/user/refreshUserInfo";

        Uri.Builder uriBuilder = Uri.parse(url).buildUpon()
                .appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", ""+MainApplication.deviceId)
                .appendQueryParameter("tn", ""+MainApplication.getInstance().getToken());

        url = uriBuilder.build().toString();

        GsonRequest<UserData> request = new GsonRequest<UserData>(
                Request.Method.GET, url, UserData.class,
                new Response.Listener<UserData>() {
                    @Override
                    public void onResponse(UserData response) {
                        // The cache is written before loadDataToUi, so the next onResume starts
                        // from this fresher user.
                        if(response.getStatusCode() == 0){
                            user = response.getUser();
                            MainApplication.getInstance().setLocalUser(user);
                            loadDataToUi();
                        }else if(response.getStatusCode() == 11002){
                            MainApplication.getInstance().logout();
                            if (isAdded()) textViewName.setText(getString(R.string.please_login));
                            textViewType.setText("");
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }else{
                            Log.e(TAG, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.getMessage(), error);
                    }
                });

        RequestManager.getRequestQueue().add(request);
    }

     /**
      * Does nothing unless a user is loaded and the fragment is attached, which lets network
      * callbacks that arrive after detach return harmlessly. An mType of 1 to 4 maps to a label; 0
      * or any other value leaves the previous label. An empty or null slogan leaves the previous
      * intro text.
      */
     public void loadDataToUi(){
        if(user != null  &&  isAdded()){
            textViewName.setText(user.getNickname());
            if(user.getmType() != 0){
                if(user.getmType() == 1){
                    textViewType.setText("自媒体用户");
                }else if(user.getmType() == 2){
                    textViewType.setText("政务用户");
                }else if(user.getmType() == 3){
                    textViewType.setText("专家用户");
                }else if(user.getmType() == 4){
                    textViewType.setText("认证用户");
                }
            }
            if(user.getSlogan() != null && !user.getSlogan().equals("")){
                textViewIntro.setText(user.getSlogan());
            }
            // Appends a Qiniu imageView2 query asking for a copy 250 pixels wide. For an icon URL
            // u, the request is u + "?imageView2/0/w/250".
            BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/250", imageViewAvatar);
            // Each total is concatenated with "" to make a String. setText(int) would treat the
            // number as a resource id.
            tvArticleNum.setText(user.getArticleTotal()+"");
            tvCollectionNum.setText(user.getFavoritesTotal()+"");
            tvAttentionNum.setText(user.getFollowTotal()+"");
            tvFansNum.setText(user.getFansTotal()+"");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A result is handled unless it is cancelled on API 23 or higher. For example, RESULT_CANCELED
     * on SDK 21 still enters the switch, while RESULT_CANCELED on SDK 26 skips everything,
     * including the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_CANCELED || Build.VERSION.SDK_INT < 23) {
            switch (requestCode) {
                // The picked image's Uri comes back in the Intent data and goes straight to
                // cropping under PHOTO_REQUEST_CUT. A null Intent starts nothing.
                case PHOTO_REQUEST_GALLERY:
                    if (data != null) {
                        Uri uri = data.getData();
                        startActivityForResult(PictureCustomDialog.crop(uri), PHOTO_REQUEST_CUT);
                    }
                    break;
                // Requires mounted external storage. Below API 23, tempFile is rebuilt at the
                // storage root with the same name passed to lowCamera, and that file is cropped.
                // From API 23 on, cameraCrop() is used and no file is recorded here.
                case PHOTO_REQUEST_CAMERA:
                    if (hasSdcard()) {
                        if (Build.VERSION.SDK_INT < 23) {
                            tempFile = new File(Environment.getExternalStorageDirectory(),
                                    PHOTO_FILE_NAME);
                            startActivityForResult(PictureCustomDialog.crop(Uri.fromFile(tempFile)),
                                    PHOTO_REQUEST_CUT);
                        } else {
                            startActivityForResult(PictureCustomDialog.cameraCrop(), PHOTO_REQUEST_CUT);
                        }
                    } else {
                        MainApplication.getInstance().myToast("没有存储卡！", false, false);
                    }
                    break;
                // The cropped bitmap arrives in the "data" extra. The temporary camera file is
                // deleted whether or not a bitmap came back, and only a non-null bitmap starts
                // upload(). A failed cast or other exception is printed and swallowed.
                case PHOTO_REQUEST_CUT:
                    try {
                        Bitmap cropped = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
                        if (tempFile != null) {
                            boolean deleted = tempFile.delete();
                            System.out.println("delete = " + deleted);
                        }
                        if (cropped != null) {
                            bitmap = cropped;
                            upload(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // GiftActivity is expected to have updated the cached invitation, so the gift row
                // is redrawn from the cache rather than from the returned Intent.
                case REQUEST_Gift:
                    invitation = MainApplication.getInstance().getLocalInvitation();
                    giftUi(invitation);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private Invitation invitation;
    /**
     * Callers must pass a non-null invitation. A funStatus of 0 hides the whole invitation
     * section; any other value fills the code views and the gift row.
     */
    private void loadInviteUi(){
        if(invitation.getFunStatus() == 0){
            llInvitation.setVisibility(View.GONE);
        }else {
            inviteCodeUi(invitation);
            giftUi(invitation);
        }
    }

    /**
     * Runs only when the server reports an activated code. It writes the number into both code
     * boxes, disables them, and swaps both submit labels for "激活日期" plus the formatted activation
     * time. That swap makes the "提交" checks in onClick fail, so an activated code cannot be
     * submitted again. Without invite info, the fields stay editable.
     */
    private void inviteCodeUi(Invitation invitation){
        InviteInfo inviteInfo = invitation.getInviteInfo();
        if(inviteInfo != null){
            editTextInviteCode.setText(String.valueOf(inviteInfo.getNum()));
            editTextInviteCode.setEnabled(false);
            etInviteCode.setText(String.valueOf(inviteInfo.getNum()));
            etInviteCode.setEnabled(false);

            textviewSubmit.setText("激活日期"+DateUtils.getDateFromSeconds(inviteInfo.getTime()));
            tvSubmitCode.setText("激活日期"+DateUtils.getDateFromSeconds(inviteInfo.getTime()));
        }
    }

    /**
     * Null-safe on both the invitation and its gift. Gift type 1 shows the gift name and any other
     * type shows the gift comment. The claim time is shown and the arrow hidden, and because the
     * text no longer matches please_select_gift, taps stop opening GiftActivity.
     */
    private void giftUi(Invitation invitation){
        if(invitation != null) {
            InviteGift inviteGift = invitation.getInviteGift();
            if(inviteGift != null){
                if(inviteGift.getGiftType() == 1) {
                    textViewGift.setText(inviteGift.getGiftName());
                }else{
                    textViewGift.setText(inviteGift.getGiftComment());
                }
                textViewGiftTime.setText("领取时间" + DateUtils.getDateFromSeconds(inviteGift.getGiftTime()));
                imageViewGiftArrow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Taps are ignored once the fragment is detached. Most entries send a logged-out user to
     * LoginActivity. The login check here goes through DemoHXSDKHelper, while onResume uses
     * MainApplication.isLogined().
     */
    @Override
    public void onClick(View v) {
        if(isAdded()){
            switch (v.getId()) {
                case R.id.tv_main_page:
                    if (!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        goPersonalPage(user.getUserId(), user.getmType(), -1);
                    }
                    break;
                // Only the logged-out case acts; a tap on the name while logged in does nothing.
                case R.id.tv_name:
                    if (!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    break;
                case R.id.tv_intro:
                    if (!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyInfoActivity.class));
                    }
                    break;
                case R.id.iv_avatar:
                    if (!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        avatar();
                    }
                    break;
                // The label doubles as the gate. After inviteCodeUi shows the activation date,
                // taps fall through.
                case R.id.textview_submit_code:
                    if (textviewSubmit.getText().toString().equals("提交")) {
                        submitInviteCode();
                    }
                    break;
                // Opens the gift picker only while the placeholder text is shown, and waits for
                // its result under REQUEST_Gift.
                case R.id.textview_gift:
                    if (textViewGift.getText().toString().equals(getString(R.string.please_select_gift))) {
                        Intent intent = new Intent(getActivity(), GiftActivity.class);
                        startActivityForResult(intent, REQUEST_Gift);
                    }
                    break;
                case R.id.layout_my_zhiku:
                    if (!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyZhikuActivity.class));
                    }
                    break;
                // The newer and older "my live" ids share one branch, so either view opens
                // MyLiveActivity.
                case R.id.llMyLive:
                case R.id.layout_my_live:
                    if (!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyLiveActivity.class));
                    }
                    break;
                case R.id.llArticle:
                    if(!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyArticleActivity.class));
                    }
                    break;
                case R.id.llMyNote:
                    if(!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        MyNoteActivity.JumpMyNoteActivity(getActivity());
                    }
                    break;
                case R.id.llCollection:
                    if(!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                    }
                    break;
                case R.id.llAttention:
                    if(!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyAttentionActivity.class));
                    }
                    break;
                case R.id.llFans:
                    if(!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // The new-fans flag is cleared before opening the list, so the badge is
                        // gone at the next onResume.
                        MessageIconManager.getInstance().setNewFans(false);
                        startActivity(new Intent(getActivity(), MyFansActivity.class));
                    }
                    break;
                case R.id.llPersonPage:
                    if(!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        goPersonalPage(user.getUserId(), user.getmType(), -1);
                    }
                    break;
                case R.id.llMyAct:
                    if (!DemoHXSDKHelper.getInstance().isLogined()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        MyActListActivity.JumpActListActivity(getActivity());
                    }
                    break;
                case R.id.llSettings:
                    onDestroyView();
                    startActivity(new Intent(getActivity(), MainSettingActivity.class));
                    break;
                // Toggles the invitation section. Collapsing hides both the input row and the gift
                // row. Expanding shows the input row, and shows the gift row only when invite info
                // exists. The arrow icon flips to match.
                case R.id.llInvitation:
                    if(llInvitationInput.getVisibility() == View.VISIBLE){
                        llInvitationInput.setVisibility(View.GONE);
                        layoutInviteGift.setVisibility(View.GONE);
                        ivInvitationArrow.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_arrow_down));
                    }else {
                        llInvitationInput.setVisibility(View.VISIBLE);
                        if(invitation != null && invitation.getInviteInfo() != null)
                        layoutInviteGift.setVisibility(View.VISIBLE);
                        ivInvitationArrow.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_arrow_up));
                    }
                    break;
                // Same gate as textview_submit_code, for the newer submit view.
                case R.id.tvSubmitCode:
                    if (tvSubmitCode.getText().toString().equals("提交")) {
                        submitInviteCode();
                    }
                    break;
            }
        }
    }

    /**
     * Offers three choices, and each one dismisses the dialog after starting its action. The
     * camera uses a direct intent below API 23, where runtime permissions do not exist, and the
     * generated permission check from 23 on. The gallery always goes through the permission check.
     */
    private void avatar() {
        final CustomDialogAvatarChoose customDialogAvatarChoose = new CustomDialogAvatarChoose(getActivity());
        customDialogAvatarChoose.show();
        customDialogAvatarChoose.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialogAvatarChoose.dismiss();
            }
        });
        customDialogAvatarChoose.getWindow().findViewById(R.id.btn_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Build.VERSION.SDK_INT < 23){
                    startActivityForResult(PictureCustomDialog.lowCamera(PHOTO_FILE_NAME), PHOTO_REQUEST_CAMERA);
                }else {
                    MeFragmentPermissionsDispatcher.cameraWithCheck(MeFragment.this);
                }
                customDialogAvatarChoose.dismiss();
            }
        });
        customDialogAvatarChoose.getWindow().findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeFragmentPermissionsDispatcher.galleryWithCheck(MeFragment.this);
                customDialogAvatarChoose.dismiss();
            }
        });
    }

    /**
     * The View parameter is not read, and onActivityResult passes null. The progress dialog is
     * dismissed on every path: a file or hash failure, a non-zero config status, a Volley error,
     * and the Qiniu completion whether or not it succeeded.
     */
    public void upload(View view) {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage("上传中...");
        pd.show();
        try {
            // Writes the bitmap to a file named dhbAvatar at the storage root, replacing any
            // earlier one. The MD5 of that file becomes the upload key.
            photo = saveBitmap2File(bitmap, "dhbAvatar");
            key = MD5Util.getFileMD5String(photo);

        } catch (IOException e) {
            e.printStackTrace();
            pd.dismiss();
            return;
        }
        // A fresh config is fetched for each upload to obtain a current token. The Basis it
        // returns is cached, so onResume can reuse its token.
        String url = "https://api.newsportal.example/base/config";

        Uri.Builder uriBuilder = Uri.parse(url).buildUpon()
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", ""+MainApplication.deviceId)
                .appendQueryParameter("dk", ""+MainApplication.getInstance().getDeviceId_2())
                .appendQueryParameter("tn", ""+MainApplication.getInstance().getToken());

        url = uriBuilder.build().toString();
        GsonRequest<BasisData> request = new GsonRequest<BasisData>(
                Request.Method.GET, url, BasisData.class,
                new Response.Listener<BasisData>() {
                    @Override
                    public void onResponse(BasisData response) {
                        if (response.getStatusCode() == 0) {
                            upToken = response.getBasis().getUpToken();
                            MainApplication.getInstance().setLocalBasis(response.getBasis());
                            UploadManager uploadManager = new UploadManager();
                            // Qiniu is handed the file, the MD5 key and the token, with null
                            // options. On success, the key passed to the completion handler is
                            // saved as the user's iconUrl through saveUserInfo; on failure,
                            // Qiniu's error text is shown as a toast.
                            uploadManager.put(photo, key, upToken,
                                    new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            pd.dismiss();
                                            if (info.isOK()) {
                                                saveUserInfo("iconUrl", key);
                                            } else {
                                                MainApplication.getInstance().myToast(info.error, false, false);
                                            }
                                        }
                                    }, null);
                        } else {
                            pd.dismiss();
                            Log.e("InitQiNiu error", response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Log.e("MainApplication", error.getMessage(), error);
            }
        });
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Sends a GET with the version, device and token parameters. Status 0 caches the invitation
     * and draws it through loadInviteUi; other statuses and Volley errors are only logged.
     */
    private void initInvitation(){
        String url = "https://api.newsportal.example/base/getDownloadInfo";

        Uri.Builder uriBuilder = Uri.parse(url).buildUpon()
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", ""+MainApplication.deviceId)
                .appendQueryParameter("dk", ""+MainApplication.getInstance().getDeviceId_2())
                .appendQueryParameter("tn", ""+MainApplication.getInstance().getToken());

        url = uriBuilder.build().toString();
        // only the path is logged, the query carries the token
        Log.w("initInvitation", uriBuilder.build().getPath());
        GsonRequest<InvitationData> request = new GsonRequest<InvitationData>(
                Request.Method.GET, url, InvitationData.class,
                new Response.Listener<InvitationData>() {
                    @Override
                    public void onResponse(InvitationData response) {
                        if(response.getStatusCode() == 0){
                            invitation=response.getInvitation();
                            MainApplication.getInstance().setLocalInvitation(invitation);
                            loadInviteUi();
                        }
                        else{
                            Log.e("initInvitation-error", response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("MainApplication", error.getMessage(), error);
            }
        });
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Reads the code only from etInviteCode. An empty code after trimming shows a toast and sends
     * nothing. Both submit views are disabled while the POST is pending and re-enabled in both
     * callbacks, which blocks a second tap from sending a duplicate.
     */
    private void submitInviteCode(){
        final String inviteCodeString = etInviteCode.getText().toString().trim();
        if(inviteCodeString.equals("")){
            MainApplication.getInstance().myToast("请输入邀请码", false, true);
        }
        else{
            textviewSubmit.setEnabled(false);
            tvSubmitCode.setEnabled(false);
            GsonRequest<InvitationData> request1 = new GsonRequest<InvitationData>(Request.Method.POST, "https://api.newsportal.example/base/submitPostNum",
                    InvitationData.class, new Response.Listener<InvitationData>() {
                @Override
                public void onResponse(InvitationData response) {
                    textviewSubmit.setEnabled(true);
                    tvSubmitCode.setEnabled(true);
                    if (response.getStatusCode() == 0) {
                        Invitation invitation1 = response.getInvitation();
                        if(invitation1 != null && invitation1.getInviteInfo() != null){
                            InviteInfo inviteInfo = invitation1.getInviteInfo();
                            // With no invitation loaded yet, the returned one is adopted whole.
                            // Otherwise only its invite info is merged in, so the existing
                            // funStatus and gift are kept.
                            if (invitation == null) {
                                invitation = invitation1;
                            }
                            invitation.setInviteInfo(inviteInfo);
                            MainApplication.getInstance().setLocalInvitation(invitation);
                            inviteCodeUi(invitation);
                            // A success without invite info changes nothing on screen. A non-zero
                            // status shows "邀请码有误".
                            layoutInviteGift.setVisibility(View.VISIBLE);
                        }

                    } else {
                        MainApplication.getInstance().myToast("邀请码有误", false, false);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    textviewSubmit.setEnabled(true);
                    tvSubmitCode.setEnabled(true);
                    // Only network failures produce a toast; other Volley errors just re-enable
                    // the buttons.
                    if (error instanceof NetworkError) {
                        MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                    }
                }
            }) {
                // Volley calls getParams when it builds the form body of the POST. The trimmed
                // code is sent as postNum, together with the same identity fields the GET requests
                // send.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("postNum", inviteCodeString);
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "1234567890");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    params.put("dk", MainApplication.getInstance().getDeviceId_2());
                    return params;
                }
            };
            RequestManager.getRequestQueue().add(request1);
        }
    }

    /**
     * Posts one key/value pair with the user id and identity fields. On status 0 it always writes
     * value into iconUrl and shows the in-memory bitmap, whatever key was sent, so in practice it
     * completes the avatar flow started in upload(). Other statuses toast the server message, and
     * errors toast only for network failures.
     */
    public void saveUserInfo(final String key, final String value){
        GsonRequest<UserData> request1 = new GsonRequest<UserData>(Request.Method.POST, "https://api.newsportal.example/user/updateUserInfo",
                UserData.class, new Response.Listener<UserData>() {
            @Override
            public void onResponse(UserData response) {
                if (response.getStatusCode() == 0) {
                       user.setIconUrl(value);
                        MainApplication.getInstance().setLocalUser(user);
                        // Shows the cropped bitmap already in memory instead of loading the new
                        // icon URL.
                        imageViewAvatar.setImageBitmap(bitmap);
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The user must be non-null when Volley builds the body, because the userId is
                // read at that moment.
                params.put("userId", user.getUserId());
                params.put(key, value);
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request1);
    }

    /**
     * Runs only after the generated dispatcher has confirmed both storage permissions; the picked
     * image returns under PHOTO_REQUEST_GALLERY.
     */
    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"})
    public void gallery(){
        startActivityForResult(PictureCustomDialog.gallery(), PHOTO_REQUEST_GALLERY);
    }


    /**
     * Runs only after the camera and write-storage permissions are granted; the photo returns
     * under PHOTO_REQUEST_CAMERA.
     */
    @NeedsPermission({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void camera(){
        startActivityForResult(PictureCustomDialog.camera(), PHOTO_REQUEST_CAMERA);
    }


    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED. A read-only mount counts
     * as absent.
     */
    private boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Writes the bitmap as JPEG under the external storage root, using the given name with no
     * extension added. It creates the root directory first if it is missing, and returns the
     * written file.
     */
    public File saveBitmap2File(Bitmap bm, String fileName) throws IOException {
        //生成路径
        String root = Environment.getExternalStorageDirectory() + "/";  //获取跟目录
        File appDir = new File(root);
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        //创建图片文件
        File f = new File(root + fileName);

        //压缩又BUFF输出到文件中
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        // Quality 80 on the 0 to 100 scale trades some image detail for a smaller upload.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return f;
    }


    /**
     * Requests the weather for the located city. On success, and only while the fragment is
     * attached, it shows the temperature and loads one or two icons. Each icon URL gets
     * "?imageView2/2/h/34", a Qiniu request for a version 34 pixels high, and the default weather
     * icon stands in while loading or on error. reqFail and reqError leave the views unchanged.
     */
    private void getWeather() {
        NetRequest.GetRequest("/oam/getWeatherInfo", WeatherData.class, new HttpHandler<WeatherData>() {

            @Override
            public void reqSuccess(WeatherData response) {
                if (!isAdded()) return;
                tvWeather.setText(response.getWeather().getTemperature());
                // For an icon string "a,b", split gives ["a","b"]: a goes to ivWeather and b to
                // ivWeather1. Parts after the second are ignored. ivWeather1 is made visible only
                // in this branch.
                if (response.getWeather().getIcon().contains(",")) {//  判断icon是否为双icon
                    ivWeather1.setVisibility(View.VISIBLE);
                    String[] urls = response.getWeather().getIcon().split(",");
                    Picasso.with(getActivity()).load(urls[0] + "?imageView2/2/h/34").placeholder(R.mipmap.icon_weather).
                            error(R.mipmap.icon_weather).into(ivWeather);
                    Picasso.with(getActivity()).load(urls[1] + "?imageView2/2/h/34").placeholder(R.mipmap.icon_weather).
                            error(R.mipmap.icon_weather).into(ivWeather1);
                } else {
                    Picasso.with(getActivity()).load(response.getWeather().getIcon() + "?imageView2/2/h/34").placeholder(R.mipmap.icon_weather).
                            error(R.mipmap.icon_weather).into(ivWeather);
                }
            }

            @Override
            public void reqFail(WeatherData response) {

            }

            @Override
            public void reqError(String error) {

            }

            // The city, city code, district and province are all read from the locateCity captured
            // when the fragment was created.
            @Override
            public Map<String, String> getsParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("city", locateCity.getCity());
                map.put("city_code", locateCity.getCity_code());
                map.put("district", locateCity.getDistrict());
                map.put("province", locateCity.getProvince());
                return map;
            }
        });
    }

    /**
     * Hands the grant results to the generated dispatcher, which calls gallery() or camera() once
     * their permissions are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MeFragmentPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }
}
