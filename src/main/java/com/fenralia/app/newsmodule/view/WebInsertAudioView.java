/*
 * Each view owns at most one MediaPlayer, made on the first play of its stream URL and prepared
 * asynchronously. Later plays start that same player until reset releases it. The playing flag is
 * the one state that both the button icon and the player follow: a tap flips it, the prepared
 * callback starts sound only while it is set, and completion clears it. The host can pause with
 * stopPlay, drop the player with reset, and call destroy when the page goes away.
 */
package com.fenralia.app.newsmodule.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.service.AudioItem;

/**
 * An audio placed in an article's text (an appaudio node): its name and a play/pause button.
 * Playing one tells the intserAudioActionListener (the page stops its other media).
 */
public class WebInsertAudioView extends LinearLayout implements View.OnClickListener {
    /** The audio of one node: the article it belongs to and its stream. */
    public static class InsertAudioItem {
        /**
         * Starts as an empty article so setAudioData can read its title without a null check.
         */
        public ArticleItem articleItem = new ArticleItem();
        public AudioItem streamInfo;
    }

    public interface IntserAudioActionListener {
        void triggerPlayAction(View audioView);
    }

    public interface OnPositionListener {
        void onPosition(int height);
    }

    public IntserAudioActionListener intserAudioActionListener;
    public OnPositionListener onPositionListener;
    private final CatalogItem catalogItem;
    private final ImageView toggle;
    private final TextView name;
    private InsertAudioItem audioItem;
    private MediaPlayer player;
    private boolean playing;

    public WebInsertAudioView(Context context, CatalogItem catalogItem) {
        super(context);
        this.catalogItem = catalogItem;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        toggle = new ImageView(context);
        name = new TextView(context);
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toggle.setOnClickListener(this);
        updateToggleDrawable();
    }

    public void setAudioData(InsertAudioItem item) {
        this.audioItem = item;
        // The stream's own name wins. With no stream or a blank name, the article's title is used,
        // and a null item shows no text.
        String title = item == null ? null : item.streamInfo != null && !TextUtils.isEmpty(item.streamInfo.audioName)
                ? item.streamInfo.audioName : item.articleItem.getTitle();
        name.setText(title == null ? "" : title);
    }

    @Override
    public void onClick(View v) {
        if (playing) {
            stopPlay();
        } else {
            // The listener is told even when startPlay then returns without a stream.
            if (intserAudioActionListener != null) intserAudioActionListener.triggerPlayAction(this);
            startPlay();
        }
        // Runs after either branch, so the icon matches the flag whether the start worked, failed
        // or was skipped.
        updateToggleDrawable();
    }

    private void startPlay() {
        // With no URL nothing happens and playing stays false, so the icon stays on play.
        if (audioItem == null || audioItem.streamInfo == null || TextUtils.isEmpty(audioItem.streamInfo.url)) return;
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(audioItem.streamInfo.url);
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Preparation can finish after a second tap has cleared the flag; this
                        // check keeps that view silent.
                        if (playing) mp.start();
                    }
                });
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playing = false;
                        updateToggleDrawable();
                    }
                });
                player.prepareAsync();
            } else {
                // An existing player is started again, without being prepared anew; after a pause
                // it resumes.
                player.start();
            }
            // Set right after prepareAsync returns and before sound begins, so onPrepared finds it
            // true and starts playback.
            playing = true;
        } catch (Exception e) {
            // A failure in setting the source or starting drops the player, so the next tap builds
            // a new one.
            reset();
        }
    }

    public boolean isPlay() {
        return playing;
    }

    public void stopPlay() {
        // Pauses only when something plays; the flag is cleared either way.
        if (player != null && playing) {
            try {
                player.pause();
            } catch (IllegalStateException ignored) {
            }
        }
        playing = false;
    }

    /** Back to the start, the player released. */
    public void reset() {
        playing = false;
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
        // With the field null, the next startPlay builds and prepares a new player.
        player = null;
    }

    public void updateToggleDrawable() {
        // Pause icon while playing, play icon otherwise.
        toggle.setImageResource(playing ? R.drawable.audio_pausbtn : R.drawable.microlive_play);
    }

    /**
     * Releases the player and drops both listeners, so the view holds nothing of the page.
     */
    public void destroy() {
        reset();
        intserAudioActionListener = null;
        onPositionListener = null;
    }
}
