/*
 * Popup that shows up to two red envelopes from a RedEnvelopeListData and lets the user claim one
 * or all of them through receiveRedEnvelope. The data must be passed to setRedEnvelopeListData
 * before show(), because onCreate inflates the layout, wires the views and then has initData fill
 * the two item areas, throwing when the list is missing or empty. Replies arrive as JSON on the
 * schedulers chosen by RxUtils; a true "state" marks envelopes as claimed, otherwise the server's
 * error description is shown as a toast. Claiming all updates the shared list entries in place and
 * closes the dialog.
 */
package com.fenralia.app.appfactory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.priromex.R;

import com.fenralia.app.appfactory.activity.redenvelope.MyRedEnvelopeActivity;
import com.fenralia.app.appfactory.model.RedEnvelopeData;
import com.fenralia.app.appfactory.model.RedEnvelopeListData;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//红包弹窗
public class RedEnvelopeDialog extends Dialog {

    private ImageView closeImage;

    private TextView tvMoreRedEnvelope;

    /**
     * Two fixed item areas: only the first two list entries are ever displayed, and area 2 is
     * hidden when the list has one entry.
     */
    private View redEnvelopArea1;
    private View redEnvelopArea2;
    private TextView allRedEnvelope;

    /**
     * Shared with the caller; claim-all sets the status on these same entries, so the caller's
     * object sees the change.
     */
    private RedEnvelopeListData redEnvelopeListData;

    /**
     * Uses the red-envelope dialog theme by default.
     */
    public RedEnvelopeDialog(@NonNull Context context) {
        this(context, R.style.red_envelope_theme_dialog);
    }

    public RedEnvelopeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }


    protected RedEnvelopeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to come before initData, since initData writes into the views that initView
        // looks up.
        setContentView(R.layout.dialog_red_envelope);
        initView();
        initData();
    }

    private void initView() {
        closeImage = findViewById(R.id.image_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvMoreRedEnvelope = findViewById(R.id.tv_more_red_envelope);
        tvMoreRedEnvelope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the envelope list activity with status_wait set to true, then closes the
                // popup.
                Intent intent = new Intent(getContext(), MyRedEnvelopeActivity.class);
                intent.putExtra("status_wait", true);
                getContext().startActivity(intent);
                dismiss();
            }
        });

        redEnvelopArea1 = findViewById(R.id.red_envelop_area_1);
        redEnvelopArea2 = findViewById(R.id.red_envelop_area_2);


        //领取全部
        allRedEnvelope = findViewById(R.id.tv_get_all_red_envelope);
        allRedEnvelope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Claim all sends type "2" with the user id and no red_code, so it is not tied to
                // one envelope.
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserInfo.getUserInfo(getContext()).getUserid());
                map.put("type", "2");

                DataInvokeUtil.getLanmeLorApi().receiveRedEnvelope(map)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new Observer<JSONObject>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(JSONObject redEnvelope) {
                                try {
                                    // On success every entry gets status 1, so initData redraws
                                    // both areas with the received label just before the dialog is
                                    // dismissed.
                                    boolean state = redEnvelope.optBoolean("state");
                                    if (state) {
                                        List<RedEnvelopeData> redEnvelopeDataList = redEnvelopeListData.getMeta();
                                        for (RedEnvelopeData redEnvelopeData : redEnvelopeDataList) {
                                            redEnvelopeData.setStatus(1);
                                        }
                                        initData();
                                        dismiss();
                                    } else {
                                        // When "error" is absent, optJSONObject returns null and
                                        // optString throws, which lands in the catch and shows the
                                        // generic failure toast.
                                        JSONObject jsonObject = redEnvelope.optJSONObject("error");
                                        String description = jsonObject.optString("description");
                                        Utility.showToast(getContext(), description);
                                    }

                                } catch (Exception e) {
                                    Utility.showToast(getContext(), "领取红包失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or stream errors show the same failure toast and leave
                                // the dialog open.
                                Utility.showToast(getContext(), "领取红包失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Must be called before show(), because onCreate reads this field.
     */
    public void setRedEnvelopeListData(RedEnvelopeListData redEnvelopeListData) {
        this.redEnvelopeListData = redEnvelopeListData;
    }

    private void initData() {
        // Precondition: non-null data with at least one entry, otherwise onCreate throws a
        // RuntimeException. With one entry, area 1 is filled and area 2 is hidden; with three, the
        // third is not shown.
        if (redEnvelopeListData == null || redEnvelopeListData.getMeta() == null || redEnvelopeListData.getMeta().size() == 0) {
            throw new RuntimeException("redEnvelopeListData is null please set the data before show ");
        }

        List<RedEnvelopeData> redEnvelopeDataList = redEnvelopeListData.getMeta();
        if (redEnvelopeDataList == null || redEnvelopeDataList.size() == 0) {
            return;
        }

        initRedEnvelopeItemData(redEnvelopeDataList.get(0), redEnvelopArea1);

        if (redEnvelopeDataList.size() > 1) {
            initRedEnvelopeItemData(redEnvelopeDataList.get(1), redEnvelopArea2);
        } else {
            redEnvelopArea2.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one area from one entry (amount, scene name, end time and which state label shows) and
     * attaches a claim handler for that single envelope.
     */
    private void initRedEnvelopeItemData(@NonNull RedEnvelopeData redEnvelopeData, View redEnvelopArea) {
        TextView redMoneyTv = redEnvelopArea.findViewById(R.id.tv_money);
        redMoneyTv.setText(redEnvelopeData.getReceive_price());

        TextView redTitleTv = redEnvelopArea.findViewById(R.id.tv_red_envelope_title);
        redTitleTv.setText(redEnvelopeData.getScene_name());

        TextView redEndTime = redEnvelopArea.findViewById(R.id.tv_red_envelope_time);
        // The time view's layout text is used as the format string, and the formatted end time is
        // inserted into it.
        redEndTime.setText(String.format(redEndTime.getText().toString(), redEnvelopeData.getEnd_time_format()));

        TextView tvRedEnvelopeState = redEnvelopArea.findViewById(R.id.tv_red_envelope_state);

        TextView tvRedEnvelopeStateReceive = redEnvelopArea.findViewById(R.id.tv_red_envelope_state_receive);


        // Status 0 shows the claim button; any other value, such as the 1 set by claim-all, shows
        // the received label.
        if (redEnvelopeData.getStatus() == 0) {
            tvRedEnvelopeState.setVisibility(View.VISIBLE);
            tvRedEnvelopeStateReceive.setVisibility(View.GONE);
        } else {
            tvRedEnvelopeState.setVisibility(View.GONE);
            tvRedEnvelopeStateReceive.setVisibility(View.VISIBLE);
        }

        // Attached even when the button is GONE; a GONE view receives no clicks.
        tvRedEnvelopeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single claim sends type "1" together with this envelope's red_code.
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserInfo.getUserInfo(getContext()).getUserid());
                map.put("type", "1");
                map.put("red_code", redEnvelopeData.getRed_code());

                DataInvokeUtil.getLanmeLorApi().receiveRedEnvelope(map)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new Observer<JSONObject>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(JSONObject redEnvelope) {
                                try {
                                    boolean state = redEnvelope.optBoolean("state");
                                    if (state) {
                                        // On success only the two labels are swapped; the entry's
                                        // status field is left as it is and the dialog stays open.
                                        tvRedEnvelopeState.setVisibility(View.GONE);
                                        tvRedEnvelopeStateReceive.setVisibility(View.VISIBLE);
                                    } else {
                                        JSONObject jsonObject = redEnvelope.optJSONObject("error");
                                        String description = jsonObject.optString("description");
                                        Utility.showToast(getContext(), description);
                                    }
                                } catch (Exception e) {
                                    Utility.showToast(getContext(), "领取红包失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Utility.showToast(getContext(), "领取红包失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }
}
