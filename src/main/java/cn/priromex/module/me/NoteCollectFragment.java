/*
 * Reuses HotNoteFragment's list screen but fills it with the user's favorites, using a GET request
 * that loadQa builds and adds to the shared Volley queue. Each reply first marks every returned
 * topic as favorited in the favouriteNews preferences. It then ends the pull spinner and hands the
 * topics to the NoteAdapter, whose page counter and pull direction carry the paging state between
 * calls. isSearchFrameVisable returns true for this screen.
 */
package cn.priromex.module.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import cn.priromex.R;
import cn.priromex.adapter.NoteAdapter;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.Topic;
import cn.priromex.module.base.shequ.WraperTopic;
import cn.priromex.module.shequ.HotNoteFragment;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NoteCollectFragment extends HotNoteFragment {


    @Override
    public void loadQa(int pageNum, final PullToRefreshBase pullListViewQa,final NoteAdapter noteAdapter){
        // The query carries the user id, a size of 30, the requested page, the token and the
        // device identifiers. Each value is turned into text by concatenation, so a null object is
        // sent as the text "null".
        Uri.Builder uriBuilder = Uri.parse("https://api.newsportal.example/user/getFavorites").buildUpon();
        uriBuilder = uriBuilder
                .appendQueryParameter("userId", MainApplication.getInstance().getUserId_2() + "").appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum + "")
                .appendQueryParameter("type","3")
                .appendQueryParameter("v", MainApplication.version +"") //版本
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "YOUR_APP_ID")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("dk", MainApplication.getInstance().getDeviceId_2()+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken() + "");
        String url = uriBuilder.build().toString();
        GsonRequest<WraperTopic> request = new GsonRequest<>(Request.Method.GET, url, WraperTopic.class, new Response.Listener<WraperTopic>() {
            @Override
            public void onResponse(WraperTopic response) {
                //将收藏的话题的开关改为true
                SharedPreferences prefFav = MainApplication.getInstance().getSharedPreferences("favouriteNews", Context.MODE_PRIVATE);
                // The marking happens before the status check, so topics in any reply that has
                // data are recorded. Each key is the topic id followed by 7, e.g. id 42 becomes
                // key 427, and commit writes each key synchronously.
                if (response.getData()!=null&&response.getData().size()!=0){
                    for (Topic topic:response.getData()){
                        prefFav.edit().putBoolean(topic.getTopicId()+"7",true).commit();
                    }
                }

                pullListViewQa.onRefreshComplete();

                if (response.getStatusCode() == 0) {
                    if (response.getPageSize() == 0){
                        // only tell "nothing more" when loading further pages
                        if (!noteAdapter.isRefresh()){
                            MainApplication.getInstance().myToast(MainApplication.getInstance().getString(R.string.nothing_more), false, true);
                        }
                    } else {
                        // Only a nonempty page advances the counter, so a pull-up after an empty
                        // page asks for the same page again.
                        noteAdapter.pageAdd1();
                    }
                    // handleNewData is called even for an empty page.
                    noteAdapter.handleNewData(response.getData());
                } else {
                    pullListViewQa.onRefreshComplete();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
                noteAdapter.resetPullDirection();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only stops the spinner and shows Volley's error message as a toast.
                pullListViewQa.onRefreshComplete();
                MainApplication.getInstance().myToast(error.getMessage(), false, false);
            }
        });
        // The request runs asynchronously, and by default Volley delivers both callbacks on the
        // main thread.
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public boolean isSearchFrameVisable(){
        return true;
    }
}
