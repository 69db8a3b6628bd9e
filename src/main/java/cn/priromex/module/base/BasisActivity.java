package cn.priromex.module.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.person.PersonalAuthActivity;
import cn.priromex.module.person.PersonalExpertActivity;
import cn.priromex.module.person.PersonalGovActivity;
import cn.priromex.module.person.PersonalNormalActivity;
import cn.priromex.module.person.PersonalWemediaActivity;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.news.LiveDescActivity;
import cn.priromex.module.news.NewsDescActivity;
import cn.priromex.module.news.PhotoNewsDescActivity;
import cn.priromex.module.zhiku.ZhikuQaDescActivity;

/**
 * Base of the app's screens: the day or night theme, the common network-error message for Volley requests
 * that pass the screen as their error listener, and opening a news item of any kind (goDesc).
 */
public class BasisActivity extends AppCompatActivity implements Response.ErrorListener {

    /** The screen's swipe detector, where it has one (see setCustomOnTouchListener). */
    protected GestureDetector gestureDetector;

    /** The screen's title bar, where it has one. */
    protected TitleController titleController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(MainApplication.getInstance().getNightTheme() ? R.style.NightTheme : R.style.DayTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
    }

    /** The personal page of a user of a type (0 normal, 1 self-media, 2 government, 3 expert, 4 certified), or null. */
    public static Class<?> personalPage(int userType) {
        switch (userType) {
            case 0: return PersonalNormalActivity.class;
            case 1: return PersonalWemediaActivity.class;
            case 2: return PersonalGovActivity.class;
            case 3: return PersonalExpertActivity.class;
            case 4: return PersonalAuthActivity.class;
            default: return null;
        }
    }

    /** Opens a user's personal page; a requestCode of 0 or more asks for its result. */
    public void goPersonalPage(String userId, int userType, int requestCode) {
        Class<?> page = personalPage(userType);
        if (page == null) return;
        Intent intent = new Intent(this, page).putExtra("userId", userId);
        if (requestCode >= 0) startActivityForResult(intent, requestCode);
        else startActivity(intent);
    }

    /** Lets the screen's swipes (gestureDetector) see the touches of a view, such as its page. */
    public void setCustomOnTouchListener(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector != null && gestureDetector.onTouchEvent(event);
            }
        });
    }

    /** Screens that locate the user override this; it runs once the location permission is held. */
    public void startLocation() {
    }

    /** Opens a news item by its entityType (see the static goDesc). */
    public void goDesc(News news) {
        goDesc(this, null, news, -1);
    }

    /**
     * Opens a news item by its entityType: articles, video and image-text news (1, 5, 6, 7, 8, 10) in the
     * article screen, 2 the news it wraps, 3 a live, 4 a Q&amp;A, 9 a photo set; from the screen, or from the
     * fragment, which then gets the result of requestCode (-1 none).
     */
    public static void goDesc(Activity screen, Fragment fragment, News news, int requestCode) {
        if (news == null) return;
        Gson gson = new Gson();
        int type = news.getEntityType();
        if (type == News.ENTITY_TYPE_NORMAL || type == News.ENTITY_TYPE_TOPIC || type == News.ENTITY_TYPE_ACTIVITY
                || type == News.ENTITY_TYPE_LOTTERY || type == News.ENTITY_TYPE_QUESTION || type == News.ENTITY_TYPE_VOTE) {
            news.setEntity(null);
            Bundle bundle = new Bundle();
            bundle.putSerializable("news", news);
            start(screen, fragment, new Intent(screen, NewsDescActivity.class).putExtras(bundle), requestCode);
        } else if (type == 2) {
            News inner = news.getEntity() == null ? null : gson.fromJson(news.getEntity(), News.class);
            if (inner != null) goDesc(screen, fragment, inner, requestCode);
        } else if (type == News.ENTITY_TYPE_LIVE) {
            Live live = news.getEntity() == null ? null : gson.fromJson(news.getEntity(), Live.class);
            if (live != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("live", live);
                start(screen, fragment, new Intent(screen, LiveDescActivity.class).putExtras(bundle), requestCode);
            }
        } else if (type == News.ENTITY_TYPE_QA) {
            Qanswers qanswers = news.getEntity() == null ? null : gson.fromJson(news.getEntity(), Qanswers.class);
            if (qanswers != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("qanswers", qanswers);
                start(screen, fragment, new Intent(screen, ZhikuQaDescActivity.class).putExtras(bundle), requestCode);
            }
        } else if (type == News.ENTITY_TYPE_PHOTOS && news.getEntity() != null) {
            String photoNews = news.getEntity().toString();
            JsonElement entity = news.getEntity();
            news.setEntity(null);
            Bundle bundle = new Bundle();
            bundle.putSerializable("news", news);
            bundle.putString("photoNews", photoNews);
            start(screen, fragment, new Intent(screen, PhotoNewsDescActivity.class).putExtras(bundle), requestCode);
            news.setEntity(entity);
        }
    }

    private static void start(Activity screen, Fragment fragment, Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else screen.startActivityForResult(intent, requestCode);
    }
}
