/*
 * Lets the user pick one gift from the gift list of the locally stored invitation and submit it,
 * with typed text required for gifts of type 2. Tapping a row's radio button records the choice in
 * the adapter's states map and copies the gift's id, name and type into activity fields. submit
 * checks those fields and posts them with app, device and token parameters. On success it writes
 * the returned InviteGift into the stored invitation, sets RESULT_OK and leaves. When no
 * invitation or gift list is stored, the submit button is hidden.
 */
package cn.priromex.module.me;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.Invitation;
import cn.priromex.module.base.basis.InvitationData;
import cn.priromex.module.base.basis.InviteGift;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择并提交礼物
 */
public class GiftActivity extends BasisActivity implements View.OnClickListener{
    private ListView listView;
    private Button buttonSubmit;
    private EditText editTextContent;

    private ListViewAdapter adapter;

    /**
     * Type of the chosen gift: type 1 sends its own name as the comment, and type 2 needs text
     * typed by the user.
     */
    private int giftType;
    private String giftName;
    /**
     * -1 means no gift has been picked yet; it is changed only by a radio-button click.
     */
    private int giftId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.gift));

        editTextContent = (EditText) findViewById(R.id.editText_content);
        buttonSubmit = (Button) findViewById(R.id.button_submit);
        buttonSubmit.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listview);
        // Row clicks are ignored; the choice is made through the radio button in each row.
        listView.setOnItemClickListener(null);
        Invitation invitation = MainApplication.getInstance().getLocalInvitation();
        if (invitation != null && invitation.getGifts() != null) {
            adapter = new ListViewAdapter(this, invitation.getGifts());
            listView.setOnItemClickListener(null);
            listView.setAdapter(adapter);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else {//没有礼物，礼物选项不显示，且提交按钮也不显示
            buttonSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit(){
        // Disabled at once so repeated taps cannot queue several posts; every outcome below
        // enables it again.
        buttonSubmit.setEnabled(false);
        final String giftComment = editTextContent.getText().toString().trim();

        // A missing gift is reported before empty text, and neither case sends anything.
        if(giftId == -1){
            buttonSubmit.setEnabled(true);
            MainApplication.getInstance().myToast("请选择礼物", false, false);
        }else if(giftType == 2 && "".equals(giftComment)){
            buttonSubmit.setEnabled(true);
            MainApplication.getInstance().myToast("请输入礼物名称", false, false);
        }else{
            GsonRequest<InvitationData> request = new GsonRequest<InvitationData>(Request.Method.POST,
                    "https://api.news.example/base/submitGift", InvitationData.class,
                    new Response.Listener<InvitationData>() {
                        @Override
                        public void onResponse(InvitationData response) {
                            buttonSubmit.setEnabled(true);
                            if(response.getStatusCode() == 0){
                                Invitation invitation = response.getInvitation();
                                // Only a response carrying both an invitation and its InviteGift
                                // updates the stored invitation and closes the screen; otherwise
                                // the screen stays open with no message.
                                if (invitation != null && invitation.getInviteGift() != null) {
                                    InviteGift inviteGift = invitation.getInviteGift();
                                    // The stored invitation is fetched again and only its
                                    // InviteGift is replaced, so its other fields are kept.
                                    Invitation invi = MainApplication.getInstance().getLocalInvitation();
                                    invi.setInviteGift(inviteGift);
                                    MainApplication.getInstance().setLocalInvitation(invi);
                                    // RESULT_OK tells a caller that started this screen for a
                                    // result that a gift was saved.
                                    setResult(RESULT_OK);
                                    onBackPressed();
                                }
                            }else{
                                MainApplication.getInstance().myToast(response.getMessage(), true, false);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    buttonSubmit.setEnabled(true);
                    // A NetworkError gets the app's network message; any other failure gets a
                    // generic retry message.
                    if(error instanceof NetworkError){
                        MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                    }else{
                        MainApplication.getInstance().myToast("提交失败，请稍后重试", false, false);
                    }
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    if(giftType == 1)
                        map.put("giftComment", giftName);
                    else
                        map.put("giftComment", giftComment);
                    map.put("giftId",String.valueOf(giftId));
                    map.put("v", MainApplication.version);
                    map.put("ty", "a");
                    map.put("appid", "1234567890");
                    map.put("dt", MainApplication.deviceId);
                    map.put("dk", MainApplication.getInstance().getDeviceId_2());
                    map.put("tn", MainApplication.getInstance().getToken());
                    return map;
                }
            };
            RequestManager.getRequestQueue().add(request);
        }
    }

    /**
     * Binds each InviteGift to a row showing its name and a radio button, and keeps the selection
     * to a single row itself.
     */
    public class ListViewAdapter extends BaseAdapter {

        private List<InviteGift> giftList;
        private Context context;

        /**
         * Checked state per row, keyed by the position as a string; getView adds a false entry for
         * every row it draws.
         */
        HashMap<String, Boolean> states = new HashMap<String, Boolean>();

        public ListViewAdapter(Context context,List<InviteGift> os) {
            this.giftList = os;
            this.context = context;
        }

        @Override
        public int getCount() {
            return this.giftList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.giftList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,ViewGroup parent) {
            final InviteGift gift = giftList.get(position);
            ViewHolder holder;
            LayoutInflater inflater = LayoutInflater.from(this.context);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_prosecute, null);
                holder = new ViewHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(gift.getGiftName());
            final RadioButton rb = (RadioButton)convertView.findViewById(R.id.rb_light);
            holder.rb_state = rb;
            // A new listener is set on each bind because a recycled row now shows a different
            // position and gift.
            holder.rb_state.setOnClickListener(new View.OnClickListener() {
                //当RadioButton被选中时,将其状态记录进States中,并更新其他RadioButton的状态使其不被选中
                @Override
                public void onClick(View v) {
                    // Every known row is set to false before the clicked one takes its checked
                    // value, and the redraw then shows at most one selected. For example, after
                    // rows 0 and 2 have been drawn, clicking row 2 leaves {0:false, 2:true}.
                    for (String key:states.keySet()) {
                        states.put(key, false);
                    }
                    states.put(String.valueOf(position), rb.isChecked());
                    ListViewAdapter.this.notifyDataSetChanged();

                    giftId = gift.getGiftId();
                    giftName = gift.getGiftName();
                    giftType = gift.getGiftType();
                    if(giftType == 2){
                        editTextContent.setVisibility(View.VISIBLE);
                    }else{
                        editTextContent.setVisibility(View.GONE);
                    }
                }
            });
            boolean res = false;
            // A missing entry and a false entry both mean unchecked. The entry is stored so a
            // later click can clear it, and setting the check state on every bind stops a recycled
            // radio button from showing the previous row's state.
            if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
                res = false;
                states.put(String.valueOf(position), false);
            } else
                res = true;

            holder.rb_state.setChecked(res);

            return convertView;
        }

        class ViewHolder {
            TextView tvName;
            RadioButton rb_state;

        }
    }

}
