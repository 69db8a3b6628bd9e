/*
 * Shows a refreshable list of the user's community posts, with its mode chosen by listType. The
 * two post modes build a row of status tabs. The liked and collected modes hide the tab row and
 * overwrite topicStatus with a fixed keyword. initParams restores both fields from the arguments;
 * initView then builds the tabs, picks the first tab, sets up the list and sends item clicks to
 * the view model. Checking a tab maps its index to a status code through refreshTopicStatus and
 * then refreshes; refresh and load-more both send the current topicStatus.
 */
package com.ralnenor.module_community.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.activity.startCircleUserDetailActivity
import com.ralnenor.module_community.manager.createPostCheckIDIdentify
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.vm.ProduceCenterViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentMyProduceBinding
import com.ralnenor.module_main.utils.showConfirmDialog
import com.lxj.androidktx.core.dividerInset

/**
 * listType picks the list kind (16386 to 16390); topicStatus is the status sent with every refresh
 * and load-more request and is changed by tab selection. Both are kept in the arguments, which the
 * framework hands to the fragment it makes again with no arguments.
 */
class ProduceFragment(private var listType: Int = Constant.ProduceType.POST,private var topicStatus: String="undefined") : BaseCommunityListFragment2<ProduceCenterViewModel, FragmentMyProduceBinding>() {

    /**
     * Stores the constructor values under the same keys that initParams reads back.
     */
    init {
        arguments = bundleOf("listType" to listType, "topicStatus" to topicStatus)
    }

    /**
     * Each getter falls back to the field's current value when its key is absent, so a missing key
     * keeps the constructor default.
     */
    override fun initParams() {
        arguments?.let {
            listType = it.getInt("listType", listType)
            topicStatus = it.getString("topicStatus", topicStatus)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_my_produce)
    }

    /**
     * A tab's position in this list is the index later given to refreshTopicStatus, so reordering
     * the labels changes which status each tab requests.
     */
    val radioPost= listOf("已发布","审核中","未通过")

    val radioCollect= listOf("文章","帖子")

    override fun initView(view: View) {
        // Both views are assigned before the base initView runs.
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rlv
        super.initView(view)

        // For LIKED, COLLECTED and COLLECTED_TOPIC, the fixed keyword replaces any topicStatus
        // that was passed in. A listType matching no branch leaves the tab row empty and the
        // status unchanged.
        when(listType){
            Constant.ProduceType.POST->{
                    radioPost.forEachIndexed { index,value ->
                        addRadio(value,index)
                    }


            }
            Constant.ProduceType.LIKED->{
                mBinding.rgProduce.visibility=View.GONE
                topicStatus="liked"
            }
            Constant.ProduceType.COLLECTED->{
                mBinding.rgProduce.visibility=View.GONE
                topicStatus="collect"

            }
            Constant.ProduceType.POST_CENTER->{
                // Load-more is switched off here, and tryToRefresh asks for 10 items in this mode,
                // so the list is a single page.
                mBinding.refresh.setEnableLoadMore(false)
                radioPost.forEachIndexed { index,value ->
                    addRadio(value,index)
                }
            }
            Constant.ProduceType.COLLECTED_TOPIC->{
                mBinding.rgProduce.visibility=View.GONE
                topicStatus="collectTopic"

            }
        }

        // Example: POST with topicStatus "0" checks the second tab, and refreshTopicStatus(1)
        // yields "0" again. Any other case, such as POST with "2", checks the first tab and resets
        // the status to "1". The checked-change listener is attached further down, so these check
        // calls do not trigger a refresh.
        if(mBinding.rgProduce.childCount!=0){
            if (Constant.ProduceType.POST==listType&&"0"==topicStatus){
                mBinding.rgProduce.check(mBinding.rgProduce.children[1].id)
                refreshTopicStatus(1)
            }else{
                mBinding.rgProduce.check(mBinding.rgProduce.children[0].id)
                refreshTopicStatus(0)
            }
        }

        mBinding.rlv.run {
            layoutManager= LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            dividerInset(size = 16.getDp())
            adapter=mAdapter;
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        mAdapter.addChildClickViewIds(
            R.id.tv_Attention, R.id.iv_author, R.id.iv_like, R.id.tv_like, R.id.iv_del, R.id.iv_modify,
            R.id.iv_share,R.id.tv_share, R.id.iv_comment, R.id.tv_comment
        )
        // Every branch casts the item at the clicked position to CommunityPostModel, so the
        // adapter data must hold only that type.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (!clickCheck())
                return@setOnItemChildClickListener
            when(view.id){
                R.id.tv_Attention -> {
                    val bean = mAdapter.data[position] as CommunityPostModel
                    // A publishStatus of "2" blocks following; the like and comment branches apply
                    // the same rule.
                    if("2".equals(bean.publishStatus)){
                        return@setOnItemChildClickListener

                    }
                    // The row position goes to the view model along with the user id.
                    if (bean.author.attention) {
                        mViewModel.cancelFollowUser(bean.author.userId, position)
                    } else {
                        mViewModel.followUser(bean.author.userId, position)
                    }
                }

                R.id.iv_del ->{
                    // The model is looked up only after the user confirms. Its row is removed only
                    // in the success callback; the failure callback leaves the list as it was.
                    showConfirmDialog(requireContext(), "确定删除该帖子吗", {
                        val model = mAdapter.data[position] as CommunityPostModel
                        mViewModel.deleteTopic(model.circle.uuid,model.postId,{
                            // remove takes the model out of the data and announces the removal
                            // of its row.
                            mAdapter.remove(model);
                        },{ })
                    })
                }
                R.id.iv_modify ->{
                    view.context?.let {
                        if(it.createPostCheckIDIdentify()){//验证身份证
                            val model = mAdapter.data[position] as CommunityPostModel
                            ShowWindowUtil.show(Constant.ShowWindow.PUBLIC_POST_ATY, null, null, null, model.postId)
                        }
                    }
                }

                R.id.iv_author->{
                    val bean = mAdapter.data[position] as CommunityPostModel
                    requireActivity().startCircleUserDetailActivity(bean.author.userId.toInt())
                }
                R.id.iv_like,R.id.tv_like->{
                    val bean = mAdapter.data[position] as CommunityPostModel
                    if("2".equals(bean.publishStatus)){
                        return@setOnItemChildClickListener
                    }
                    // Only isLike == 0 counts as not liked; any other value cancels the like.
                    if(bean.isLike==0){
                        mViewModel.likePost(bean.postId,position)


                    }else{
                        mViewModel.cancelLikePost(bean.postId,position)
                    }
                }
                R.id.iv_comment,R.id.tv_comment->{
                    val bean = mAdapter.data[position] as CommunityPostModel
                    if("2".equals(bean.publishStatus)){
                        return@setOnItemChildClickListener
                    }
                    // Opens the detail screen scrolled, passing the row position, this fragment's
                    // id and request code 8888.
                    requireActivity().startPostDetailActivity(postId = bean.postId, scrolled = true,position=position,fragmentId = id,requestCode = 8888)
                }

                R.id.iv_share,R.id.tv_share->{
                }


            }

        }

        mAdapter.setNewInstance(data)



        // The listener scans the children in order, so the index of the checked button equals its
        // radioPost position. That index becomes the status code before the refresh is issued.
        mBinding.rgProduce.setOnCheckedChangeListener { group, checkedId ->
            group?.run {
                with(group.children){
                    forEachIndexed{ index, view ->
                        if(view!=null&&view is RadioButton){
                                if(view.isChecked){
                                    refreshTopicStatus(index);
                                    tryToRefresh();
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * @param name radio显示的名字
     * @param index api请求对应的值
     */
      private fun addRadio(name:String,index:Int){
                // The button drawable is removed, so selection shows only through the background
                // and the colour state list.
                val imageButton = RadioButton(activity)
                imageButton.run {
                    setBackgroundResource(R.drawable.bg_my_community_audit)
                    layoutParams = ViewGroup.LayoutParams(80.getDp(),33.getDp())
                    gravity = Gravity.CENTER
                    setButtonDrawable(null);
                    textSize=13f
                    setButtonDrawable(null);
                    setTextColor(ContextCompat.getColorStateList(requireContext(), R.drawable.bg_my_community_audit_color));
                    text=name
                }
                // Buttons are appended in call order, which keeps each child index equal to its
                // label's index.
                mBinding.rgProduce.addView(imageButton)
    }
    /**
     * Example: index 1 gives "0" and index 0 gives "1". Any index outside 0 to 2 gives
     * "undefined", the same as the constructor default.
     */
    fun refreshTopicStatus(index:Int){
        topicStatus=when(index){
            0->"1";
            1->"0"
            2->"2"
            else->"undefined"
        }
    }

    /**
     * Only POST_CENTER passes a count of 10; every other mode uses the view model's default size.
     */
    override fun tryToRefresh(){
        if(listType==Constant.ProduceType.POST_CENTER){//草稿情况下只有一页
            mViewModel.onRefresh(topicStatus,10)
        }else{
            mViewModel.onRefresh(topicStatus)
        }
    }

    /**
     * Load-more sends the same topicStatus as the last refresh, so the appended pages belong to
     * the selected tab.
     */
    override fun tryToLoadMore() {
        mViewModel.onLoadMore(topicStatus)
    }

}

// 按下标取出 ViewGroup 的所有子 View
private val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }
