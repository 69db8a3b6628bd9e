package cn.priromex.module.base;

import android.support.v4.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shared base for fragments that issue Volley requests; passing the fragment as the error listener
 * makes every failed request show the same generic network toast.
 */
public class  BaseFragment extends Fragment implements Response.ErrorListener{


    @Override
    public void onErrorResponse(VolleyError error) {
        MainApplication.getInstance().myToast("网络不给力呀", false, false);
    }
}
