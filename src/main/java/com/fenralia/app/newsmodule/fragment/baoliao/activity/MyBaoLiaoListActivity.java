package com.fenralia.app.newsmodule.fragment.baoliao.activity;

import android.os.Bundle;

import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.newsmodule.R;

/** The user's news tips (爆料), opened from the "my tips" component. */
public class MyBaoLiaoListActivity extends BaseBackActivity {
    @Override
    public int getLayoutResID() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的爆料");
    }
}
