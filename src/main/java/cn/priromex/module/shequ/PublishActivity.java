/*
 * Lets the user compose a community post with a title, a description, up to nine uploaded images,
 * an optional vote and a chosen circle, then submits it to the create-topic endpoint. Each
 * finished image upload arrives through the base camera activity's success hook and adds its key
 * to keyList, which the grid adapter shares and displays. The vote editor and the circle picker
 * are opened for results with request codes 3 and 4. onActivityResult copies their extras into
 * fields that the publish button reads later. Leaving by the back key or the title's back button
 * goes through a confirmation dialog.
 */
package cn.priromex.module.shequ;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.PublishAdapter;
import cn.priromex.module.base.BaseCameraActivity;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.shequ.view.SiftGridView;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.TitleView;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发帖
 */
public class PublishActivity extends BaseCameraActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = PublishActivity.class.getSimpleName();

    private TitleView titleView;
    private EditText etContent;
    private RelativeLayout rlVote;
    private RelativeLayout rlCommunity;
    private SiftGridView gridImg;
    private TextView tvVote;
    private PublishAdapter publishAdapter;
    /**
     * Upload keys in the order they succeeded. PublishAdapter is given this same list instance, so
     * it has to be changed in place and never reassigned.
     */
    private List<String> keyList;
    private TextView tvCommunity;
    /**
     * Empty until the vote editor returns a vote. An empty string together with voteEndTime 0
     * means no vote, and both are sent that way.
     */
    private String voteOptions = "";

    private EditText etTitle;
    /**
     * End time from the vote editor's result, sent as a decimal string and multiplied by 1000 when
     * handed back to the editor.
     */
    private long voteEndTime;

    private String communityName = "";
    /**
     * -1 means no circle has been chosen yet, and it blocks publishing until the picker returns an
     * id.
     */
    private int communityId = -1;
    private CommunityBean communityBean;

    /**
     * Base-class hook run with the stored key of a finished image upload. Appending to the shared
     * list and notifying makes the new thumbnail appear in the grid.
     */
    @Override
    protected void UpQiniuSuccess(String key, Bitmap bitmap) {
        keyList.add(key);
        publishAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);

        communityBean = getIntent().getParcelableExtra("CommunityBean");
        initView();
    }

    /**
     * Binds the views and wires the publish, back, add-image, vote and circle handlers. It must
     * run after setContentView, because every lookup uses the inflated layout.
     */
    private void initView() {
        titleView = (TitleView) findViewById(R.id.title);
        etContent = (EditText) findViewById(R.id.etContent);
        etTitle = (EditText) findViewById(R.id.etTitle);
        rlCommunity = (RelativeLayout) findViewById(R.id.rlCommunity);
        rlVote = (RelativeLayout) findViewById(R.id.rlVote);
        gridImg = (SiftGridView) findViewById(R.id.gridImg);
        tvCommunity = (TextView) findViewById(R.id.tvCommunity);
        tvVote = (TextView) findViewById(R.id.ivVote);

        titleView.setTv_right("发布");
        titleView.setTv_title("发帖");

        keyList = new ArrayList<>();
        publishAdapter = new PublishAdapter(keyList, this);
        gridImg.setAdapter(publishAdapter);
        // Publish checks run in the order title, description, circle, and stop at the first
        // failure with a prompt. Images and the vote are optional.
        titleView.getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    TipToast.shortTip("请填写标题");
                    return;
                }

                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    TipToast.shortTip("请填写描述");
                    return;
                }

                if (communityId == -1) {
                    TipToast.shortTip("请选择圈子");
                    return;
                }

                // Joins the upload keys with commas and no trailing comma: keys a, b, c give
                // "a,b,c", and no images give an empty string.
                String icons = "";
                for (int i = 0; i < keyList.size(); i++) {
                    icons += keyList.get(i);
                    if (i != keyList.size() - 1) {
                        icons += ",";
                    }
                }

                // The trimmed title is also sent as the vote title, and the vote type is always
                // "1". With no vote, the end time goes out as "0".
                publish(etTitle.getText().toString().trim(), etContent.getText().toString().trim(),
                        icons, etTitle.getText().toString().trim(), voteOptions, "1", "" + (voteEndTime));
            }
        });

        titleView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        publishAdapter.setCameraClickListener(new PublishAdapter.CameraClickListener() {
            @Override
            public void CameraClick(View v) {
                // The add-image cell refuses once nine keys exist, so this handler never starts a
                // tenth pick.
                if (keyList.size() >= 9) {
                    TipToast.shortTip("最多只能添加9张图片");
                    return;
                }
                chooseImages(false);
            }
        });

        rlVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An existing vote (non-empty options and a non-zero end time) is passed back for
                // editing; otherwise the editor opens blank. Both branches use request code 3,
                // which onActivityResult matches.
                if (!TextUtils.isEmpty(voteOptions) && voteEndTime != 0) {
                    Intent intent = new Intent(PublishActivity.this, AddVoteActivity.class);
                    intent.putExtra("voteOptions", voteOptions);
                    // The stored end time is scaled on the way out: 5 becomes 5000.
                    intent.putExtra("voteEndTime", voteEndTime * 1000);
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(PublishActivity.this, AddVoteActivity.class);
                    startActivityForResult(intent, 3);
                }

            }
        });

        rlCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishActivity.this, ChooseCommActivity.class);
                // Request code 4 marks the circle picker's result in onActivityResult.
                startActivityForResult(intent, 4);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored entirely, including the super call; only RESULT_OK changes
        // any field.
        if (resultCode != RESULT_CANCELED) {
            switch (resultCode) {
                case RESULT_OK:
                    // Vote result: replaces both vote fields and relabels the vote row to show
                    // that a vote is attached. A missing end-time extra falls back to 0.
                    if (data != null && requestCode == 3) {
                        voteOptions = data.getStringExtra("voteOptions");
                        voteEndTime = data.getLongExtra("voteEndTime", 0);
                        tvVote.setText("投票已添加，点此编辑");
                    } else if (requestCode == 4) {
                        // Circle result: a missing id extra yields -1, which keeps publishing
                        // blocked.
                        communityName = data.getStringExtra("communityName");
                        communityId = data.getIntExtra("communityId", -1);
                        tvCommunity.setText(communityName);
                    }
                    break;
                default:
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Title, content, icons and vote values come from the caller. communityId is read from the
     * field at the moment the handler builds its parameters.
     */
    private void publish(final String title, final String content, final String icons,
                         final String voteTitle, final String voteOption, final String voteType,
                         final String voteEndTime) {

        // Only success closes the screen. Failure and error callbacks leave the screen open and
        // show a message.
        NetRequest.PostRequest("/community/createTopic", BaseData.class, new HttpHandler<BaseData>() {

            @Override
            public void reqSuccess(BaseData response) {
                TipToast.shortTip("发帖成功！");
                finish();
            }

            @Override
            public void reqFail(BaseData response) {
                TipToast.shortTip("发帖失败，请重试");
            }

            @Override
            public void reqError(String error) {
                TipToast.shortTip("发帖失败，请检查网络后重试");
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> params = new HashMap<>();
                // The user id is taken from the application singleton when the parameters are
                // built.
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("communityId", "" + communityId);
                params.put("title", title);
                params.put("content", content);
                params.put("icons", icons);
                params.put("voteTitle", voteTitle);
                params.put("voteOption", voteOption);
                params.put("voteType", voteType);
                params.put("voteEndTime", voteEndTime);
                return params;
            }
        });
    }

    /**
     * Does not call super, so the back key never closes the screen directly; the dialog decides.
     */
    @Override
    public void onBackPressed() {
        cancel();
    }

    /**
     * The negative button, labelled confirm, finishes the activity and drops the draft. The
     * positive button, labelled cancel, only dismisses the dialog so editing continues.
     */
    private void cancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("你确认要放弃编辑吗？");
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
    }

}
