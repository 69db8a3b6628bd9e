/*
 * Shows an invite screen with two `InviteFragment` pages in a pager, built from a question passed
 * in as JSON. `startActivity` serializes the `QuestionDetailBean` with Gson, and `init` reads it
 * back before building anything else. The toolbar search button opens `InviteUserSearchActivity`
 * for a result.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.app.dahelifang.adapter.FragmentAdapter
import com.app.dahelifang.bean.QuestionDetailBean
import com.app.dahelifang.ui.fragment.InviteFragment
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityInviteUserListBinding

class InviteUserListActivity : BaseActivity<ActivityInviteUserListBinding>() {
    companion object StartObj {
        fun startActivity(context: Context, id: String, bean: QuestionDetailBean) {
            val intent = Intent(context, InviteUserListActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("bean", Util.getGson().toJson(bean))
            ActivityCompat.startActivity(context, intent, Util.getAnim(context).toBundle())
        }

    }


    override fun getLayoutId(): Int = R.layout.activity_invite_user_list
    private var fragments = mutableListOf<Fragment>()
    /**
     * The adapter is built while `fragments` is still empty. `init` fills the list before handing
     * the adapter to the pager.
     */
    private var adapter = FragmentAdapter(fragments, supportFragmentManager)
    override fun init() {
        // If the bean is null or has an empty `questionId`, `init` returns before adding fragments
        // or setting an adapter, so the pager stays empty.
        val bean = Util.getGson().fromJson(intent.getStringExtra("bean"), QuestionDetailBean::class.java)
        if (bean == null || Util.isEmp(bean.questionId)) {
            Log.e("InviteUserListActivity", "error!bean is null or questionId is null ;return")
            return
        }
        // Both pages get the same "id" extra and question and differ only in the boolean flag. The
        // `!!` throws if the "id" extra was never put.
        val inviteFragment1 = InviteFragment(true, intent.getStringExtra("id")!!)
        val inviteFragment2 = InviteFragment(false, intent.getStringExtra("id")!!)
        inviteFragment1.setQuestion(bean)
        inviteFragment2.setQuestion(bean)
        fragments.add(inviteFragment1)
        fragments.add(inviteFragment2)

        mBinding.toolBar.publicToolBarSearch.visibility = View.VISIBLE
        //进入搜索界面
        mBinding.toolBar.publicToolBarSearch.setOnClickListener {
            // `Util.clickBef` gates the click before the search screen opens.
            if (Util.clickBef(it)) {
                // 19 is the request code the search activity's result comes back under.
                InviteUserSearchActivity.startActivityForRes(this@InviteUserListActivity, 19, intent.getStringExtra("id")!!, bean.questionId)
            }
        }
        // The tab labels are listed in the same order as the fragments added above: the `true`
        // page first, then the `false` one.
        MyAllActivity.Start.addIndicator(mutableListOf("推荐", "好友"),
            this@InviteUserListActivity,
            mBinding.inviteUserViewPage,
            mBinding.navigateTab, selectSize = R.dimen.dimen19, notSelect = R.dimen.dimen18, width = R.dimen.dimen90)
        mBinding.inviteUserViewPage.adapter = adapter
        // This equals the page count (2 here), so neither page falls outside the off-screen limit.
        mBinding.inviteUserViewPage.offscreenPageLimit = fragments.size

    }
}
