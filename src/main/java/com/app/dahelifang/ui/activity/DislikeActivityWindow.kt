/*
 * Shows a full-screen, transparent popup of dislike reasons anchored to a view on the calling
 * screen. showDislikeWindow stores the callback in a static slot and passes the anchor's screen
 * position and size through the Intent. Once the list is measured, init and initView pack the
 * reasons into rows by text width and then place the popup below or above the anchor. Toggled
 * reasons build up in selected. Confirming hands them to the stored callback as JSON, and the
 * static slot is cleared when the owning window finishes.
 */
package com.app.dahelifang.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dahelifang.adapter.PinterestAdapter
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.LogUtil
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.google.gson.reflect.TypeToken
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.DialogRecyclerDislikeBinding

/**
 * 不喜欢理由选择弹出框类
 */
class DislikeActivityWindow : BaseActivity<DialogRecyclerDislikeBinding>() {
    companion object{
        /**
         * Static so the new activity can reach the caller's callback; each call to
         * showDislikeWindow overwrites it.
         */
        var mCallBack:CodeSnippet ?= null
        fun showDislikeWindow(activity: Activity, view: View,id:Int,type:Int,tags:List<String>?,callBack: CodeSnippet){
            mCallBack = callBack
            val position = IntArray(2)
            // Screen coordinates of the anchor's top-left corner; the y value later positions the
            // popup.
            view.getLocationOnScreen(position)
            val intent = Intent(activity, DislikeActivityWindow::class.java)
            LogUtil.e("y",position[1].toString())
            intent.putExtra("x",position[0])
            intent.putExtra("y",position[1])
            intent.putExtra("vHeight",view.height)
            intent.putExtra("id",id)
            intent.putExtra("type",type)
            tags?.let {
                intent.putExtra("tags",Util.getGson().toJson(it))
            }
            // Transitions are disabled so the transparent window appears in place, without
            // animation.
            activity.startActivityForResult(intent,1981)
            activity.overridePendingTransition(0, 0)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_recycler_dislike
    }

    /** The callback this window was opened with; a newer window may already hold the slot. */
    private val ownCallBack = mCallBack

    override fun onDestroy() {
        super.onDestroy()
        // A destroy that is not finishing, such as a configuration change, keeps the slot, and a
        // finishing window leaves a newer window's callback in place.
        if (isFinishing && mCallBack === ownCallBack) {
            mCallBack = null
        }
    }

    /**
     * The two built-in reasons always come first; the confirm handler strips list[0] and list[1],
     * so the callback never receives them.
     */
    var list = mutableListOf("新闻老旧","内容质量差")
    var selected = mutableSetOf<String>()

    override fun init() {
        //设置状态栏与导航栏 透明
        Util.setStatusBarTransparent(this)
        setFinishOnTouchOutside(true) //设置点击外部销毁
        val instance = Util.getPhoneHeightWidth(this)
        window.setGravity(Gravity.TOP)
        window.attributes.height = instance.height
        window.attributes.width = instance.width
        // Kept invisible until the posted layout pass has moved it next to the anchor, so it never
        // shows in the wrong spot.
        mBinding.dislikeOut.visibility = View.INVISIBLE
        val tag = intent.getStringExtra("tags")
        if(!Util.isEmp(tag)){
            // Extra tags arrive as a JSON string array and are appended after the built-in
            // reasons.
            list.addAll(Util.getGson().fromJson(tag,object : TypeToken<List<String>>(){}.type))
        }
        bindClick()
        initView()
    }

    private fun initView() {
        mBinding.dislikeRecycle.layoutManager = object : LinearLayoutManager(this@DislikeActivityWindow,LinearLayoutManager.VERTICAL,false){
            // Rows are packed to fit, so the list itself never scrolls.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        var mList = mutableListOf<MutableList<String>>()
        // Posted so the RecyclerView's width is measured before rows are packed against it.
        mBinding.dislikeRecycle.post(object : Runnable{
            override fun run() {
                var tempCount = 0
                val layoutWidth = mBinding.dislikeRecycle.width
                var index = 0
                while (tempCount == 0){
                    var count = index
                    var w = 0
                    var stringList = mutableListOf<String>()
                    //按宽度把标签分行，放不下时换到下一行
                    while (index < list.size){
                        val s = list[index]
                        //计算item字体的宽度
                        w += Util.getTextWidth(mBinding.musText,s)
                        if(s == "教育"){
                            LogUtil.i("sss","ss")
                        }
                        // Each item costs its text width plus 20dp when it opens a row or 30dp
                        // otherwise. With 20dp=20px, 30dp=30px, a 300px width and three 100px
                        // texts, the running total is 120, then 250, then 380, so the rows are [a,
                        // b] and [c].
                        w += if (stringList.size == 0) Util.dip2px(20f) else Util.dip2px(
                            30f
                        )
                        // When an item overflows a non-empty row, the row is closed without it. Index is not
                        // advanced, so that item starts the next row.
                        if(w > layoutWidth && stringList.size > 0){
                            mList.add(stringList)
                            break
                        }
                        stringList.add(s)
                        count += 1
                        index += 1
                    }
                    // count equals index here, so reaching list.size means every item has been
                    // placed and the last partial row is flushed.
                    if(count == list.size){
                        if(stringList.size > 0){
                            mList.add(stringList)
                        }
                        tempCount = 1
                    }
                    index = count
                }

                val adapter = PinterestAdapter(mList,this@DislikeActivityWindow,
                    object : PinterestAdapter.OnSelect{
                        // Toggles the reason and returns whether it was selected before the
                        // toggle, so true means it was just deselected.
                        override fun onSelect(s: String?): Boolean {
                            s?.let {
                                val contains = selected.contains(it)
                                if(contains){
                                    selected.remove(it)
                                }else{
                                    selected.add(it)
                                }
                                // With at least one reason chosen, the count text and confirm
                                // button replace the default prompt and icon.
                                if(selected.size > 0){
                                    mBinding.dislikeSelectText.text = "已选" + selected.size + "个理由"
                                    mBinding.dislikeBtnImage.visibility = View.GONE
                                    mBinding.blueConfrimDh.visibility = View.VISIBLE
                                }else{
                                    mBinding.dislikeSelectText.text = "选择理由 为您优化"
                                    mBinding.dislikeBtnImage.visibility = View.VISIBLE
                                    mBinding.blueConfrimDh.visibility = View.GONE
                                }
                                return contains
                            }
                            return false
                        }
                    }
                )
                mBinding.dislikeRecycle.adapter = adapter
                adapter.notifyDataSetChanged()
                // Posted again so dislikeOut has its measured height before the margin is
                // computed.
                mBinding.dislikeOut.post(
                    object : Runnable{
                        override fun run() {
                            val instance = Util.getPhoneHeightWidth(this@DislikeActivityWindow)
                            val statusBarHeight = Util.getStatusBarHeight(this@DislikeActivityWindow)
                            val bottomPadding = intent.getIntExtra("y",instance.height / 2)
                            //基于屏幕坐标的，不是父布局
                            val layoutParams =
                                mBinding.dislikeOut.layoutParams as LinearLayout.LayoutParams
                            // Checks whether the popup would run past the screen bottom if placed
                            // below the anchor. With a 2000px screen, a 60px status bar, y=1700
                            // and a 400px popup, 2160 > 2000, so the top margin becomes
                            // 1700-400-60=1240 and the bottom-pointing background is used.
                            if(bottomPadding + mBinding.dislikeOut.height + statusBarHeight > instance.height){
                                //超出
                                layoutParams.setMargins(0,bottomPadding - mBinding.dislikeOut.height - statusBarHeight,0,0)
                                mBinding.dislikeOut.setBackgroundResource(R.mipmap.dislike_background_bottom)
                            }else{
                                // Otherwise the popup starts just under the anchor: its top y plus
                                // its height, minus the status bar.
                                layoutParams.setMargins(0,bottomPadding - statusBarHeight + intent.getIntExtra("vHeight",0),0,0)
                            }
                            mBinding.dislikeOut.layoutParams = layoutParams
                            mBinding.dislikeOut.requestLayout()
                            mBinding.dislikeOut.visibility = View.VISIBLE
                        }
                    }
                )
            }
        })
    }

    private fun bindClick() {
        val onClickDeWeight = object : OnClickDeWeight(){
            override fun onClickDeWeight(view: View?) {
                when(view?.id){
                    // The full-screen backdrop closes without calling back.
                    R.id.dislike_window ->{
                        finish()
                    }
                    R.id.dislike_btn_image,R.id.blue_confrim_dh ->{
                        //关闭并且刷新
                        selected.remove(list[0])
                        selected.remove(list[1])
                        var params:String ?= null
                        if(selected.size > 0){
                            // With nothing beyond the built-in reasons selected, the callback
                            // receives null; otherwise it gets a JSON array of the chosen extra
                            // reasons.
                            params = Util.getGson().toJson(selected)
                        }
                        mCallBack?.code(params)
                        finish()
                    }
                    // Giving the popup body a listener makes it clickable, so taps on it are
                    // consumed here and do not reach the backdrop's close handler.
                    R.id.dislike_out -> return
                }
            }
        }
        mBinding.dislikeBtnImage.setOnClickListener(onClickDeWeight)
        mBinding.blueConfrimDh.setOnClickListener(onClickDeWeight)
        mBinding.dislikeWindow.setOnClickListener(onClickDeWeight)
        mBinding.dislikeOut.setOnClickListener(onClickDeWeight)
    }
}
