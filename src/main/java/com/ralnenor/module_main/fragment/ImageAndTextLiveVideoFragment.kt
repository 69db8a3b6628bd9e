/*
 * Shows a paged list of image-and-text live entries for one video. The caller sets the video id,
 * and pull-to-refresh or load-more then asks the view model for that id's first or next page. Each
 * time the base list class reports inserted items, the full accumulated list is copied and handed
 * to the adapter, replacing what it showed.
 */
package com.ralnenor.module_main.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ImageAndTextLiveVideoAdapter
import com.ralnenor.module_main.databinding.FragmentLiveVideoIamgeTextBinding
import com.ralnenor.module_main.model.LiveImageAndTextLiveModel
import com.ralnenor.module_main.vm.LiveVideoTextImageViewModel
import com.kingja.loadsir.core.Transport
import java.util.ArrayList

class ImageAndTextLiveVideoFragment : BaseListFragment<LiveVideoTextImageViewModel, FragmentLiveVideoIamgeTextBinding, LiveImageAndTextLiveModel>() {

    var videoId: Int = 0

    lateinit var mAdapter: ImageAndTextLiveVideoAdapter

    var data:MutableList<LiveImageAndTextLiveModel> = mutableListOf()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_live_video_iamge_text)
    }

    override fun initView(view: View) {
        setLoadSir(mBinding.rv)
        mAdapter = ImageAndTextLiveVideoAdapter()
        mBinding.rv.adapter = mAdapter
        // Binds the still-empty list so the adapter has a backing list before the first page
        // arrives.
        mAdapter.setNewInstance(data)
        setRefreshLayout(mBinding.refresh)
        mBinding.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh(videoId)
        }
        mBinding.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage(videoId)
        }
    }

    /**
     * The first load uses whatever videoId holds at this moment, so setData has to be called
     * before this runs. The empty-state view is restyled with a dark icon and grey text.
     */
    override fun lazyLoadData() {
        mViewModel.tryToRefresh(videoId)
        mLoadService?.setCallBack(EmptyCallback::class.java, object : Transport {
            override fun order(context: Context?, view: View?) {
                view?.findViewById<ImageView>(R.id.img_empty)?.setImageResource(R.drawable.empty_data_black_icon)
                view?.findViewById<TextView>(R.id.text_empty)?.setTextColor(resources.getColor(R.color.common_666))
            }
        })
    }

    fun setData(id:Int){
        videoId = id
    }

    override fun onListItemInserted(
        totalData: ObservableList<LiveImageAndTextLiveModel>,
        nowData: ArrayList<LiveImageAndTextLiveModel>,
        isRefresh: Boolean
    ) {
        // Uses totalData rather than nowData, so a refresh and an appended page both show the
        // whole list. The copy means later changes to totalData reach the adapter only on the next
        // callback.
        data = totalData.toMutableList()
        mAdapter.setNewInstance(data)
    }
}
