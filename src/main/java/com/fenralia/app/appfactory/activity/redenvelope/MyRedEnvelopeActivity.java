package com.fenralia.app.appfactory.activity.redenvelope;

import android.os.Bundle;

import com.fenralia.app.appfactory.fragment.redenvelope.MyRedEnvelopeListFragment;
import com.fenralia.app.model.activity.BaseBackActivity;

import cn.priromex.R;

/**
 * The user's red envelopes, opened from the red-envelope dialog ("more"): the list of those still to be taken.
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
        // From the red-envelope dialog's "more" (status_wait): the envelopes still to be taken; else those taken.
        getSupportFragmentManager().beginTransaction().replace(R.id.red_envelope_content,
                MyRedEnvelopeListFragment.newInstance(getIntent().getBooleanExtra("status_wait", false) ? 0 : 1)).commitNow();
    }
}
