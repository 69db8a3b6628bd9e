/*
 * Shows the media the logged-in user follows in a pull-to-refresh list. When logged out, it shows
 * a login hint whose link opens LoginActivity. On the first logged-in resume, onResume creates the
 * adapter and asks MediaManager for the follow list, with this fragment as the response listener.
 * onResponse then clears the adapter and refills it, or toasts the server message. Tapping a Media
 * row opens NewsDescActivity with that media's News passed as a serialized extra.
 */
package cn.priromex.module.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter3;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.news.News;
import cn.priromex.module.news.NewsDescActivity;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MySubscribeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<MediaData>{
    private final String TAG="MySubscribeFragment";
    private final int PULL_UP = 1, PULL_DOWN = 2;

    private PullToRefreshListView pullListView;
    private MediaAdapter3 mediaAdapter3 = null;
    private int pullDirection;
    
    private LinearLayout layoutLoginHint;
    private TextView textViewLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_subscribe, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
    	pullListView.setOnRefreshListener(this);
        
    	// Pulling is disabled, so the refresh callbacks fire only if the mode is changed. The
    	// labels set next apply to the end (pull-up) loading layout.
    	pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
    	pullListView.setOnItemClickListener(this);
    	
    	pullListView.getLoadingLayoutProxy(false, true).
    		setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
    	pullListView.getLoadingLayoutProxy(false, true).
    		setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).
        	setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
    	
    	layoutLoginHint = (LinearLayout)getView().findViewById(R.id.layout_login_hint);
        textViewLogin = (TextView) getView().findViewById(R.id.textView_login);
        textViewLogin.setOnClickListener(this);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
        Log.w(TAG, "onResume");
    	// The login hint is toggled on every resume. Data is requested only on the pass that first
    	// creates the adapter, and only if MainApplication also reports a logged-in user; later
    	// resumes reuse the adapter as it stands.
    	if(!DemoHXSDKHelper.getInstance().isLogined()){
            layoutLoginHint.setVisibility(View.VISIBLE);
        }else{
            layoutLoginHint.setVisibility(View.GONE);
            if(mediaAdapter3 == null){
                mediaAdapter3 = new MediaAdapter3(getActivity());
                if(MainApplication.getInstance().isLogined())
                    MediaManager.getInstance().requestGetMediaFollow(this, this, 0, 1, MainApplication.getInstance().getUserId_2(), "-1");
            }
            // Reattached on each logged-in resume.
            pullListView.setAdapter(mediaAdapter3);
        }
    }
    
    /**
     * Sends the same follow-list request without touching the adapter. The reply still goes to
     * onResponse, which needs mediaAdapter3 to have been created by onResume first.
     */
    public void reLoadData(){ 
    	MediaManager.getInstance().requestGetMediaFollow(this, this, 0, 1, MainApplication.getInstance().getUserId_2(), "-1");
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    }
	@Override
	public void onClick(View v) {
        if(v == textViewLogin){
        	startActivity(new Intent(getActivity(), LoginActivity.class));
        }
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    Object object = parent.getItemAtPosition(position);
        if(object instanceof Media){
        	Media media = (Media)object;
        	News news = media.getNews();
        	// Clears the entity on the adapter's own News object before it is serialized into the
        	// extras, so the detail screen receives the news without it.
        	news.setEntity(null);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("news", news);
            Intent intent = new Intent(getActivity(), NewsDescActivity.class);
            intent.putExtras(bundle2);
            startActivity(intent);
        }
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pullDirection = PULL_DOWN;
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pullDirection = PULL_UP;
	}
	@Override
	public void onResponse(MediaData response) {
        // Cleared first, so a non-zero status empties the list as well as showing the server
        // message.
        mediaAdapter3.clear();
        if(response.getStatusCode()==0){
            mediaAdapter3.add(response.getMediaList());
        }else {
            MainApplication.getInstance().myToast(response.getMessage(),false, false);
        }
	}
}
