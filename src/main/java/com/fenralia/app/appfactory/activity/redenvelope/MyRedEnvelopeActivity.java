package com.fenralia.app.appfactory.activity.redenvelope;

import android.os.Bundle;

import com.fenralia.app.model.activity.BaseBackActivity;

import cn.priromex.R;

/**
 * The user's red envelopes, opened from the red-envelope dialog ("more").
 */
public class MyRedEnvelopeActivity extends BaseBackActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_red_envelope;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_red_envelope));
    }
}
