// Stand-in for GSYVideoPlayer (not the real library): the full-screen lock button's click.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
