package cn.priromex.module.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogAvatarChoose;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.BasisData;
import cn.priromex.module.base.basis.ContentClass;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsSingleData;
import cn.priromex.sina.AccessTokenKeeper;
import cn.priromex.sina.openapi.StatusesAPI;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.MD5Util;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One onClick, dispatched by view id, serves every view registered in findViews.
 */
public class PublishArticleActivity extends BasisActivity implements View.OnClickListener {

    /**
     * Bitmap from the most recent crop result; upload() writes it to a file and, once the upload
     * succeeds, shows it in currentImageView.
     */
    private Bitmap bitmap;
    /**
     * Set only after a camera result, pointing at the camera's output file, and deleted when the
     * crop result arrives. It is never reset, so later crop results from album picks repeat the
     * delete on a file that no longer exists.
     */
    private File tempFile;
    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them, so each must
     * stay distinct.
     */
    private static final int PHOTO_REQUEST_CAMERA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    private static final int REQUEST_PUBLISH_PLACE = 4;// 发布位置
    /**
     * File name in the external storage root for camera output. camera() passes it as EXTRA_OUTPUT
     * and onActivityResult rebuilds the same path, so the two must agree.
     */
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * The slot the user last tapped; the asynchronous upload completion writes the bitmap and key
     * into whichever slot this points to when it finishes.
     */
    private ImageView currentImageView;
    /**
     * Buttons 1, 2 and 3 select zero, one or three cover images and map to modelType "1", "2" and
     * "3" in save() and publish().
     */
    RadioGroup m_RadioGroup;
    RadioButton m_Radio1, m_Radio2, m_Radio3;
    private EditText editTitle, editIntro;
    private ImageView imageView1, imageView2, imageView3;
    private EditText editDesc, editVideoUrl;
    private TextView txtContentClass, txtCopyrightClass;
    private LinearLayout layKeyword;
    private EditText editKeyword1, editKeyword2, editKeyword3;
    private RelativeLayout layoutMedium;
    /**
     * Channel indicators whose visibility is the selection state. Weixin and sina are also
     * mirrored in selectedWeixin and selectedSina, which share() reads.
     */
    private ImageView channelWeixin, channelSina, channelGroup, channelFriend;
    private TextView txtChannelNum;
    private TextView txtSaveTodraft;
    private TextView txtPublish;
    /**
     * The draft being edited, or null for a new article; it decides which result extra is set
     * after a successful save or publish.
     */
    private News news;
    /**
     * Sent as contentId by both requests: "0" for a new article, or the draft's id when editing.
     */
    private String contentId = "0";

    /**
     * Read from the cached basis when the activity object is built; upload() replaces it with a
     * freshly fetched token before each Qiniu upload.
     */
    String upToken = MainApplication.getInstance().getLocalBasis().getUpToken();

    /**
     * The file most recently written by upload(), which the Qiniu put call uploads.
     */
    File photo = null;

    /**
     * MD5 of photo, used as the Qiniu object key. If hashing fails it keeps the value from the
     * previous upload, or null before the first one.
     */
    String key = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.title_activity_publish_article));
        // findViews() must run before loadToUi(). loadToUi fills the views, and it relies on the
        // radio listener registered in findViews to set slot visibility.
        findViews();
        // Present only when an existing draft is opened for editing.
        news = (News) getIntent().getSerializableExtra("news");
        if (news != null) {
            contentId = news.getContentId();
            loadToUi();
        }
    }

    /**
     * Copies the draft into the form and restores the state that save() and publish() read back:
     * image keys in slot tags, and class ids in text-view tags.
     */
    private void loadToUi() {
        editTitle.setText(news.getTitle());
        editIntro.setText(news.getIntroduction());
        // icons is a comma-separated list of keys, and only lengths 1 and 3 are restored. For
        // example "a,b" splits into two entries and matches neither branch, so the form keeps the
        // three-image mode set in findViews, with empty slots.
        if (news.getIcons() != null && !news.getIcons().equals("")) {
            String[] icons = news.getIcons().split(",");
            if (icons.length == 1) {
                // Checking this fires the listener registered in findViews, which shows slot 1 and
                // hides the other two.
                m_Radio2.setChecked(true);
                // The raw key goes into the tag so it can be sent back unchanged; the suffix is
                // added only to the URL used to load the thumbnail.
                imageView1.setTag(imageView1.getId(), icons[0]);
                BaseTools.picassoDayShowImg(icons[0]+"?imageView2/0/w/250", imageView1);
            } else if (icons.length == 3) {
                m_Radio3.setChecked(true);
                imageView1.setTag(imageView1.getId(), icons[0]);
                imageView2.setTag(imageView2.getId(), icons[1]);
                imageView3.setTag(imageView3.getId(), icons[2]);
                BaseTools.picassoDayShowImg(icons[0]+"?imageView2/0/w/250", imageView1);
                BaseTools.picassoDayShowImg(icons[1]+"?imageView2/0/w/250", imageView2);
                BaseTools.picassoDayShowImg(icons[2]+"?imageView2/0/w/250", imageView3);
            }
        }
        editDesc.setText(news.getContent());
        editVideoUrl.setText(news.getVideoLink());
        List<ContentClass> contentClassList = MainApplication.getInstance().getLocalBasis().getContentClassList();
        // There is no break, so if several classes share the id the last one wins. If none
        // matches, the tag stays null and publish() will ask for a class.
        for (ContentClass contentClass : contentClassList) {
            if (contentClass.getCategoryId() == news.getContentClassId()) {
                txtContentClass.setText(contentClass.getName());
                txtContentClass.setTag(txtContentClass.getId(), news.getContentClassId());
            }
        }
        // Only types 1 and 2 get a label. Any other value leaves the tag unset, so save() sends 0
        // and publish() sends 1.
        if (news.getCopyrightType() == 1) {
            txtCopyrightClass.setText("原创");
            txtCopyrightClass.setTag(txtCopyrightClass.getId(), 1);
        } else if (news.getCopyrightType() == 2) {
            txtCopyrightClass.setText("编著");
            txtCopyrightClass.setTag(txtCopyrightClass.getId(), 2);
        }
        if (news.getKeywords() != null && !news.getKeywords().equals("")) {
            // Up to three keywords fill the fields in order. A list with more than three entries
            // matches no branch and leaves all three fields empty.
            String[] keyArray = news.getKeywords().split(",");
            if (keyArray.length == 1) {
                editKeyword1.setText(keyArray[0]);
            } else if (keyArray.length == 2) {
                editKeyword1.setText(keyArray[0]);
                editKeyword2.setText(keyArray[1]);
            } else if (keyArray.length == 3) {
                editKeyword1.setText(keyArray[0]);
                editKeyword2.setText(keyArray[1]);
                editKeyword3.setText(keyArray[2]);
            }
        }
        // A channel icon being visible records that channel as selected; save and publish read the
        // visibility back. Matching uses contains(), so a code such as "12" would
        // also count for "1" and "2".
        if (news.getShareChannels() != null && !news.getShareChannels().equals("")) {
            if (news.getShareChannels().contains("1")) {
                channelWeixin.setVisibility(View.VISIBLE);
                // Only weixin and sina get their flags restored; the group and friend icons become
                // visible, but selectedGroups and selectedFriends stay null.
                selectedWeixin = true;
            }
            if (news.getShareChannels().contains("2")) {
                channelSina.setVisibility(View.VISIBLE);
                selectedSina = true;
            }
            if (news.getShareChannels().contains("3")) {
                channelGroup.setVisibility(View.VISIBLE);
            }
            if (news.getShareChannels().contains("4")) {
                channelFriend.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds views and registers listeners. The radio default is set before the listener is
     * attached, so that first check leaves slot visibility as the layout defines it.
     */
    private void findViews() {
        m_RadioGroup = (RadioGroup) findViewById(R.id.RadioGroup01);
        m_Radio1 = (RadioButton) findViewById(R.id.RadioButton1);
        m_Radio2 = (RadioButton) findViewById(R.id.RadioButton2);
        m_Radio3 = (RadioButton) findViewById(R.id.RadioButton3);
        editTitle = (EditText) findViewById(R.id.edit_title);
        editIntro = (EditText) findViewById(R.id.edit_intro);
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView3 = (ImageView) findViewById(R.id.imageView3);
        editDesc = (EditText) findViewById(R.id.et_desc);
        editVideoUrl = (EditText) findViewById(R.id.edit_video_url);
        txtContentClass = (TextView) findViewById(R.id.txt_content_class);
        txtCopyrightClass = (TextView) findViewById(R.id.txt_copyright_class);
        layKeyword = (LinearLayout) findViewById(R.id.lay_keyword);
        editKeyword1 = (EditText) findViewById(R.id.edit_keyword1);
        editKeyword2 = (EditText) findViewById(R.id.edit_keyword2);
        editKeyword3 = (EditText) findViewById(R.id.edit_keyword3);
        layoutMedium = (RelativeLayout) findViewById(R.id.layout_medium);
        channelWeixin = (ImageView) findViewById(R.id.channel_weixin);
        channelSina = (ImageView) findViewById(R.id.channel_sina);
        channelGroup = (ImageView) findViewById(R.id.channel_group);
        channelFriend = (ImageView) findViewById(R.id.channel_friend);
        txtChannelNum = (TextView) findViewById(R.id.txt_channel_num);
        txtSaveTodraft = (TextView) findViewById(R.id.textView_save);
        txtPublish = (TextView) findViewById(R.id.textView_publish);

        m_Radio3.setChecked(true);
        m_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // In one-image mode the unused slots are INVISIBLE rather than GONE, so they keep
                // their space in the layout. No-image mode removes all three. Tags on hidden slots
                // are kept, but save() and publish() read only the slots the mode needs.
                if (checkedId == m_Radio1.getId()) {
                    imageView1.setVisibility(View.GONE);
                    imageView2.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                } else if (checkedId == m_Radio2.getId()) {
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.INVISIBLE);
                    imageView3.setVisibility(View.INVISIBLE);
                } else if (checkedId == m_Radio3.getId()) {
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                }
            }
        });
        txtContentClass.setOnClickListener(this);
        txtCopyrightClass.setOnClickListener(this);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        layoutMedium.setOnClickListener(this);
        txtSaveTodraft.setOnClickListener(this);
        txtPublish.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Flow: gallery or camera result goes to crop(), the crop result triggers upload(). The
        // results of the gallery and crop requests are handled without checking
        // resultCode.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                // The picked image's Uri is fed to the crop step.
                Uri uri = data.getData();
                crop(uri);
            }
        } else if (requestCode == PHOTO_REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            if (hasSdcard()) {
                // Rebuilds the path camera() passed as EXTRA_OUTPUT; the captured photo is read
                // from that file, not from the result intent.
                tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                crop(Uri.fromFile(tempFile));
            } else {
                MainApplication.getInstance().myToast("没有存储卡！", false, false);
            }
        } else if (requestCode == PHOTO_REQUEST_CUT) {
            try {
                // The crop was requested with return-data, so the bitmap arrives as the "data"
                // extra. A null result intent makes this line throw; the catch swallows it, so
                // upload() is not reached.
                bitmap = data.getParcelableExtra("data");
                if (tempFile != null) {
                    // The camera file has already served as crop input and is no longer needed.
                    boolean delete = tempFile.delete();
                    System.out.println("delete = " + delete);
                }
                upload(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_PUBLISH_PLACE) {
            if (resultCode == Activity.RESULT_OK) {
                // Replaces all four selections with what the place picker returned, then syncs
                // icon visibility so save() and publish() see the same choice.
                selectedWeixin = data.getBooleanExtra("weixin", false);
                selectedSina = data.getBooleanExtra("sina", false);
                selectedFriends = data.getStringArrayExtra("selectedFriends");
                selectedGroups = data.getStringArrayExtra("selectedGroups");

                if (selectedWeixin) {
                    channelWeixin.setVisibility(View.VISIBLE);
                } else {
                    channelWeixin.setVisibility(View.GONE);
                }
                if (selectedSina) {
                    channelSina.setVisibility(View.VISIBLE);
                } else {
                    channelSina.setVisibility(View.GONE);
                }
                // Groups and friends count as selected only when the returned array is non-null
                // and non-empty.
                if (selectedGroups != null && selectedGroups.length > 0) {
                    channelGroup.setVisibility(View.VISIBLE);
                } else {
                    channelGroup.setVisibility(View.GONE);
                }
                if (selectedFriends != null && selectedFriends.length > 0) {
                    channelFriend.setVisibility(View.VISIBLE);
                } else {
                    channelFriend.setVisibility(View.GONE);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Share selection state. It is set by loadToUi (weixin and sina only) and by the place picker
     * result, passed back to the picker when it reopens, and read by share() after publishing.
     */
    boolean selectedWeixin;
    boolean selectedSina;
    String[] selectedFriends;
    String[] selectedGroups;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_publish:
                publish();
                break;
            case R.id.imageView1:
                // The target slot must be recorded before the chooser opens, because the
                // asynchronous upload result is written to currentImageView.
                currentImageView = imageView1;
                choosePicture();
                break;
            case R.id.imageView2:
                currentImageView = imageView2;
                choosePicture();
                break;
            case R.id.imageView3:
                currentImageView = imageView3;
                choosePicture();
                break;
            case R.id.txt_content_class:
                dialogShowContentClass(MainApplication.getInstance().getLocalBasis().getContentClassList());
                break;
            case R.id.txt_copyright_class:
                dialogShowCopyrightClass();
                break;
            case R.id.layout_medium:
                // Passes the current selection so the picker can start from it; its answer arrives
                // under REQUEST_PUBLISH_PLACE.
                Intent intent = new Intent(this, PublishPlaceActivity.class);
                intent.putExtra("weixin", selectedWeixin);
                intent.putExtra("sina", selectedSina);
                intent.putExtra("groups", selectedGroups);
                intent.putExtra("friends", selectedFriends);
                startActivityForResult(intent, REQUEST_PUBLISH_PLACE);
                break;
            case R.id.textView_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String title = editTitle.getText().toString().trim();
        if (title.equals("")) {
            MainApplication.getInstance().myToast("请输入标题", false, false);
            return;
        }
        String intro = editIntro.getText().toString().trim();

        // modelType follows the radio button. It is "1" with no icons, "2" with slot 1's key, and
        // "3" with all three keys joined as "k1,k2,k3". Every image the mode needs must be
        // uploaded before saving.
        String modelType = "1";
        StringBuffer picIcons = new StringBuffer();
        if (m_Radio2.isChecked()) {
            if (imageView1.getTag(imageView1.getId()) == null) {
                MainApplication.getInstance().myToast("还未上传标题图片", false, false);
                return;
            }
            modelType = "2";
            picIcons.append(imageView1.getTag(imageView1.getId()));
        } else if (m_Radio3.isChecked()) {
            if (imageView1.getTag(imageView1.getId()) == null
                    || imageView2.getTag(imageView2.getId()) == null
                    || imageView3.getTag(imageView3.getId()) == null) {
                MainApplication.getInstance().myToast("请上传三张标题图片", false, false);
                return;
            }
            modelType = "3";
            picIcons.append(imageView1.getTag(imageView1.getId()));
            picIcons.append("," + imageView2.getTag(imageView2.getId()));
            picIcons.append("," + imageView3.getTag(imageView3.getId()));
        }

        String contentDesc = editDesc.getText().toString().trim();
        String videoUrl = editVideoUrl.getText().toString().trim();

        int contentClass = 0;
        if (txtContentClass.getTag(txtContentClass.getId()) != null) {
            contentClass = (Integer) txtContentClass.getTag(txtContentClass.getId());
        }
        int copyRightClass = 0;
        if (txtCopyrightClass.getTag(txtCopyrightClass.getId()) != null) {
            copyRightClass = (Integer) txtCopyrightClass.getTag(txtCopyrightClass.getId());
        }

        // Joins the non-empty keywords with commas, adding a comma only when the buffer already
        // has text. For example "", "a", "b" gives "a,b".
        StringBuffer keywords = new StringBuffer();
        String keyword1 = editKeyword1.getText().toString().trim();
        String keyword2 = editKeyword2.getText().toString().trim();
        String keyword3 = editKeyword3.getText().toString().trim();
        if (!keyword1.equals("")) {
            keywords.append(keyword1);
        }
        if (!keyword2.equals("")) {
            if (!keywords.toString().equals("")) {
                keywords.append(",");
            }
            keywords.append(keyword2);
        }
        if (!keyword3.equals("")) {
            if (!keywords.toString().equals("")) {
                keywords.append(",");
            }
            keywords.append(keyword3);
        }

        // Drafts encode only the weixin (1) and sina (2) channels; the group and friend icons are
        // not read here, unlike in publish().
        StringBuffer channels = new StringBuffer();
        if (channelWeixin.getVisibility() == View.VISIBLE) {
            channels.append("1");
        }
        if (channelSina.getVisibility() == View.VISIBLE) {
            if (!channels.toString().equals("")) {
                channels.append(",");
            }
            channels.append("2");
        }

        // Modal progress dialog; every response and error path below dismisses it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage(getString(R.string.dl_waiting));
        pd.show();
        // Final copies of locals that are reassigned above, because the anonymous request class
        // can capture only final or effectively final variables.
        final String finalModelType = modelType;
        final int finalCopyRightClass = copyRightClass;
        final int finalContentClass = contentClass;
        GsonRequest<NewsSingleData> request = new GsonRequest<NewsSingleData>(
                Request.Method.POST,
                "https://api.newsportal.example/news/create",
                NewsSingleData.class,
                new Response.Listener<NewsSingleData>() {

                    @Override
                    public void onResponse(NewsSingleData response) {
                        pd.dismiss();
                        // Status 0 is success: an edited draft tells the caller through
                        // "draft_modified", and then the screen closes. Status 11002 logs the user
                        // out. Any other status shows the server message and keeps the form open.
                        if (response.getStatusCode() == 0) {
                            if (news != null) {
                                Intent intent = new Intent();
                                intent.putExtra("draft_modified", true);
                                setResult(Activity.RESULT_OK, intent);
                            }
                            MainApplication.getInstance().myToast("保存成功", false, false);
                            onBackPressed();
                        } else if (response.getStatusCode() == 11002) {
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        MainApplication.getInstance().myToast(error.getMessage(), false, false);

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("createType", String.valueOf(2));
                params.put("contentId", contentId);
                params.put("title", title);
                params.put("modelType", finalModelType);
                params.put("icons", picIcons.toString());
                params.put("introduction", intro);
                params.put("content", contentDesc);
                params.put("contentClassId", String.valueOf(finalContentClass));
                params.put("copyrightType", String.valueOf(finalCopyRightClass));
                params.put("keywords", keywords.toString());
                params.put("videoLink", videoUrl);
                params.put("shareChannels", channels.toString());

                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);

    }

    /**
     * Publishes with createType 1 to the same endpoint. Stricter than save(): title, body text,
     * content class and at least one keyword are required. Each failed check shows a toast and
     * returns before any request is made.
     */
    private void publish() {
        String title = editTitle.getText().toString().trim();
        String intro = editIntro.getText().toString().trim();
        if (title.equals("")) {
            MainApplication.getInstance().myToast("请输入标题", false, false);
            return;
        }

        String modelType = "1";
        StringBuffer picIcons = new StringBuffer();
        if (m_Radio2.isChecked()) {
            if (imageView1.getTag(imageView1.getId()) == null) {
                MainApplication.getInstance().myToast("还未上传标题图片", false, false);
                return;
            }
            modelType = "2";
            picIcons.append(imageView1.getTag(imageView1.getId()));
        } else if (m_Radio3.isChecked()) {
            if (imageView1.getTag(imageView1.getId()) == null
                    || imageView2.getTag(imageView2.getId()) == null
                    || imageView3.getTag(imageView3.getId()) == null) {
                MainApplication.getInstance().myToast("请上传三张标题图片", false, false);
                return;
            }
            modelType = "3";
            picIcons.append(imageView1.getTag(imageView1.getId()));
            picIcons.append("," + imageView2.getTag(imageView2.getId()));
            picIcons.append("," + imageView3.getTag(imageView3.getId()));
        }

        String contentDesc = editDesc.getText().toString().trim();
        if (contentDesc.equals("")) {
            MainApplication.getInstance().myToast("请输入正文", false, false);
            return;
        }
        String videoUrl = editVideoUrl.getText().toString().trim();

        int contentClass = 0;
        if (txtContentClass.getTag(txtContentClass.getId()) != null) {
            contentClass = (Integer) txtContentClass.getTag(txtContentClass.getId());
        } else {
            MainApplication.getInstance().myToast("请选择内容分类", false, false);
            return;
        }
        int copyRightClass = 1;
        if (txtCopyrightClass.getTag(txtCopyrightClass.getId()) != null) {
            copyRightClass = (Integer) txtCopyrightClass.getTag(txtCopyrightClass.getId());
        }
        StringBuffer keywords = new StringBuffer();
        String keyword1 = editKeyword1.getText().toString().trim();
        String keyword2 = editKeyword2.getText().toString().trim();
        String keyword3 = editKeyword3.getText().toString().trim();
        if (!keyword1.equals("")) {
            keywords.append(keyword1);
        }
        if (!keyword2.equals("")) {
            if (!keywords.toString().equals("")) {
                keywords.append(",");
            }
            keywords.append(keyword2);
        }
        if (!keyword3.equals("")) {
            if (!keywords.toString().equals("")) {
                keywords.append(",");
            }
            keywords.append(keyword3);
        }

        if (keywords.toString().equals("")) {
            MainApplication.getInstance().myToast("请输入至少一个关键词", false, false);
            return;
        }

        // All four channels are encoded in the fixed order 1, 2, 3, 4. For example, weixin hidden
        // with sina and group shown gives "2,3".
        StringBuffer channels = new StringBuffer();
        if (channelWeixin.getVisibility() == View.VISIBLE) {
            channels.append("1");
        }
        if (channelSina.getVisibility() == View.VISIBLE) {
            if (!channels.toString().equals("")) {
                channels.append(",");
            }
            channels.append("2");
        }
        if (channelGroup.getVisibility() == View.VISIBLE) {
            if (!channels.toString().equals("")) {
                channels.append(",");
            }
            channels.append("3");
        }
        if (channelFriend.getVisibility() == View.VISIBLE) {
            if (!channels.toString().equals("")) {
                channels.append(",");
            }
            channels.append("4");
        }

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage(getString(R.string.dl_waiting));
        pd.show();
        final String finalModelType = modelType;
        final int finalCopyRightClass = copyRightClass;
        final int finalContentClass = contentClass;
        GsonRequest<NewsSingleData> request = new GsonRequest<NewsSingleData>(
                Request.Method.POST,
                "https://api.newsportal.example/news/create",
                NewsSingleData.class,
                new Response.Listener<NewsSingleData>() {

                    @Override
                    public void onResponse(NewsSingleData response) {
                        pd.dismiss();
                        // On success the caller learns whether a draft changed or a new article
                        // was created. The returned News is then shared before the screen closes.
                        if (response.getStatusCode() == 0) {
                            if (news != null) {
                                Intent intent = new Intent();
                                intent.putExtra("draft_modified", true);
                                setResult(Activity.RESULT_OK, intent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("new_created", true);
                                setResult(Activity.RESULT_OK, intent);
                            }

                            // Shares the server's copy, since share() reads its content link,
                            // title and description; the local news field is not used here.
                            share(response.getNews());
                            MainApplication.getInstance().myToast("发布成功", false, false);
                            onBackPressed();
                        } else if (response.getStatusCode() == 11002) {
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        MainApplication.getInstance().myToast(error.getMessage(), false, false);

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("createType", String.valueOf(1));
                params.put("contentId", contentId);
                params.put("title", title);
                params.put("modelType", finalModelType);
                params.put("icons", picIcons.toString());
                params.put("introduction", intro);
                params.put("content", contentDesc);
                params.put("contentClassId", String.valueOf(finalContentClass));
                params.put("copyrightType", String.valueOf(finalCopyRightClass));
                params.put("keywords", keywords.toString());
                params.put("videoLink", videoUrl);
                params.put("shareChannels", channels.toString());

                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Sharing clients, created inside share() only for the channels that are selected.
     */
    private StatusesAPI mStatusesAPI;

    private Oauth2AccessToken mAccessToken;
    private IWXAPI api;


    /**
     * Posts the link to Weibo with the stored access token and sends it as a webpage message to
     * WeChat. Each link gets a c value equal to that channel's code in shareChannels: 2 for Weibo,
     * 1 for WeChat. The suffix begins with "&", so the content link is expected to carry a query
     * string already.
     */
    private void share(News news) {
        if (selectedSina) {
            mAccessToken = AccessTokenKeeper.readAccessToken(this);
            mStatusesAPI = new StatusesAPI(this, "YOUR_WEIBO_APP_KEY", mAccessToken);
            mStatusesAPI.update(news.getContentLink()+"&c=2", null, null, null);
        }
        if (selectedWeixin) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = news.getContentLink()+"&c=1";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = news.getTitle();
            msg.description = news.getDescribe();
            // The thumbnail is the app logo, not one of the cover images.
            Bitmap thumb = BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.logo_jsh_red);
            msg.thumbData = BaseTools.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // The timeline scene posts to Moments rather than to a chat.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }
    }

    /**
     * Builds a transaction id by appending the current time; for example "webpage" at 1000 ms
     * gives "webpage1000". A null type yields the time alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Each action button dismisses the dialog after starting its picker; the picked image comes
     * back through onActivityResult.
     */
    private void choosePicture() {
        final CustomDialogAvatarChoose customDialogAvatarChoose = new CustomDialogAvatarChoose(
                this);
        customDialogAvatarChoose.show();
        customDialogAvatarChoose.getWindow().findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        customDialogAvatarChoose.dismiss();
                    }
                });
        customDialogAvatarChoose.getWindow()
                .findViewById(R.id.btn_photograph)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        camera();
                        customDialogAvatarChoose.dismiss();
                    }
                });
        customDialogAvatarChoose.getWindow()
                .findViewById(R.id.btn_album)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        gallery();
                        customDialogAvatarChoose.dismiss();
                    }
                });

    }

    /**
     * Names and ids are parallel lists indexed by row position, so they must stay aligned. Picking
     * the second row shows its label and stores id 2.
     */
    private void dialogShowCopyrightClass() {
        final ArrayList<String> arrayListName = new ArrayList<>();
        final ArrayList<Integer> arrayListId = new ArrayList<>();

        arrayListName.add("原创");
        arrayListName.add("编著");

        arrayListId.add(1);
        arrayListId.add(2);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_muti_items_chooser);
        ListView listView = (ListView) window.findViewById(R.id.list);
        TextView textViewTitle = (TextView) window.findViewById(R.id.title);
        textViewTitle.setText("版权类型");
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                R.layout.simple_list_item_dhb,
                arrayListName
        );
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                txtCopyrightClass.setText(arrayListName.get(position));
                txtCopyrightClass.setTag(txtCopyrightClass.getId(), arrayListId.get(position));
                dialog.cancel();
            }
        });

    }

    /**
     * Rows follow initData's order, so a clicked position maps straight back to the same
     * ContentClass; the stored tag is its category id.
     */
    private void dialogShowContentClass(final List<ContentClass> initData) {
        List<String> names = new ArrayList<>();
        for (ContentClass contentClass : initData) {
            names.add(contentClass.getName());
        }

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_muti_items_chooser);
        ListView listView = (ListView) window.findViewById(R.id.list);
        TextView textViewTitle = (TextView) window.findViewById(R.id.title);
        textViewTitle.setText("内容分类");
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                R.layout.simple_list_item_dhb,
                names
        );
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                txtContentClass.setText(initData.get(position).getName());
                txtContentClass.setTag(txtContentClass.getId(), initData.get(position).getCategoryId());
                dialog.cancel();
            }
        });

    }

    /**
     * 从相册中取图片
     */
    public void gallery() {
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Accepts any image type; the chosen item's Uri comes back as the result data.
        intent.setType("image/*");
        // 开启一个带有返回值的Activity，请求码为PHOTO_REQUEST_GALLERY
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * 从相机中取图片
     */
    public void camera() {
        // 用于保存调用相机拍照后所生成的文件
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted storage no output file is set. onActivityResult then checks storage
        // again and only shows a toast.
        if (hasSdcard()) { // 判断是否有SD卡
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), PHOTO_FILE_NAME)));
            // 指定调用相机拍照后照片的储存路径
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
    }

    /**
     * 裁剪图片方法实现
     */
    private void crop(Uri uri) {
        // Asks the crop activity for a square 1:1 selection scaled to 250x250, returned inline in
        // the result intent instead of written to a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * True only when the external storage state equals MEDIA_MOUNTED.
     */
    private boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the external storage root under fileName.
     * upload() always passes the same name, so each upload overwrites the previous file.
     */
    public File saveBitmap2File(Bitmap bm, String fileName) throws IOException {
        String pathName = Environment.getExternalStorageDirectory()+"/";
        File dir = new File(pathName);
        // The root is created only when missing and mkdir's result is ignored; if the directory is
        // still absent, opening the stream throws an IOException.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File bitFile = new File(pathName + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(bitFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

        return bitFile;
    }

    /**
     * Saves the cropped bitmap, hashes it for the object key, fetches the config to get a fresh
     * upload token, then uploads through Qiniu. The dialog stays up across both network steps
     * until a completion or error path dismisses it.
     */
    public void upload(View view) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("上传中...");
        pd.show();
        try {
            // If saving fails, the dialog is closed and nothing is uploaded.
            photo = saveBitmap2File(bitmap, "dhbPicture");
        } catch (IOException e) {
            e.printStackTrace();
            pd.dismiss();
            return;
        }
        try {
            // Hashing the file contents means identical pictures map to the same key.
            key = MD5Util.getFileMD5String(photo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The token is fetched again for every upload instead of reusing the one read at
        // construction. Appending "" makes each value a String, and a null value is sent as
        // "null".
        Uri.Builder uriBuilder = Uri.parse("https://api.newsportal.example/base/config").buildUpon().appendQueryParameter("v", MainApplication.version + "")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId + "")
                .appendQueryParameter("dk", MainApplication.getInstance().getDeviceId_2() + "")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken() + "");
        String url = uriBuilder.build().toString();
        GsonRequest<BasisData> request = new GsonRequest<>(
                Request.Method.GET,
                url,
                BasisData.class,
                new Response.Listener<BasisData>() {

                    @Override
                    public void onResponse(BasisData response) {
                        if (response.getStatusCode() == 0) {
                            // The fresh basis also replaces the application's cached copy, so the
                            // next instance of this activity starts from this token through the
                            // upToken field initializer.
                            upToken = response.getBasis().getUpToken();
                            MainApplication.getInstance().setLocalBasis(response.getBasis());
                            UploadManager uploadManager = new UploadManager();
                            // The final null is the upload options argument.
                            uploadManager.put(photo, key, upToken,
                                    new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            pd.dismiss();
                                            // On failure the slot keeps its previous image and
                                            // tag, so an earlier successful upload to that slot
                                            // still counts.
                                            if (info.isOK()) {
                                                currentImageView.setImageBitmap(bitmap);
                                                currentImageView.setTag(currentImageView.getId(), key);
                                            } else {
                                                MainApplication.getInstance().myToast(info.error, false, false);
                                            }
                                        }
                                    }, null);
                        } else if (response.getStatusCode() == 11002) {
                            pd.dismiss();
                            // The same 11002 handling as in save() and publish(): log out, then
                            // show the server message.
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        } else {
                            // On a config failure, or a network error below, the progress dialog
                            // is dismissed and the error logged.
                            pd.dismiss();
                            Log.e("InitQiNiu error", response.getMessage());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        // The error is logged with its stack trace and the slot is left unchanged.
                        Log.e("MainApplication", error.getMessage(), error);
                    }
                }
        );
        RequestManager.getRequestQueue().add(request);

    }

}
