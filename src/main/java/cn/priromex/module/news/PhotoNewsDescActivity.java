/*
 * Shows a photo news item as a swipeable gallery of zoomable images, with a caption for each photo
 * and actions to praise, comment, favourite, share, report and save the current image. onCreate
 * parses the JSON photo list from the intent, inflates one PhotoView per photo and starts a
 * Picasso load for each. ImageViewPagerAdapter hands those same prebuilt views to the MyViewPager,
 * and onPageSelected keeps currentPage, the page counter and the caption in step. Favourite state
 * is mirrored in the "favouriteNews" preferences under contentId plus type. A new comment count
 * comes back through onActivityResult, and onDestroy posts a ChannelFragment.DataUpdateEvent when
 * the comment count or praise state changed here.
 */
package cn.priromex.module.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogNewsDesc;
import cn.priromex.framework.CustomDialogShare;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.PhotoNews;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.tool.MyViewPager;
import cn.priromex.tool.ShareUtilsActivity;
import cn.priromex.tool.image.ImageSave;
import cn.priromex.tool.praise.PraiseEntity;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.praise.StarFactory;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoNewsDescActivity extends BasisActivity implements ViewPager.OnPageChangeListener, OnClickListener {

    /**
     * QQ SDK handle, created in onCreate and used only by shareToQQ.
     */
    private Tencent mTencent;
    /**
     * Holds one PhotoView per photo, in the same order as photoNewsList, so index i is both pager
     * page i and the view that savePicture reads.
     */
    private ArrayList<ImageView> imageViewList;
    private TextView textViewSave, textViewDescribe, textViewCommentCount, textViewGoodCount;
    private ImageButton ImageButtonGood, ImageButtonComment, ImageButtonShare, ImageButtonMore;
    /**
     * Index of the page on screen, written by onPageSelected and used by savePicture to pick the
     * image to save.
     */
    private int currentPage = 0;
    private MyViewPager viewPager;
    private News news;
    private String photoNewsString;
    /**
     * Replaced in onCreate by the Gson result, which can be null, so every use in onCreate sits
     * behind a null and size check.
     */
    private List<PhotoNews> photoNewsList = new ArrayList<PhotoNews>();
    /**
     * Set to true once a praise succeeds on this screen; onDestroy uses it to decide whether to
     * post an update event.
     */
    private boolean good;
    private TextView pageText;
    private ImageView imageViewBack;
    /**
     * True after a favourite is removed and false after one is added, set only inside the request
     * callbacks.
     */
    private boolean favouriteCanceld;
    /**
     * Stores whether this item is favourited, under the key contentId concatenated with type; read
     * for ivCollect and for the More dialog.
     */
    SharedPreferences prefFav;
    private RelativeLayout rlPraise;
    private RelativeLayout rlCollect;
    private RelativeLayout rlComment;
    private TextView tvComment;
    private TextView tvCommentNum;
    private TextView tvPraiseNum;
    private ImageView ivCollect;
    private ImageView ivPraise;
    private ImageView ivComment;
    private ImageView ivBottomShare;

    Gson mGson = new Gson();
    private TextView tvTime;
    private TextView tvTag;
    private LinearLayout layoutOperation;
    /**
     * -1 means the comment screen has not returned a count; onActivityResult overwrites it, and
     * onDestroy posts only when it is not -1 or good is true.
     */
    private int newCommentCount = -1;
    /**
     * Result listener for QQ sharing: success and error each show a toast, cancel does nothing.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
            MainApplication.getInstance().myToast(getString(R.string.errcode_share_success), false, false);
        }

        @Override
        public void onError(UiError e) {
            MainApplication.getInstance().myToast(e.errorMessage, false, false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before findViews calls setContentView, so the inflated layout picks it
        // up.
        setTheme(R.style.NightTheme);
        // Must run first: it requests the no-title feature before setting the content view, and it
        // binds the text views that the lines below write to.
        findViews();
        news = (News) getIntent().getSerializableExtra("news");
        photoNewsString = getIntent().getStringExtra("photoNews");
        imageViewList = new ArrayList<ImageView>();
        // The anonymous TypeToken subclass keeps the generic type List<PhotoNews>, so Gson builds
        // PhotoNews objects rather than generic maps.
        photoNewsList = mGson.fromJson(photoNewsString, new TypeToken<List<PhotoNews>>() {
        }.getType());
        // With a null or empty list no pages are built, the counter and caption keep their layout
        // text, and the pager gets zero pages.
        if (photoNewsList != null && photoNewsList.size() > 0) {
            // For example, five photos show "1/5" before any swipe.
            pageText.setText("1" + "/" + photoNewsList.size());
            textViewDescribe.setText(photoNewsList.get(0).getIntroduction());
            for (int i = 0; i < photoNewsList.size(); i++) {
                // Inflated with no parent because the adapter adds each view to the pager
                // container later, and a view that already has a parent cannot be added again.
                final PhotoView view = (PhotoView) LayoutInflater.from(this).inflate(R.layout.slide_image_layout, null);
                imageViewList.add(view);

                // Runs once Picasso has finished with this view; only the success path makes the
                // image zoomable and tappable.
                com.squareup.picasso.Callback imageLoadedCallback = new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Marks the load as finished in a tag keyed by the view's own id;
                        // instantiateItem reads the same key to decide whether to attach zoom when
                        // the page is rebuilt.
                        view.setTag(view.getId(), true);
                        // The attacher is added only after the bitmap has loaded, so zoom and tap
                        // act on the real image rather than the placeholder; a tap toggles the
                        // overlay through hideOrShow.
                        PhotoViewAttacher attacher = new PhotoViewAttacher(view);
                        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                            @Override
                            public void onPhotoTap(View arg0, float arg1, float arg2) {
                                hideOrShow();
                            }
                        });
                    }

                    // On failure the placeholder stays and no attacher is added, so tapping that
                    // page does not toggle the overlay.
                    @Override
                    public void onError() {

                    }
                };
                // The stored image path is resolved through MainApplication.getUrl, and the
                // placeholder shows until the load ends.
                Picasso.with(this).load(MainApplication.getInstance().getUrl(photoNewsList.get(i).getImg())).placeholder(R.mipmap.icon_place_wait).into(view, imageLoadedCallback);
            }
        }
        viewPager = (MyViewPager) findViewById(R.id.view_pager);
        // The adapter reads imageViewList directly, so the list must be filled before setAdapter,
        // as it is above.
        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        // Each count is shown twice, in the top toolbar and in the bottom bar, and both views are
        // updated together here, in onActivityResult and on praise.
        textViewCommentCount.setText(String.valueOf(news.getCommentTotal()));
        tvCommentNum.setText(String.valueOf(news.getCommentTotal()));
        textViewGoodCount.setText(String.valueOf(news.getStarTotal()));
        tvPraiseNum.setText(String.valueOf(news.getStarTotal()));

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        prefFav = getSharedPreferences("favouriteNews", MODE_PRIVATE);
        // The key concatenates contentId and type; for example, contentId "123" and type 2 give
        // "1232". favourite, deleteavourite and moreChoose all use the same key.
        ivCollect.setSelected(prefFav.getBoolean(news.getContentId() + news.getType(), false));
        // If PraiseHelper already records a star for this item, both praise buttons show as
        // selected and both counters are rewritten.
        if (PraiseHelper.isStar(PraiseHelper.getKey(news.getType(), news.getContentId()))) {
            ImageButtonGood.setSelected(true);
            ivPraise.setSelected(true);
            //点赞总数
            if (news.getStarTotal() == 0) {//如果开始点赞总数为0，点完赞后，同时改变显示
                textViewGoodCount.setText(String.valueOf(1));
                tvPraiseNum.setText(String.valueOf(1));
            } else {
                // Both counters take their text from getStarCount with the same key and server
                // total, so they show the same value.
                tvPraiseNum.setText(PraiseHelper.getStarCount(PraiseHelper.getKey(news.getType(), news.getContentId()), news.getStarTotal()));
                textViewGoodCount.setText(PraiseHelper.getStarCount(PraiseHelper.getKey(news.getType(), news.getContentId()), news.getStarTotal()));
            }
        }
    }

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects window
     * features once content has been added. After that, the method binds every view and wires its
     * listener.
     */
    private void findViews() {
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo_news_desc);

        pageText = (TextView) findViewById(R.id.page_text);
        textViewSave = (TextView) findViewById(R.id.textview_save);
        textViewDescribe = (TextView) findViewById(R.id.textView_describe);
        // Lets a long caption scroll inside its own TextView instead of being cut off.
        textViewDescribe.setMovementMethod(ScrollingMovementMethod.getInstance());
        imageViewBack = (ImageView) findViewById(R.id.imageView_back);
        imageViewBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        textViewSave.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                savePicture();
            }
        });

        ImageButtonGood = (ImageButton) findViewById(R.id.ImageButton_good);
        textViewGoodCount = (TextView) findViewById(R.id.textView_good_count);
        ImageButtonComment = (ImageButton) findViewById(R.id.ImageButton_comment);
        textViewCommentCount = (TextView) findViewById(R.id.textView_comment_count);
        ImageButtonShare = (ImageButton) findViewById(R.id.ImageButton_share);
        ImageButtonMore = (ImageButton) findViewById(R.id.ImageButton_more);
        layoutOperation = (LinearLayout) findViewById(R.id.layout_operation);


        // The top toolbar buttons and the bottom bar views all route to this activity's onClick,
        // which tells them apart by reference.
        ImageButtonGood.setOnClickListener(this);
        ImageButtonComment.setOnClickListener(this);
        ImageButtonShare.setOnClickListener(this);
        ImageButtonMore.setOnClickListener(this);

        tvComment = (TextView) findViewById(R.id.tvComment);
        tvCommentNum = (TextView) findViewById(R.id.tvCommentNum);
        ivComment = (ImageView) findViewById(R.id.ivComment);
        ivPraise = (ImageView) findViewById(R.id.ivPraise);
        tvPraiseNum = (TextView) findViewById(R.id.tvPraiseNum);
        ivCollect = (ImageView) findViewById(R.id.ivCollect);
        ivBottomShare = (ImageView) findViewById(R.id.ivBottomShare);

        rlPraise = (RelativeLayout) findViewById(R.id.rlPraise);
        rlComment = (RelativeLayout) findViewById(R.id.rlComment);
        rlCollect = (RelativeLayout) findViewById(R.id.rlCollect);

        rlPraise.setOnClickListener(this);
        rlComment.setOnClickListener(this);
        rlCollect.setOnClickListener(this);
        ivBottomShare.setOnClickListener(this);
        tvComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so the toolbar and bottom bar controls can share the same
        // actions.
        if (v == ImageButtonGood) {
            praise();
        } else if (v == ImageButtonComment) {
            Bundle bundle = new Bundle();
            // The entity is cleared before news is serialized into the extras, so it is not passed
            // on to the comment screen.
            news.setEntity(null);
            bundle.putSerializable("news", news);
            Intent intent = new Intent(this, NewsCommentActivity.class);
            intent.putExtras(bundle);
            // Request code 1 is the value onActivityResult checks before taking the returned
            // comment count.
            startActivityForResult(intent, 1);
        } else if (v == ImageButtonShare) {
            share();
        } else if (v == ImageButtonMore) {
            moreChoose();
        } else if (v == tvComment || v == rlComment) {//评论
            Bundle bundle = new Bundle();
            news.setEntity(null);
            bundle.putSerializable("news", news);
            Intent intent = new Intent(this, NewsCommentActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else if (v == rlCollect) {//收藏
            // Favouriting requires a login; without one LoginActivity opens and no request is
            // sent. The selected state of ivCollect decides between removing and adding.
            if (!DemoHXSDKHelper.getInstance().isLogined()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                if (ivCollect.isSelected()) {
                    deleteavourite();
                } else {
                    favourite();
                }
            }
        } else if (v == rlPraise) {//点赞
            praise();
        } else if (v == ivBottomShare) {
            // The bottom share icon opens ShareUtilsActivity with the news and intentType 2,
            // instead of the in-page share dialog used by the toolbar button.
            Bundle bundle = new Bundle();
            bundle.putSerializable("news", news);
            bundle.putInt("intentType", 2);
            Intent intent = new Intent(this, ShareUtilsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * For example, swiping to position 2 of 5 photos shows "3/5" and the third photo's caption.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pageText.setText((position + 1) + "/" + photoNewsList.size());
        textViewDescribe.setText(photoNewsList.get(position).getIntroduction());
    }

    /**
     * Saves the view of the current page from its drawing cache; the size check skips the save
     * when currentPage has no matching view. The confirmation toast follows the save call
     * directly.
     */
    private void savePicture() {
        if (imageViewList != null && imageViewList.size() > currentPage) {
            ImageView imageView = imageViewList.get(currentPage);
            // The drawing cache must be enabled before getDrawingCache returns a bitmap of the
            // view as it is currently drawn.
            imageView.setDrawingCacheEnabled(true);
            Bitmap bitmap = imageView.getDrawingCache();
            ImageSave.saveImageToGallery(this, bitmap);
            MainApplication.getInstance().myToast("已保存图片到系统相册", false, false);
        }
    }

    /**
     * The caption's visibility is the switch, and all five overlay views flip together. INVISIBLE
     * keeps their layout space, so the image area does not move.
     */
    private void hideOrShow() {
        if (textViewDescribe.getVisibility() == View.VISIBLE) {
            textViewDescribe.setVisibility(View.INVISIBLE);
            layoutOperation.setVisibility(View.INVISIBLE);
            imageViewBack.setVisibility(View.INVISIBLE);
            textViewSave.setVisibility(View.INVISIBLE);
            pageText.setVisibility(View.INVISIBLE);
        } else {
            textViewDescribe.setVisibility(View.VISIBLE);
            layoutOperation.setVisibility(View.VISIBLE);
            imageViewBack.setVisibility(View.VISIBLE);
            textViewSave.setVisibility(View.VISIBLE);
            pageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves the views prebuilt in onCreate instead of creating new ones, so its page count always
     * equals the size of imageViewList.
     */
    class ImageViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The pager can ask again for a page it destroyed earlier, and the same view object is
            // re-added each time.
            ImageView imageView = imageViewList.get(position);
            container.addView(imageView);
            boolean loadFinish = false;
            // No tag means Picasso has not finished; in that case the onSuccess callback attaches
            // zoom later.
            if (imageView.getTag(imageView.getId()) != null) { //加载完成
                loadFinish = (Boolean) imageView.getTag(imageView.getId());
            }
            if (loadFinish) {
                // Each re-instantiation of a loaded page gets a fresh attacher and tap listener.
                PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
                attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                    @Override
                    public void onPhotoTap(View arg0, float arg1, float arg2) {
                        hideOrShow();
                    }
                });
            }
            return imageViewList.get(position);
        }

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in imageViewList for reuse.
            container.removeView(imageViewList.get(position));
        }
    }

    /**
     * Plays the praise animation on both buttons, then hands a PraiseEntity to StarFactory's
     * manager. The entity carries the id, the current total, the type and a weak reference to the
     * bottom counter, so the manager does not keep that view alive.
     */
    private void praise() {
        ImageButtonGood.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dianzan_anim));
        ivPraise.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dianzan_anim));
        PraiseEntity praiseEntity = new PraiseEntity();
        praiseEntity.objectId = news.getContentId();
        praiseEntity.starTotal = news.getStarTotal();
        praiseEntity.type = news.getType();
        praiseEntity.tvStar = new WeakReference<TextView>(tvPraiseNum);
        // Only the success callback is supplied; the null third argument leaves the failure case
        // to the star manager.
        StarFactory.getStarManager().executeStar(praiseEntity, new PraiseHelper.StarSuccess() {
            @Override
            public void starSuccess(PraiseData baseEntity) {
                // Recorded so onDestroy reports the praise to the list screen.
                good = true;
                news.setStarTotal(news.getStarTotal() + 1);
                ImageButtonGood.setSelected(true);
                ivPraise.setSelected(true);
                //点赞总数
                int newGoodCount = Integer.parseInt(textViewGoodCount.getText().toString()) + 1;
                news.setStarTotal(newGoodCount);
                textViewGoodCount.setText(PraiseHelper.showRule(newGoodCount));
            }
        }, null);
    }

    /**
     * The event goes out before super.onDestroy. It carries newCommentCount (-1 if the comment
     * screen never returned), the praise flag and the current star total.
     */
    @Override
    protected void onDestroy() {
        if (newCommentCount != -1 || good) {
            ChannelFragment.DataUpdateEvent dataUpdateEvent = new ChannelFragment.DataUpdateEvent(newCommentCount, good, news.getStarTotal());
            EventBus.getDefault().post(dataUpdateEvent);
        }
        super.onDestroy();
    }

    //取消收藏
    private void deleteavourite() {
        // Sends a POST to remove the favourite. A statusCode of 0 clears ivCollect and writes
        // false under the shared key, using commit, which writes synchronously. Any other status
        // shows the server's message, and every Volley error shows a generic network toast.
        GsonRequest<PraiseData> request = new GsonRequest<PraiseData>(Request.Method.POST, "https://api.newsportal.example/news/deleteFavorite", PraiseData.class,
                new Listener<PraiseData>() {
                    @Override
                    public void onResponse(PraiseData response) {
                        if (response.getStatusCode() == 0) {
                            MainApplication.getInstance().myToast("取消收藏", false, false);
                            ivCollect.setSelected(false);
                            prefFav.edit().putBoolean(news.getContentId() + news.getType(), false).commit();
                            favouriteCanceld = true;
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MainApplication.getInstance().myToast("网络不给力呀", false, false);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("type", String.valueOf(news.getType()));
                params.put("contentId", news.getContentId());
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

    private void favourite() {
        // Mirrors deleteavourite with the add endpoint: success selects ivCollect and stores true.
        // Only a NetworkError shows a toast; other errors are silent.
        GsonRequest<PraiseData> request = new GsonRequest<PraiseData>(Request.Method.POST, "https://api.newsportal.example/news/favorite", PraiseData.class,
                new Listener<PraiseData>() {
                    @Override
                    public void onResponse(PraiseData response) {
                        if (response.getStatusCode() == 0) {
                            MainApplication.getInstance().myToast("收藏成功", false, false);
                            ivCollect.setSelected(true);
                            prefFav.edit().putBoolean(news.getContentId() + news.getType(), true).commit();
                            favouriteCanceld = false;
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getApplication().getString(R.string.net_error), false, false);
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("type", String.valueOf(news.getType()));
                params.put("contentId", news.getContentId());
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

    private void share() {
        // Every lookup goes through the shown dialog's window, and each share target dismisses the
        // dialog after acting.
        final CustomDialogShare customDialogShare = new CustomDialogShare(this);
        customDialogShare.show();
        customDialogShare.getWindow().findViewById(R.id.imageView_copy).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This is the text-only ClipboardManager from android.text; setText replaces the
                // clipboard with plain text.
                ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Each channel appends its own c value to the content link: 6 for copy and
                // browser, 1 for WeChat timeline, 5 for WeChat friend, 7 for QQ and 2 for Sina.
                // Because it is appended with "&", the link is expected to already carry a query
                // string.
                copy.setText(news.getContentLink() + "&c=6");
                customDialogShare.dismiss();
                MainApplication.getInstance().myToast("已复制到剪贴板", false, false);
            }
        });
        customDialogShare.getWindow().findViewById(R.id.imageView_browser).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(news.getContentLink() + "&c=6");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                customDialogShare.dismiss();
            }
        });
        customDialogShare.getWindow().findViewById(R.id.imageView_weinxin_circle).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                shareToWeiXinByUmeng(true);
                customDialogShare.dismiss();
            }
        });
        customDialogShare.getWindow().findViewById(R.id.imageView_weinxin_friend).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                shareToWeiXinByUmeng(false);
                customDialogShare.dismiss();
            }
        });
        customDialogShare.getWindow().findViewById(R.id.imageView_qq).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                shareToQQ();
                customDialogShare.dismiss();
            }
        });
        customDialogShare.getWindow().findViewById(R.id.imageView_sina).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                shareToSinaByUmeng();
                customDialogShare.dismiss();
            }
        });
    }

    /**
     * The share image is the first comma-separated entry of getIcons, resolved through getUrl with
     * a fixed suffix, or the bundled logo when that entry is empty. For example, "a.jpg,b.jpg"
     * uses a.jpg, while an empty icons string splits to [""] and keeps the logo.
     */
    private void shareToWeiXinByUmeng(boolean isTimeline) {
        String[] icons = news.getIcons().split(",");
        UMImage image = new UMImage(PhotoNewsDescActivity.this, R.mipmap.logo_jsh_red);
        if (!icons[0].equals("")) {
            String sharePicUrl = MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200";
            image = new UMImage(PhotoNewsDescActivity.this, sharePicUrl);
        }
        // The timeline share uses the title as both title and text. The friend share uses the
        // title as text and the describe field as the title.
        if (isTimeline) {
            new ShareAction(PhotoNewsDescActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withTitle(news.getTitle())
                    .withText(news.getTitle())
                    .withTargetUrl(news.getContentLink() + "&c=1")
                    .withMedia(image)
                    .share();
        } else {
            new ShareAction(PhotoNewsDescActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withText(news.getTitle())
                    .withTitle(news.getDescribe())
                    .withTargetUrl(news.getContentLink() + "&c=5")
                    .withMedia(image)
                    .share();
        }
    }

    /**
     * Builds a default-type QQ share bundle. The image URL key is added only when the first icon
     * entry is non-empty; otherwise no image is sent. The result reaches qqShareListener.
     */
    private void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, news.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, news.getDescribe());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, news.getContentLink() + "&c=7");
        String[] icons = news.getIcons().split(",");
        if (!icons[0].equals("")) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200");
        }
        mTencent.shareToQQ(this, params, qqShareListener);
    }

    private void shareToSinaByUmeng() {
        // Picks the image the same way as shareToWeiXinByUmeng, and uses a fixed text line for
        // every share.
        UMImage image = new UMImage(PhotoNewsDescActivity.this, R.mipmap.logo_jsh_red);
        String[] icons = news.getIcons().split(",");
        if (!icons[0].equals("")) {
            image = new UMImage(PhotoNewsDescActivity.this, MainApplication.getInstance().getUrl(icons[0]) + "?imageView2/0/w/200");
        }
        new ShareAction(PhotoNewsDescActivity.this).setPlatform(SHARE_MEDIA.SINA).withTitle(news.getTitle()).withText("新闻客户端分享：")
                .withTargetUrl(news.getContentLink() + "&c=2")
                .withMedia(image)
                .share();
    }

    /**
     * Opens the More dialog with cancel, favourite and report actions. The favourite icon's state
     * comes from the preferences, not from ivCollect. Without a login, both actions open
     * LoginActivity and leave the dialog open; the dialog closes only after a logged-in action.
     */
    private void moreChoose() {
        final CustomDialogNewsDesc customDialogChoose = new CustomDialogNewsDesc(this);
        customDialogChoose.show();
        final ImageView imageViewFav = (ImageView) customDialogChoose.getWindow().findViewById(R.id.ImageButton_favourite);
        customDialogChoose.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialogChoose.dismiss();
            }
        });
        customDialogChoose.getWindow().findViewById(R.id.layout_collection).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(PhotoNewsDescActivity.this, LoginActivity.class));
                } else {
                    if (imageViewFav.isSelected()) {
                        deleteavourite();
                    } else {
                        favourite();
                    }
                    customDialogChoose.dismiss();
                }
            }
        });
        customDialogChoose.getWindow().findViewById(R.id.layout_report).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(PhotoNewsDescActivity.this, LoginActivity.class));
                } else {
                    // The report screen receives contentId and type as separate extras.
                    Intent intent = new Intent(PhotoNewsDescActivity.this, NewsProsecuteActivity.class);
                    intent.putExtra("contentId", news.getContentId());
                    intent.putExtra("type", news.getType());
                    startActivity(intent);
                    customDialogChoose.dismiss();
                }
            }
        });
        if (prefFav.getBoolean(news.getContentId() + news.getType(), false)) {
            imageViewFav.setSelected(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            newCommentCount = data.getIntExtra("commentCount", 0);
            news.setCommentTotal(newCommentCount);
            tvCommentNum.setText(String.valueOf(newCommentCount));
            textViewCommentCount.setText(String.valueOf(newCommentCount));
        }
    }
}
