/*
 * Wraps the shared video player for feed playback with no on-screen controls. Construction clears
 * the touch listener, detaches the control bar and big centre play button, hides the back button
 * and loading view, and installs one listener. That listener hides those controls again on every
 * playback event. Callers may assign a cover image and a loading view, which are hidden once the
 * media is prepared or fails.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.fenralia.app.cloud.ijkplayersdk.video.VideoPlayer
import com.fenralia.app.newsmodule.model.VideoPlayerListenerImpl

class XxqaPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr:Int=0) : VideoPlayer(context,attrs,defStyleAttr) {

    /**
     * Optional cover assigned by the caller; while it is null, the listener's ?. calls skip it,
     * and the same holds for mLoadingView.
     */
    var imageView:ImageView?=null
    var mLoadingView:View?=null
    /**
     * This runs once at construction, so the controls are detached before any playback event can
     * reach the listener.
     */
    init {
        setOnTouchListener(null)
        controlView.visibility= View.GONE
        removeView(controlView)
        removeView(centerBigPlay)
        hideButtonBack()
        hideLoadingView()
        setOnPlayerListener(object : VideoPlayerListenerImpl() {
            override fun onPrepared(currentMediaIndex: Int) {//只要不是播放失败  主页的控制条都是不显示的 除非主动显示
                super.onPrepared(currentMediaIndex)

                flag=true
                controlView.visibility = View.GONE
                centerBigPlay.visibility = View.GONE
                imageView?.visibility = View.GONE
                mLoadingView?.visibility = View.GONE

            }

            override fun onSeekComplete(currentMediaIndex: Int) {
                super.onSeekComplete(currentMediaIndex)
                controlView.visibility = View.GONE
                centerBigPlay.visibility = View.GONE
            }

            override fun onEndBuffer(currentMediaIndex: Int) {
                super.onEndBuffer(currentMediaIndex)
                controlView.visibility = View.GONE
                centerBigPlay.visibility = View.GONE
            }

            override fun oncomplete(currentMediaIndex: Int) {
                super.oncomplete(currentMediaIndex)
                controlView.visibility = View.GONE
                // After the inherited centerBigPlayClick runs, the centre button is hidden again
                // so a finished clip shows no overlay.
                centerBigPlayClick()
                //设置  重置
                centerBigPlay.visibility = View.GONE
            }

            override fun onpause(currentMediaIndex: Int) {
                super.onpause(currentMediaIndex)
                controlView.visibility = View.GONE
                centerBigPlay.visibility = View.GONE
            }

            override fun onResume(currentMediaIndex: Int) {
                super.onResume(currentMediaIndex)
                controlView.visibility = View.GONE
                centerBigPlay.visibility = View.GONE
            }

            // On failure only the cover and loading view are hidden; control visibility is left to
            // the base player, as the note on onPrepared describes.
            override fun onError(currentMediaIndex: Int, arg1: Int, arg2: Int) {
                super.onError(currentMediaIndex, arg1, arg2)
                imageView?.visibility= View.GONE
                mLoadingView?.visibility= View.GONE
            }

        })

    }


}
