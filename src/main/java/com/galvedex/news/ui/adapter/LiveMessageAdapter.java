/*
 * Binds live speech entries to list rows, each showing the speaker name, a role label, the avatar,
 * position and time, HTML content, an image strip, an optional action button and a voice clip
 * control. All rows share one MediaPlayer. Its life is tracked through state, clickposition and
 * clildiv, and tapping a different row's voice icon releases the old player before a new one is
 * built. The owning screen calls OnPause, onRestart and onDestroy to pause, resume and release
 * that player. updateList replaces the rows, and getFirstTime and getLasttime read speaktime from
 * the two ends of the list.
 */
package com.galvedex.news.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.model.LiveSpeakList;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.FaceGetter;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.tab.live.LiveDatailActivity;
import com.galvedex.news.ui.tab.live.PictureWindow;
import com.galvedex.news.ui.widget.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LiveMessageAdapter extends BaseAdapter {

    private static final String tag = LiveMessageAdapter.class
            .getSimpleName();
    /**
     * Built lazily by getLp, then shared by every image view that any row creates.
     */
    private LinearLayout.LayoutParams picParams;
    private LayoutInflater inflater = null;
    private Activity activity;
    private List<LiveSpeakList> list = new ArrayList<>();
    /**
     * When nonzero, content is rendered as plain HTML with no face code substitution.
     */
    private int type = 0;
    /**
     * One player for the whole adapter, so only one clip can play at a time.
     */
    private MediaPlayer mediaPlayer;
    /**
     * 0 means no player, 1 playing, 2 paused by Pause, and 3 finished through the completion
     * listener.
     */
    private int state = 0;
    /**
     * Position of the row whose voice icon was tapped last, or -1 before any tap.
     */
    private int clickposition = -1;
    /**
     * Voice icon tapped last, reset to the static image when another row's icon is tapped.
     */
    private ImageView clildiv = null;
    /**
     * Reads the LiveSpeakList that getLiveTypeButton stored as the tag and opens the detail page
     * with its connectid and livetype.
     */
    private View.OnClickListener type_click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            LiveSpeakList bean = (LiveSpeakList) v.getTag();
            if (bean != null) {
                ActivityUtils
                        .gotoOtherPage(activity, LiveDatailActivity.class,
                                "live_detail", bean.getConnectid(),
                                bean.getLivetype());
            }
        }
    };
    /**
     * The ImageHolder tag carries the row's whole url list plus the tapped index, so the window
     * opens on that picture; a tag that is missing, empty or out of range does nothing.
     */
    private View.OnClickListener image_click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageHolder holder = (ImageHolder) v.getTag();
            if (holder != null && holder.urls != null && !holder.urls.isEmpty() && holder.index >= 0 && holder.index < holder.urls.size())
                new PictureWindow(activity, holder.urls).show(holder.index);
        }
    };

    public LiveMessageAdapter(Activity activity, LayoutInflater inflater,
                              int type) {
        this.activity = activity;
        this.inflater = inflater;
        this.type = type;
    }

    /**
     * prepare is synchronous, so the clip is loaded before start. state becomes 1 only when no
     * exception occurs; if setDataSource or prepare throws, the exception is only printed. The
     * completion listener restores the static icon and sets state 3, so the next tap resumes
     * through Start.
     */
    private void initMediePlayer(String resorce, final ImageView v) {
        mediaPlayer = new MediaPlayer();
        try {


            mediaPlayer.setDataSource(resorce);
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            state = 3;
                            v.setImageResource(R.drawable.live_list_voice);
                        }
                    });
            mediaPlayer.prepare();
            mediaPlayer.start();
            state = 1;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理imageview所占用的资源
     *
     * @param view
     */
    public void clearBitmap(ImageView view) {
        view.setImageBitmap(null);
        view.setImageDrawable(null);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The adapter keeps its own list and copies the references in, so later changes to dataList
     * are not seen here; null or an empty list clears all rows.
     */
    public void updateList(List<LiveSpeakList> dataList) {
        list.clear();
        if (dataList != null && !dataList.isEmpty())
            list.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public LiveSpeakList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Speaktime of the last row, or an empty string when there are no rows; getFirstTime reads the
     * first row the same way.
     */
    public String getLasttime() {
        return this.getCount() > 0 ? this.getItem(this.getCount() - 1)
                .getSpeaktime() : "";
    }

    public String getFirstTime() {
        return this.getCount() > 0 ? this.getItem(0).getSpeaktime() : "";
    }

    /**
     * Usertype "1" or "2" counts as host; any other value, including "3" and null, does not.
     */
    private boolean isHost(LiveSpeakList bean) {
        return StringUtils.isEquals(bean.getUsertype(), "1") || StringUtils.isEquals(bean.getUsertype(), "2");
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LiveSpeakList bean = getItem(position);
        ViewHolder holder;
        // A new row is inflated when there is nothing to recycle, no tag, or the recycled holder's
        // host flag differs from this bean's (the XOR is true). For example, a recycled host row
        // with a usertype "3" bean gives true ^ false, so a fresh user layout is inflated.
        if (convertView == null || convertView.getTag() == null || (((ViewHolder) convertView.getTag()).isHost ^ isHost(bean))) {
            if (StringUtils.isEquals(bean.getUsertype(), "3"))
                convertView = inflater.inflate(R.layout.live_content_user_list_item, null);
            else
                convertView = inflater.inflate(R.layout.live_content_list_item, null);
            holder = new ViewHolder();
            holder.userName = (TextView) convertView
                    .findViewById(R.id.live_item_username);
            holder.userType = (TextView) convertView
                    .findViewById(R.id.live_item_usertype);
            holder.userIcon = (CircleImageView) convertView
                    .findViewById(R.id.user_icon);
            holder.updateTime = (TextView) convertView
                    .findViewById(R.id.live_content_item_time);
            holder.content = (TextView) convertView
                    .findViewById(R.id.live_item_intro);
            holder.pictureContainer = (LinearLayout) convertView.findViewById(R.id.picture_container);
            holder.voice = (ImageView) convertView.findViewById(R.id.voice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stored so the next recycle check compares against the row this view now shows.
        holder.isHost = isHost(bean);
        holder.userName.setText(bean.getUsername());
        // Usertype "1" shows the host label, "2" the guest label and "3" hides the label; anything
        // else shows the tourist label.
        if (StringUtils.isEquals(bean.getUsertype(), "1")) {
            holder.userType.setVisibility(View.VISIBLE);
            holder.userType.setText(R.string.host);
        } else if (StringUtils.isEquals(bean.getUsertype(), "2")) {
            holder.userType.setVisibility(View.VISIBLE);
            holder.userType.setText(R.string.guest);
        } else if (StringUtils.isEquals(bean.getUsertype(), "3")) {
            holder.userType.setVisibility(View.GONE);
        } else {
            holder.userType.setVisibility(View.VISIBLE);
            holder.userType.setText(R.string.tourist);
        }
        ImageUtility.displayImage(bean.getUserIcon(),
                holder.userIcon, Options.getUserIconDisplayOptions());
        // With position "P" and time "T" the line reads "P  T", with two spaces; an empty position
        // leaves just "T".
        StringBuffer timeLocation = new StringBuffer();
        if (!StringUtils.isEmpty(bean.getSpeakposition()))
            timeLocation.append(bean.getSpeakposition()).append("  ");
        timeLocation.append(bean.getSpeaktime());
        holder.updateTime.setText(timeLocation.toString());
        if (type != 0) {
            holder.content.setText(Html.fromHtml(bean.getLivespeak()));
        } else {
            holder.content.setText(Html.fromHtml(
                    replaceFace(parent.getContext(), bean.getLivespeak()),
                    new FaceGetter(parent.getContext()), null));
        }

        //添加图片
        holder.pictureContainer.removeAllViews();
        // Recycled rows still hold the previous row's images and button, so the container is
        // cleared before anything is added.
        List<String> images = bean.getImage();
        if (images != null && !images.isEmpty()) {
            ImageView ivs[] = new ImageView[bean.getImage().size()];
            for (int i = 0; i < images.size(); i++) {
                ivs[i] = new ImageView(convertView.getContext());
                ivs[i].setLayoutParams(getLp());
                ivs[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivs[i].setMinimumHeight(400);
                // Every image view shares the same url list and keeps its own index for
                // image_click.
                ivs[i].setTag(new ImageHolder(images, i));
                ivs[i].setOnClickListener(image_click);
                ImageUtility.displayImage(images.get(i), ivs[i], Options.getNewsItemDisplayOptions());
                holder.pictureContainer.addView(ivs[i]);
            }
        }
        //添加按钮
        View liveTypeButton = null;
        // Only livetype "1", "2" or "5" gets an action button under the images.
        if (StringUtils.isEquals(bean.getLivetype(), "1") || StringUtils.isEquals(bean.getLivetype(), "2") || StringUtils.isEquals(bean.getLivetype(), "5")) {
            liveTypeButton = getLiveTypeButton(activity, bean);
        }
        if (liveTypeButton != null) {
            LinearLayout.LayoutParams child_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not density-scaled.
            child_lp.topMargin = 8;
            child_lp.bottomMargin = 8;
            holder.pictureContainer.addView(liveTypeButton, child_lp);
        }

        //添加音频
        if (bean.getVoice() != null && !bean.getVoice().isEmpty()) {
            holder.voice.setVisibility(View.VISIBLE);

            // The icon animates only while the player is playing and this row is the one tapped
            // last; any other row, including a recycled view, shows the static icon.
            if (state == 1 && clickposition == position) {

                AddAnimation(holder.voice).start();
            } else {
                holder.voice.setImageResource(R.drawable.live_list_voice);
            }
            // The listener captures this row's position and bean, so it acts on them even after
            // the view is recycled.
            holder.voice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Clicking a different row stops the old clip and resets its icon, then releases
                    // the old player and drops its reference so that a new one is built.
                    if (clickposition != position) {
                        if (mediaPlayer != null && mediaPlayer.isPlaying())
                            mediaPlayer.stop();
                        if (clildiv != null)
                            clildiv.setImageResource(R.drawable.live_list_voice);
                        if (mediaPlayer != null)
                            mediaPlayer.release();
                        mediaPlayer = null;
                        state = 0;
                    }
                    // Example: the first tap on row 2 finds clickposition -1, resets, builds a
                    // player and gets state 1. A second tap on row 2 pauses and sets 2, and a
                    // third resumes. A tap on row 5 then stops and releases row 2's player and
                    // starts row 5's clip.
                    if (mediaPlayer == null && state == 0) {
                        // Only the first element of the first voice entry is played.
                        initMediePlayer(bean.getVoice().get(0)[0], (ImageView) v);
                        bean.isrunning = true;
                        AddAnimation((ImageView) v).start();
                    } else if (state == 1) {
                        Pause();
                        ((ImageView) v).setImageResource(R.drawable.live_list_voice);
                        bean.isrunning = false;
                    } else if (state == 2) {
                        Start();
                        bean.isrunning = true;
                        AddAnimation((ImageView) v).start();
                    } else if (state == 3) {
                        Start();
                        bean.isrunning = true;
                        AddAnimation((ImageView) v).start();
                    }
                    // Recorded after dispatch, so the next tap's check compares against this tap.
                    clickposition = position;
                    clildiv = (ImageView) v;
                }
            });
        } else {
            holder.voice.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 得到按钮事件
     */
    private View getLiveTypeButton(Context contex, LiveSpeakList bean) {
        // Inflates a TextView button. Only livetype "1", "2" and "5" get text, an icon, the bean
        // tag and type_click; any other value returns it bare, though getView only calls this for
        // those three. Bounds are set from the drawable's minimum size because
        // setCompoundDrawables draws with the bounds as given.
        TextView text = (TextView) inflater.inflate(R.layout.live_item_button, null);
        Drawable d;
        if (StringUtils.isEquals(bean.getLivetype(), "1")) {//投票
            text.setText("我要投票");
            text.setCompoundDrawablePadding(20);
            d = contex.getResources().getDrawable(R.drawable.ic_support_white);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            text.setCompoundDrawables(d, null, null, null);
            text.setTag(bean);
            text.setOnClickListener(type_click);

        } else if (StringUtils.isEquals(bean.getLivetype(), "2")) {//报名
            text.setText("我要报名");
            text.setCompoundDrawablePadding(20);
            d = contex.getResources().getDrawable(R.drawable.live_ic_baoming);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            text.setCompoundDrawables(d, null, null, null);
            text.setTag(bean);
            text.setOnClickListener(type_click);
        } else if (StringUtils.isEquals(bean.getLivetype(), "5")) {//播放视频
            text.setText("播放视频");
            text.setCompoundDrawablePadding(20);
            d = contex.getResources().getDrawable(R.drawable.live_ic_play);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            text.setCompoundDrawables(d, null, null, null);
            text.setTag(bean);
            text.setOnClickListener(type_click);
        }
        return text;
    }

    /**
     * Swaps in the voice_on drawable and casts it to AnimationDrawable; the caller must call start
     * on it.
     */
    private AnimationDrawable AddAnimation(ImageView livecontent) {
        livecontent.setImageResource(R.drawable.voice_on);
        AnimationDrawable animationDrawable = (AnimationDrawable) livecontent
                .getDrawable();
        return animationDrawable;
    }

    /**
     * One set of params, with full width, wrapped height and 5 pixel top and bottom margins, is
     * reused for every image.
     */
    private LinearLayout.LayoutParams getLp() {
        if (picParams == null) {
            picParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            picParams.topMargin = 5;
            picParams.bottomMargin = 5;
        }
        return picParams;
    }

    /**
     * For each entry T at index i of face_text_, every "[T]" becomes an img tag whose src is the
     * id of drawable "face" plus i. Each entry goes into the pattern as written.
     */
    private String replaceFace(Context context, String str) {
        String[] text = context.getResources().getStringArray(
                R.array.face_text_);
        for (int i = 0; i < text.length; i++) {
            int id = getId(context, String.format("face%d", i));
            str = str.replaceAll("([\\[])" + text[i] + "([\\]])",
                    "<img src='" + id + "'/>");
        }
        return str;
    }

    /**
     * getIdentifier returns 0 when no drawable of that name exists in the app package.
     */
    private int getId(Context context, String str) {
        return context.getResources().getIdentifier(str, "drawable",
                context.getPackageName());
    }

    /**
     * Callers reach this only with a player present: OnPause checks for null, and the tap handler
     * enters it at state 1.
     */
    private void Pause() {
        mediaPlayer.pause();
        state = 2;
    }

    private void Start() {
        mediaPlayer.start();
        state = 1;
    }

    /**
     * Pausing here sets state 2, which is the only state onRestart resumes; a finished clip (state
     * 3) is not restarted.
     */
    public void OnPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            Pause();
        }
    }

    public void onRestart() {
        if (mediaPlayer != null && state == 2) {
            Start();
        }
    }

    /**
     * Resetting state to 0 with a null player makes the next tap build a fresh player.
     */
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;

            state = 0;
        }
    }

    /**
     * Tag for each image view, pairing the row's url list with that view's position in it.
     */
    private class ImageHolder {
        List<String> urls;
        int index = 0;

        private ImageHolder(List<String> urls, int index) {
            this.urls = urls;
            this.index = index;

        }
    }

    public class ViewHolder {
        /**
         * The host flag of the bean last bound, used by the recycle check in getView.
         */
        boolean isHost;
        TextView userName;
        TextView userType;
        CircleImageView userIcon;
        TextView updateTime;
        TextView content;
        LinearLayout pictureContainer;
        ImageView voice;
    }
}
