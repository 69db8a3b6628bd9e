package cn.priromex.module.news.channelManage.adapter;

import android.content.Context;

import java.util.List;

import cn.priromex.module.base.channel.Channel;

/**
 * The other channels in channel management: the same grid and moves as the user's channels (DragAdapter).
 */
public class OtherAdapter extends DragAdapter {

    public OtherAdapter(Context context, List<Channel> channels) {
        super(context, channels);
    }
}
