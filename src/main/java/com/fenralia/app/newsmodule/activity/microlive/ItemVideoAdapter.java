/*
 * Drives a list of LivesType3 video rows that all share one VideoPlayer. The row the player is
 * busy with shows a pause icon and every other row shows a play icon. The constructor hooks the
 * player's resume, pause, complete and prepared callbacks, and each of them redraws every row. The
 * prepared callback also seeds currentIndex from player.data when no row is chosen yet. A row
 * click reads back the position that onBindViewHolder stored as the row's tag, either toggles the
 * shared player or starts it for a new row, then writes that position to player.data and passes it
 * to the item click listener.
 */
package com.fenralia.app.newsmodule.activity.microlive;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.microlive.LivesType3;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayerListenerImpl;

public class ItemVideoAdapter extends BaseRecyclerAdapter<LivesType3> {
    VideoPlayer player;
    /**
     * Position of the row tied to the player; -1 means none yet, and onBindViewHolder compares it
     * with each position to choose the icon.
     */
    int currentIndex = -1;

    public ItemVideoAdapter(Context context, VideoPlayer player) {
        super(context);
        this.player = player;
        player.setOnPlayerListener(new VideoPlayerListenerImpl() {
            @Override
            public void onResume(int index) {
                super.onResume(index);
                notifyDataSetChanged();
            }

            @Override
            public void onpause(int index) {
                super.onpause(index);
                Log.d("J8ItemVideoAdapter", "onpause  currentIndex :: " + currentIndex);
                notifyDataSetChanged();
            }

            @Override
            public void oncomplete(int index) {
                super.oncomplete(index);
                Log.d("J8ItemVideoAdapter", "oncomplete  currentIndex :: " + currentIndex);
                notifyDataSetChanged();
            }

            @Override
            public void onPrepared(int index) {
                super.onPrepared(index);

                // Only a prepare that finds no chosen row takes the index, and only when
                // player.data holds an Integer; after that, clicks decide the current row.
                if (currentIndex == -1 && ItemVideoAdapter.this.player != null && ItemVideoAdapter.this.player.data instanceof Integer) {
                    currentIndex = (int) ItemVideoAdapter.this.player.data;
                }
                Log.d("J8ItemVideoAdapter", "onPrepared  currentIndex :: " + currentIndex);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.microitemvideo, parent, false);
        JItemVideo holder = new JItemVideo(rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no item click listener is set, a click does nothing at all, not even
                // toggle the player.
                if (itemClickListener != null) {
                    try {
                        // The tag is the position set in onBindViewHolder; a missing tag becomes
                        // the text "null", whose parse failure is caught below and drops the
                        // click.
                        int index = Integer.valueOf(v.getTag() + "");
                        Log.d("J8ItemVideoAdapter", "index  = " + index + "  currentIndex :: " + currentIndex);
                        // Clicking the row already tied to the player toggles it: pause if
                        // playing, restart after completion, load again when auto-play was off,
                        // otherwise resume; rows with an empty video path are left alone.
                        if (index == currentIndex) {

                            LivesType3 liveItem = getItem(index);
                            String videopath = liveItem.getVideopath();

                            if (!TextUtils.isEmpty(videopath)) {
                                if (player.isPlaying()) {
                                    player.pause();
                                } else {
                                    if (player.isComplete()) {
                                        player.setAutoPlay(true);
                                        player.playVideobj(player.currentMediaIndex);
                                        player.resume_button_playstatus();
                                    } else {
                                        if (!player.isAutoPlay()) {
                                            player.setAutoPlay(true);
                                            player.playVideobj(player.currentMediaIndex);
                                        } else {
                                            player.start();
                                        }
                                    }
                                }

                            }

                        } else {
                            // A different row always restarts the player with auto-play on and
                            // then becomes the current row; the media loaded is the player's own
                            // currentMediaIndex, not the clicked position.
                            player.setAutoPlay(true);
                            player.playVideobj(player.currentMediaIndex);
                            player.resume_button_playstatus();
                            currentIndex = index;
                        }
                        // Storing the position on the player lets onPrepared recover it later, and
                        // the full redraw moves the pause icon to the clicked row.
                        player.data = index;
                        itemClickListener.onItemClick(index, true, ItemVideoAdapter.this);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JItemVideo jItemVideo = (JItemVideo) holder;
        // This tag is what the click listener parses back into an index, so it must be refreshed
        // on every bind as rows get reused.
        holder.itemView.setTag(position);
        jItemVideo.hamapiImage.defaultBackGroundColor = AppFactoryGlobalConfig.getDefaultImagLoadBackground();
        jItemVideo.hamapiImage.defaultDrawable = AppFactoryGlobalConfig.getDefaultImageLoadDrawable();
        // A row with no item shows the image's default resource instead of loading a picture.
        if (getItem(position) != null) {
            jItemVideo.hamapiImage.load(getItem(position).getImagepath());
        } else {
            jItemVideo.hamapiImage.setDefaultRes(true);
        }
        // The pause icon appears only when this row is current and the player reports playing;
        // after a pause or completion, the listener's redraw turns it back to play.
        if (currentIndex == position && player.isPlaying()) {
            jItemVideo.center_play.setBackgroundResource(R.drawable.audio_pausbtn);
        } else {
            jItemVideo.center_play.setBackgroundResource(R.drawable.microlive_play);
        }

    }


}
