/*
 * Shows the friends' circles screen: it sets the title bar text, then places a HotNoteFragment in
 * flFragmentContainer, created with 0 and the path "/community/getMyFriendsTopic". Loading and
 * showing the list is left entirely to that fragment.
 */
package cn.priromex.module.shequ;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.tool.TitleView;

/**
 *  好友圈子
 */

public class FriendCommunityActivity extends BasisActivity {


    private TitleView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_community);
        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTv_title("好友圈子");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only on first creation; after a configuration change the
        // restored fragment is kept.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.flFragmentContainer,
                    HotNoteFragment.newInstance(0 ,"/community/getMyFriendsTopic"));
            // commit schedules the transaction rather than running it at once, so the fragment is
            // attached after onCreate returns.
            fragmentTransaction.commit();
        }

    }
}
