package cn.priromex.module.base;

import android.support.v4.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import cn.priromex.module.base.basis.Recommend;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.shequ.ContactsEntity;

/**
 * Shared base for fragments that issue Volley requests; passing the fragment as the error listener
 * makes every failed request show the same generic network toast.
 */
public class  BaseFragment extends Fragment implements Response.ErrorListener{

    protected final String TAG = getClass().getSimpleName();

    /** Whether the fragment is the page the user sees (pages of a pager are made before they show). */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /** Loads what the page shows once it is seen; pages override it. */
    protected void lazyLoad() {
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        MainApplication.getInstance().myToast("网络不给力呀", false, false);
    }

    /** A view of the fragment's layout. */
    protected View findView(int id) {
        return getView().findViewById(id);
    }

    /** Paints the fragment's page in the day or night background. */
    protected void setTheme() {
        if (getView() != null) {
            getView().setBackgroundColor(MainApplication.getInstance().getNightTheme() ? 0xFF222222 : 0xFFFFFFFF);
        }
    }

    /**
     * Opens an item of a banner: a media account (object type 4) on its personal page; otherwise the object is
     * a news item of that entity type, opened as a list item is (goDesc), a live (3) or photo set (9) inside it.
     */
    public void getLunboDesc(Recommend recommend) {
        if (recommend == null || recommend.getObject() == null) return;
        Gson gson = new Gson();
        JsonElement object = gson.toJsonTree(recommend.getObject());
        int type = recommend.getObjectType();
        if (type == 4) {
            ContactsEntity contact = gson.fromJson(object, ContactsEntity.class);
            goPersonalPage(contact.getUserId(), contact.getmType(), -1);
            return;
        }
        News news;
        if (type == 3 || type == 9) {
            news = new News();
            news.setEntity(object);
        } else {
            news = gson.fromJson(object, News.class);
        }
        news.setEntityType(type);
        goDesc(news);
    }

    /** Opens a user's personal page (see BasisActivity.goPersonalPage). */
    public void goPersonalPage(String userId, int userType, int requestCode) {
        Class<?> page = BasisActivity.personalPage(userType);
        if (page == null) return;
        android.content.Intent intent = new android.content.Intent(getActivity(), page).putExtra("userId", userId);
        if (requestCode >= 0) startActivityForResult(intent, requestCode);
        else startActivity(intent);
    }

    /** Opens a news item of the list in the screen its kind needs, whatever screen holds the fragment (see BasisActivity.goDesc). */
    public void goDesc(News news) {
        BasisActivity.goDesc(getActivity(), this, news, -1);
    }
}
