/*
 * Fetches recommended short videos for a list position and splices them into a news adapter's
 * data. State passes through MainApplication under keys made by joining a tag with the position,
 * such as "news" and 2 giving "news2": shareFristandPass stores the placement string,
 * getRecomendVideo stores the fetched videos when its asynchronous Volley response arrives, and
 * insertSelectedVideo reads both. Until both are stored, insertSelectedVideo returns without
 * changing anything.
 */
package cn.priromex.tool;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.Basis;
import cn.priromex.module.base.basis.RecomendDetailData;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class RecomendVideoUtils {

    /**
     * 保存插入短视频所需的首个位置和间隔
     */
    public static void shareFristandPass(int type, int position, String tags) {
        // The lookup uses position + 1 as the number, so list position 0 matches the entry
        // numbered 1; an empty string is stored when nothing matches.
        String fristPositionAndPassPosition = HasTypeAndRecomendId
                .getFristPositionAndPassPosition(type, position + 1);
        MainApplication.getInstance().setFristandPass(fristPositionAndPassPosition, tags + position);
    }

    public static void initRecomendVideo(int type, int position, String tags) {
        // A missing entry and an entry with id 0 both stop here, so no request is sent for them.
        boolean hasTypeAndRecomendId = HasTypeAndRecomendId.ifHasRecomendId(type, position + 1);
        if (hasTypeAndRecomendId) {
            int recomendId = HasTypeAndRecomendId.getRecomendId(type, position + 1);
            if (recomendId != 0) {
                getRecomendVideo(HasTypeAndRecomendId.getRecomendId(type, position + 1), position, tags);
            }
        }
    }

    /**
     * 请求推荐视频
     */
    public static void getRecomendVideo(int recomendId, final int position, final String tags) {
        // The video user id, app version, device id and video token go out as query parameters;
        // each is joined with an empty string, which turns a null reference into the text null.
        Uri.Builder uriBuilder = Uri.parse("https://api.video.example/app/getRecommend")
                .buildUpon()
                .appendQueryParameter("userId", MainApplication.getInstance().getVideoUserId() + "")
                .appendQueryParameter("v", MainApplication.version + "")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("dk", MainApplication.getInstance().getDeviceId_2() + "")
                .appendQueryParameter("tn", MainApplication.getInstance().getVideoToken() + "")
                .appendQueryParameter("recommendId", recomendId+"");
        String uri = uriBuilder.build().toString();
        Log.w("getRecomendVideo", ">>>>>>>>" + recomendId);

        GsonRequest<RecomendDetailData> request = new GsonRequest<RecomendDetailData>(
                Request.Method.GET, uri, RecomendDetailData.class,
                new Response.Listener<RecomendDetailData>() {

                    @Override
                    public void onResponse(RecomendDetailData response) {
                        // The null check comes before the status code is read.
                        if (response != null && response.getStatusCode() == 0) {
                            if (response != null) {
                                MainApplication.getInstance().setRecomendVideo(response, tags + position);
                            }
                        } else if (response != null) {
                            Log.e("initInvitation-error", response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("MainApplication", error.getMessage(), error);
                    }
                });
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * 插入短视频
     *
     * @param newsAdapter
     * @param page
     */
    public static void insertSelectedVideo(NewsAdapterWithRecommend newsAdapter, int page, int position, String tags1, String tags2) {
        Basis localBasis = MainApplication.getInstance()
                .getLocalBasis();
        if (localBasis != null
                && localBasis.getShortVideo() != null
                && localBasis.getShortVideo().getIsOpen() == 1
                && MainApplication.getInstance().getRecomendVideo(
                tags1 + position) != null) {
            if (newsAdapter != null) {
                Log.w("getRecomendVideo", "insert>>>>>>>000>>>>");
                if (newsAdapter.getmData() != null
                        && !TextUtils.isEmpty(MainApplication.getInstance().getFristandPass(tags2 + position))) {
                    String fristandPass = MainApplication.getInstance().getFristandPass(tags2 + position);
                    // The first position is the text before the last comma and the interval is the
                    // text after the first comma; for "3,5" these give 3 and 5.
                    int fposition = Integer.valueOf(fristandPass.substring(0,
                            fristandPass.lastIndexOf(",")));
                    int pposition = Integer.valueOf(fristandPass
                            .substring(fristandPass.indexOf(",") + 1));
                    // One slot per fetched video: with three videos, first position 3 and interval
                    // 5, the slots are 3, 8 and 13, and video j belongs at slot j.
                    List<Integer> insertList = new ArrayList<Integer>();
                    insertList.clear();
                    for (int i = 0; i < MainApplication.getInstance()
                            .getRecomendVideo(tags1 + position).getData().size(); i++) {
                        insertList.add((pposition * i) + fposition);
                    }
                    Log.w("getRecomendVideo",
                            "insert>>>>>insertList.size()>>>>>>>>>>>>"
                                    + insertList.size() +
                                    ">>>position>>>>>" + position);

                    if (!TextUtils.isEmpty(fristandPass)) {
                        // Scanning starts at the first index of the requested page, taking 30
                        // items per page, so page 2 starts at 30 and slots below that are skipped.
                        for (int i = (page - 1) * 30; i < newsAdapter.getmData()
                                .size(); i++) {
                            for (int j = 0; j < insertList.size(); j++) {
                                // The contains check skips videos already in the list, so repeated
                                // calls for the same page add no duplicates; each insert grows the
                                // list, and its size is re-read on every pass.
                                if (i == insertList.get(j) && !newsAdapter.getmData().contains(MainApplication.getInstance()
                                        .getRecomendVideo(tags1 + position).getData().get(j))) {
                                    Log.w("getRecomendVideo", "insert>>>>>>>22>"
                                            + insertList.size());
                                    List<Object> objects = newsAdapter.getmData();
                                    objects.add(
                                            insertList.get(j), MainApplication.getInstance()
                                                    .getRecomendVideo(tags1 + position).getData().get(j));
                                    newsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
