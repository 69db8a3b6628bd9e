/*
 * Subclass of IndexNewsAdapter that overrides its rendering hooks to draw each item as a card in a
 * two-column grid. The card width is computed once in the constructor. setBindingVisible first
 * hides every optional part, and the style hooks then turn pieces back on. Cover images go through
 * SetImg: GIFs load directly, and other images first have their size read on an io thread. The
 * size comes back on the main thread, where handle loads the image at the card width with a height
 * scaled to the aspect ratio and capped. Items without any image fall back to a three-line,
 * title-only card.
 */
package com.app.dahelifang.adapter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.bean.VideoList;
import com.app.dahelifang.util.Util;
import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemNewsIndexBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class IndexNewsAdapter2 extends IndexNewsAdapter {
    /**
     * Card width in pixels: the screen width minus three 6dp gaps, halved, so two cards and their
     * gaps fill one row. For example, on a 1080px screen where 6dp is 18px, the width is (1080 −
     * 54) / 2 = 513.
     */
    private int width;
    public IndexNewsAdapter2(FragmentActivity context, List<NewsDataBean.PageRecordsBean> mValues, String normal) {
        super(context, mValues, normal);
        width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(6) * 3) / 2;
    }

    public IndexNewsAdapter2(FragmentActivity context, List<NewsDataBean.PageRecordsBean> mValues, String search, int id) {
        super(context, mValues, search, id);
        width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(6) * 3) / 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 102 gets the empty-state layout, bound generically and built with the
        // two-argument ViewHolder constructor. Every other type gets the grid card layout.
        if (viewType == 102) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            return new ViewHolder(DataBindingUtil.bind(view), 0);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_index, parent, false);
            return new ViewHolder(ItemNewsIndexBinding.bind(view));
        }
    }

    @Override
    protected void setBindingVisible(ItemNewsIndexBinding binding) {
        // Resets a recycled card to its bare grid state before the other hooks run: the list
        // layout is hidden, the grid layout is shown, and every optional piece is hidden. The
        // title is reset to at most two lines because setOnlyTitle may have fixed it at three on
        // an earlier bind.
        binding.itemNews.setVisibility(View.GONE);
        binding.gridNews.setVisibility(View.VISIBLE);
        binding.answerBg.setVisibility(View.GONE);
        binding.answeTitle.setVisibility(View.GONE);
        binding.leftIcon.setVisibility(View.GONE);
        binding.rightIcon.setVisibility(View.GONE);
        binding.lineSingle.setVisibility(View.GONE);
        binding.img.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
        binding.title.setMaxLines(2);
        binding.title.setMinLines(0);
    }

    // Releases the Glide request of the cover image when the row is recycled
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        try {
            // The cast assumes every holder is this adapter's ViewHolder. Any exception here is
            // swallowed, so recycling still completes.
            if (((ViewHolder) holder).binding instanceof ItemNewsIndexBinding) {
                ImageView imageView = ((ViewHolder) holder).binding.img;
                if (imageView != null) {
                    Glide.with(context).clear(imageView);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void setTitle(String title, TextView ft, ItemNewsIndexBinding binding) {
        // The ft view passed in by the base class is not used. The title goes only into the card's
        // own title view, which setBindingVisible had hidden.
        binding.title.setVisibility(View.VISIBLE);
        binding.title.setText(title);

    }

    @Override
    protected void setAvart(String avatarUrl, ItemNewsIndexBinding binding) {
        // A null or empty avatar URL shows the bundled default author logo. Otherwise the URL is
        // loaded with defDrawable as the placeholder.
        if (TextUtils.isEmpty(avatarUrl)) {
            Util.loadImage(R.drawable.media_author_defaultlog, context, binding.avart);
        } else {
            Util.loadImage(avatarUrl, context, binding.avart, defDrawable);
        }
    }

    @Override
    protected void setSubtitle(NewsDataBean.PageRecordsBean item, TextView ft, ItemNewsIndexBinding binding, boolean auditStatus) {
        // AI-recommended items that have an article show the article's author, plus the article's
        // add time as a relative time.
        if (item.isAIRecommend() && item.getArticle() != null) {
            binding.author.setText(item.getArticle().getAuthor());
            binding.comment.setText(Util.date2lastTime(item.getArticle().getAddTime()));
        } else {
            // Other items take the author from the article when it is non-empty, or the user
            // nickname when auditStatus is true. With no article author, the card shows the word
            // for anonymous.
            if (item != null && item.getArticle() != null && !TextUtils.isEmpty(item.getArticle().getAuthor())) {
                binding.author.setText(auditStatus ? item.getUserNick() : item.getArticle().getAuthor());
            } else {
                binding.author.setText("匿名");
            }
            // The time shown falls back to the add time when the publish time is empty.
            binding.comment.setText(Util.date2lastTime(Util.isEmp(item.getPubTime()) ? item.getAddTime() : item.getPubTime()));
        }
    }

    @Override
    protected void showImageStyle(String style, RelativeLayout img, int h, LinearLayout imgPanel, ImageView topic, ImageView video, ImageView r3, ImageView img4, List<String> news, ItemNewsIndexBinding binding) {
        // Only the first URL becomes the cover. Style "2" also shows the multi-image badge on the
        // right icon. A null or empty list turns the card into a title-only card.
        if (news != null && news.size() > 0) {
            if (!TextUtils.isEmpty(style) && "2".equals(style)) {
                binding.rightIcon.setVisibility(View.VISIBLE);
                binding.rightIcon.setImageResource(R.drawable.duotu_icon);
            } else {
                binding.rightIcon.setVisibility(View.GONE);
            }
            final String url = news.get(0);
            SetImg(url, binding.img);
        } else {
            setOnlyTitle(binding);
        }
    }

    private void SetImg(String url, ImageView img) {
        img.setVisibility(View.VISIBLE);
        // The URL is stored as the view's tag so the asynchronous size callback can tell whether
        // the view has been rebound to another image in the meantime.
        img.setTag(url);
        // Any URL containing ".gif" loads at once as an animated GIF, skipping both the size
        // lookup and the height cap.
        if (url.contains(".gif")) {
            Glide.with(context).asGif().load(url).apply(new RequestOptions().error(defDrawableBg).placeholder(defDrawableBg)).into(img);
            return;
        }
        // The size lookup runs once per bind; a late callback whose URL no longer matches the
        // ImageView's tag is skipped.
        Observable.just(url).map(new Function<String, int[]>() {
            @Override
            public int[] apply(String strings) throws Exception {
                // Runs on an io thread, because getImageWidthHeight opens a network connection and
                // reads from it.
                return getImageWidthHeight(strings);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<int[]>() {
            @Override
            public void accept(int[] bounds) throws Exception {
                if (!url.equals(img.getTag())) {
                    return;
                }
                handle(bounds, url, img);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only printed, and no image request is made for this bind.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Keeps the image's aspect ratio at the fixed card width, with the height capped at 400px. For
     * example, a width of 513 and a 1000×800 image give 513·800/1000 = 410, which is capped to
     * 400. Glide then loads the bitmap resized to width × h1 and center-cropped, so images taller
     * than the cap are cropped rather than squashed.
     */
    private void handle(int[] bounds, String url, ImageView img) {
        int h1 = width * bounds[1] / bounds[0];
        if (h1 > 400) {
            h1 = 400;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(width, h1)
                        .placeholder(defDrawableBg)
                        .error(defDrawableBg)
                        .fallback(defDrawableBg)
                        .transforms(new CenterCrop())).into(img);
    }

    @Override
    protected void showVideoStyle(LinearLayout videoPanel, ImageView img, RelativeLayout objimg, ImageView r3, List<VideoList> video, ItemNewsIndexBinding binding) {
        // Video items show the video badge and use the first video's poster as the cover. An empty
        // or null list gives a title-only card.
        if (video != null && video.size() > 0) {
            binding.rightIcon.setVisibility(View.VISIBLE);
            binding.rightIcon.setImageResource(R.drawable.shipin_icon);
            final VideoList videoList = video.get(0);
            SetImg(videoList.getPoster(), binding.img);
        } else {
            setOnlyTitle(binding);
        }
    }

    /**
     * Title-only layout: the answer background shows behind a title fixed at exactly three lines,
     * and lineSingle is shown.
     */
    private void setOnlyTitle(ItemNewsIndexBinding binding) {
        binding.answerBg.setVisibility(View.VISIBLE);
        binding.title.setMaxLines(3);
        binding.title.setMinLines(3);
        binding.lineSingle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showVideoStyle(boolean topic, LinearLayout title, ImageView img, RelativeLayout objimg, ImageView r3, List<String> bottomImg, boolean video, ItemNewsIndexBinding binding) {
        // Topic items get the topic badge on the left, the default author logo and a fixed source
        // name as the author. Video items get the video badge on the right, and other items get no
        // badge. In each case the first image becomes the cover, and an empty or null list gives a
        // title-only card.
        if (bottomImg != null && bottomImg.size() > 0) {
            if (topic) {
                binding.leftIcon.setVisibility(View.VISIBLE);
                binding.leftIcon.setImageResource(R.drawable.zhuanti_icon);
                binding.rightIcon.setVisibility(View.GONE);
                Util.loadImage(R.drawable.media_author_defaultlog, context, binding.avart);
                binding.author.setText("顶端新闻");
            } else if (video) {
                binding.leftIcon.setVisibility(View.GONE);
                binding.rightIcon.setVisibility(View.VISIBLE);
                binding.rightIcon.setImageResource(R.drawable.shipin_icon);
            } else {
                binding.leftIcon.setVisibility(View.GONE);
                binding.rightIcon.setVisibility(View.GONE);
            }
            String s = bottomImg.get(0);
            SetImg(s, binding.img);
        } else {
            setOnlyTitle(binding);
        }
    }

    /**
     * Overrides the base hook with false, so this grid adapter opts out of the ad handling that
     * the base class gates on it.
     */
    @Override
    boolean needHandlerAd() {
        return false;
    }

    @Override
    protected void setAnswerBean(String coverImg, String avart, String authorName, String answerCount, ItemNewsIndexBinding binding) {
        // Answer cards hide the cover image and the normal title and show answeTitle over the
        // answer background instead. The text placed there is the coverImg argument. The comment
        // line shows the answer count followed by the character for answers.
        binding.img.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
        binding.lineSingle.setVisibility(View.VISIBLE);
        binding.answeTitle.setVisibility(View.VISIBLE);
        binding.answerBg.setVisibility(View.VISIBLE);
        binding.answeTitle.setText(coverImg);
        binding.leftIcon.setVisibility(View.VISIBLE);
        binding.leftIcon.setImageResource(R.drawable.zhibo_tanchuang_guanbi_icon);
        binding.author.setText(authorName);
        binding.comment.setText(answerCount + "答");
        //加载用户头像
        if (Util.isEmp(avart)) {
            Util.loadImage(R.drawable.media_author_defaultlog, context, binding.avart);
        } else {
            Util.loadImage(avart, context, binding.avart, defDrawable);
        }
    }

    /**
     * Reads only the image header: inJustDecodeBounds makes decodeStream fill outWidth and
     * outHeight without allocating pixels. On any exception it returns the card width and 200,
     * which handle turns into width·200/width = 200px of height.
     */
    public int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            URL url = new URL(path);
            URLConnection connection = url.openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            return new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[]{width, 200};
    }
}
