/*
 * Personal message page that only inflates fragment_usermsg_itemcontent, and initView adds nothing
 * to it.
 */
package com.fenralia.app.appfactory.fragment.msg;

import cn.priromex.R;

import com.fenralia.app.model.fragment.BaseFragment;

/**
 * @ Description 个人消息展示页面
 */
public class PersonMsgFragment extends BaseFragment {


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_usermsg_itemcontent;
    }

    @Override
    public void initView() {
    }
}
