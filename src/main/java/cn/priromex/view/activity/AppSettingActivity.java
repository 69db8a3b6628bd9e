/*
 * Settings screen that shows the cache size, the current font-size label, the app version and,
 * only for a logged-in user, a logout button. All clicks go through onViewClicked, which clears
 * the cache, opens the font-size dialog, starts the Bugly upgrade check or logs out. Font size is
 * kept in BaseApplication as one of 50, 100, 150 or 200, and the same value-to-label mapping
 * appears in initViewsAndEvents and in the dialog handlers. Logout clears local login state at
 * once, while timCallBack later handles the asynchronous IM logout result.
 */
package cn.priromex.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.priromex.R;
import cn.priromex.base.BaseActivity;
import cn.priromex.base.BaseApplication;
import cn.priromex.customview.WhtArrowRowView;
import cn.priromex.utils.CommonUtils;
import cn.priromex.utils.DataCleanManager;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.ToastUtils;
import cn.priromex.utils.UserManager;
import cn.priromex.view.bean.LoginInfo;
import cn.priromex.view.event.LoginOutEvent;
import cn.priromex.view.video.tools.Logic;
import cn.priromex.widget.CustomDialogFontSize;

import com.tencent.TIMCallBack;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

public class AppSettingActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.wrv_clear_cache)
    WhtArrowRowView wrvClearCache;
    @BindView(R.id.wrv_font_size)
    WhtArrowRowView wrvFontSize;
    @BindView(R.id.wrv_update)
    WhtArrowRowView wrvUpdate;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;


    /**
     * Measured once in initCacheDataSize and read by clearDataCache to choose the toast; it is not
     * reset after clearing, so a second tap sees the same value.
     */
    private long cacheSize;
    /**
     * Created in initViewsAndEvents; handlerLogout and timCallBack both depend on it being set
     * first.
     */
    private Logic logic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        logic = new Logic();
        txtTitle.setText("设置");
        llBack.setVisibility(View.VISIBLE);
        initCacheDataSize();
        // The logout button is shown only when BaseApplication reports a logged-in user.
        if (BaseApplication.isLogin()){
            btnLoginOut.setVisibility(View.VISIBLE);
        }else {
            btnLoginOut.setVisibility(View.GONE);
        }
     // Maps the stored size to a label: 50 is small, 100 medium, 150 large and 200 extra large.
     // Any other value leaves the row's right text as the layout set it.
     int fontSize = BaseApplication.getInstance().getFontSize();
        if (fontSize==50){
            wrvFontSize.setRightText("小");
        }else if (fontSize==100){
            wrvFontSize.setRightText("中");
        }else if (fontSize==150){
            wrvFontSize.setRightText("大");
        }else if (fontSize==200){
            wrvFontSize.setRightText("特大");

        }
        wrvUpdate.setRightText("v "+CommonUtils.getVersionName(mContext));
    }

    @OnClick({R.id.ll_back, R.id.wrv_clear_cache,R.id.wrv_font_size,R.id.wrv_update,R.id.btn_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.wrv_clear_cache:
                clearDataCache();
                break;
            case R.id.wrv_font_size:
                setFontSize();
                break;
            case R.id.wrv_update:
                Beta.checkUpgrade();
                break;
            case R.id.btn_login_out:
                handlerLogout();
                break;
        }
    }

    /**
     * Builds the font-size dialog. Each size button stores its value in BaseApplication, updates
     * the row label and dismisses the dialog, and cancel dismisses without changing anything. The
     * values and labels must stay in step with the mapping in initViewsAndEvents.
     */
    private void setFontSize() {
        CustomDialogFontSize customDialogFontSize = new CustomDialogFontSize(this);
        customDialogFontSize.show();
        customDialogFontSize.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialogFontSize.dismiss();
            }
        });
        customDialogFontSize.getWindow().findViewById(R.id.btn_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().setFontSize(50);
                wrvFontSize.setRightText("小");
               customDialogFontSize.dismiss();
            }
        });
        customDialogFontSize.getWindow().findViewById(R.id.btn_middle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().setFontSize(100);
                wrvFontSize.setRightText("中");
                customDialogFontSize.dismiss();
            }
        });
        customDialogFontSize.getWindow().findViewById(R.id.btn_big).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().setFontSize(150);
                wrvFontSize.setRightText("大");
                customDialogFontSize.dismiss();
            }
        });
        customDialogFontSize.getWindow().findViewById(R.id.btn_extra_big).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().setFontSize(200);
                wrvFontSize.setRightText("特大");
                customDialogFontSize.dismiss();
            }
        });
    }

    /**
     * The IM logout is asynchronous, so local login info is cleared, LoginOutEvent is posted and
     * the activity finishes without waiting. timCallBack therefore runs after this screen is gone.
     */
    private void handlerLogout() {
        logic.imchangelogout(timCallBack);
        BaseApplication.clearLoginInfo();
        EventBus.getDefault().post(new LoginOutEvent());
        finish();
    }

    final TIMCallBack timCallBack =new TIMCallBack() {
        @Override
        public void onError(int i, String s) {
            // On failure, waits 3000 ms (ticks every 1000 ms do nothing) and then retries the
            // logout with this same callback. This repeats for as long as the logout keeps
            // failing.
            new CountDownTimer(3000, 1000){
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    logic.imchangelogout(timCallBack);
                }
            }.start();
        }

        @Override
        public void onSuccess() {
            // After a successful logout, logs back into IM as the visitor user, but only if
            // visitor info is stored.
            LoginInfo loginInfo = UserManager.getVisitorUserInfo();
            if (loginInfo != null) {
                logic.imuserLogin(loginInfo.getUser_id(), loginInfo.getUser_sig(), loginInfo.getUser_name(), loginInfo.getUser_head(),loginInfo.getAudit_state());
            }
        }
    };



    /**
     * If measuring or formatting throws, the exception is only printed, cacheSize stays 0 and the
     * row keeps its layout text.
     */
    private void initCacheDataSize() {
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(mContext);
            LogUtils.d("initCacheDataSize"+cacheSize);

                String cacheSizeFormat = DataCleanManager.getFormatSize(cacheSize);
                wrvClearCache.setRightText(cacheSizeFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearDataCache() {
            if (cacheSize>0){
                DataCleanManager.clearAllCache(mContext);
                ToastUtils.showShort(mContext, "清理缓存");
            }else {
                ToastUtils.showShort(mContext,"缓存数据已经清空");
            }
            // The label is reset to "0.0B" in both branches, whether or not anything was cleared.
            wrvClearCache.setRightText("0.0B");


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
