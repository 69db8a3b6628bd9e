/*
 * Search screen that hosts a UserListFragment in R.id.container. It colours the title bar and the
 * status bar with the same fixed colour and hides the base back button. Every change to the search
 * box is passed straight to the fragment's reFresh. The back image and the cancel text both finish
 * the activity.
 */
package com.fenralia.app.user

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenralia.app.assembly.views.EditTextWithDel
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.reslib.R

class UserListActivity : BaseBackActivity(), View.OnClickListener {
    override fun getLayoutResID(): Int {
        return R.layout.activity_user_list
    }

    /**
     * Created with the activity so the text watcher can reach it at any time. The fragment ignores
     * reFresh calls until its views are initialised.
     */
    val fragment: UserListFragment = UserListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitileBar.setBackgroundColor(Color.parseColor("#FFBF00"))
        mTop_back.visibility = View.GONE
        findViewById<ImageView>(R.id.back_image).setOnClickListener(this)

        addListener()
        findViewById<TextView>(R.id.cancelTv).setOnClickListener(this)

        val childFragmentManager = supportFragmentManager
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        // Commits at once, so the fragment is attached before onCreate returns. State loss is
        // tolerated instead of throwing.
        fragmentTransaction.commitNowAllowingStateLoss()

    }

    private fun addListener() {
        findViewById<EditTextWithDel>(R.id.searchText).addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

            // Each edit sends a new request. The fragment drops any request still in flight, so
            // only the latest text's result is shown.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var topbarSearchBtn = findViewById<EditTextWithDel>(R.id.searchText)
                fragment.reFresh(topbarSearchBtn.text.toString())
            }
        })
    }


    override fun getStatusBarColor(): Int {
        return Color.parseColor("#FFBF00")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_image, R.id.cancelTv
            -> {
                finish()
            }


        }

    }
}
