/*
 * Lets the user pick one of three app languages by tapping a view, then stores the choice and
 * applies it to the activity. initView finds the three views and registers this fragment as their
 * click listener. onClick maps the clicked id to a language string resource, saves the string in
 * AppConfig and passes its two parts to ContextWrapperX.wrap. It then replaces the activity's
 * intent with one that carries the BirdLanguage flag.
 */
package com.fenralia.app.appfactory.fragment.home.bird_language;

import android.content.Intent;
import android.view.View;

import cn.priromex.R;

import com.fenralia.app.assembly.util.ContextWrapperX;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.cache.AppConfig;
import com.fenralia.app.model.fragment.BaseFragment;

/**
 * @ Description 选择界面
 */
public class BirdLanguageChooseFragment extends BaseFragment implements View.OnClickListener {
    protected View app_language_chinese_simple;
    protected View app_language_hayu;
    protected View app_language_weiyu;
    /**
     * Extra key on the activity's new intent; it is set to true once a language has been picked.
     */
    public static final String BirdLanguage = "BirdLanguage";

    @Override
    public int getLayoutResID() {
        return R.layout.bird_language_choose_fragment;
    }

    @Override
    public void initView() {
        app_language_chinese_simple = Utility.findViewById(mRootView, R.id.app_language_chinese_simple);
        app_language_hayu = Utility.findViewById(mRootView, R.id.app_language_hayu);
        app_language_weiyu = Utility.findViewById(mRootView, R.id.app_language_weiyu);

        app_language_chinese_simple.setOnClickListener(this);
        app_language_hayu.setOnClickListener(this);
        app_language_weiyu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        AppConfig appConfig = new AppConfig(getActivity());
        String language;
        int id = view.getId();
        if (id == R.id.app_language_hayu) {
            language = getActivity().getResources().getString(R.string.language_hayu);
        } else if (id == R.id.app_language_weiyu) {
            language = getActivity().getResources().getString(R.string.language_weiyu);

        } else {
            language = getActivity().getResources().getString(R.string.language_cn);
        }
        // language resources are "<language>_<country>"
        String localeLanguage = language.split("_")[0];
        // The resource must contain an underscore, or index 1 is out of bounds and an exception is
        // thrown.
        String country = language.split("_")[1];
        // The whole string is stored, not the split parts.
        appConfig.setAppLanguage(language);
        ContextWrapperX.wrap(getActivity(), localeLanguage, country, false);
        Intent intent = new Intent();
        intent.putExtra(BirdLanguage, true);
        // setIntent swaps in a fresh intent, so any extras the old intent held are gone when
        // getIntent is called later.
        getActivity().setIntent(intent);
    }
}
