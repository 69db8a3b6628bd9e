/*
 * Shows the report reasons from the locally cached basis data in a single-choice list, checks that
 * a reason is picked and an explanation is typed, then posts the report as form fields through the
 * shared Volley request queue. The inner adapter writes the chosen reason's id into the activity's
 * prosecuteTypeId field, which both the submit handler and getParams read. The submit button stays
 * disabled from the tap until validation fails or the server answers, and a success status closes
 * the screen.
 */
package cn.priromex.module.news;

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
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.ProsecuteType;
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
 * 举报新闻
 */
public class NewsProsecuteActivity extends BasisActivity implements View.OnClickListener {

    private EditText editTextContent;
    private Button buttonSubmit;
    private ListView listView;
    private ListViewAdapter adapter;
    /**
     * Id of the reason picked in the list; it stays 0 until a radio button is tapped, and onClick
     * treats 0 as nothing chosen.
     */
    private int prosecuteTypeId;
    private String contentId;
    /**
     * Read from the launching intent with 1 as the default when the extra is absent, and sent back
     * as the type form field.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_prosecute);


        editTextContent = (EditText) findViewById(R.id.editText_content);
        buttonSubmit= (Button) findViewById(R.id.button_submit);
        buttonSubmit.setOnClickListener(this);

        titleController = new TitleController(NewsProsecuteActivity.this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.feedback));

        // contentId has no default, so it is null when the launcher omits the extra.
        contentId = getIntent().getStringExtra("contentId");
        type = getIntent().getIntExtra("type",1);
        listView = (ListView) findViewById(R.id.listview);

        adapter = new ListViewAdapter(NewsProsecuteActivity.this,
                        MainApplication.getInstance().getLocalBasis().getProsecuteTypeList());

        listView.setAdapter(adapter);

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_submit:
                // Disabled first so taps during validation and the request cannot send a second
                // report; each validation exit below turns it back on, and submit's listeners do
                // so when the request ends.
                buttonSubmit.setEnabled(false);
                if(prosecuteTypeId == 0){
                    buttonSubmit.setEnabled(true);
                    MainApplication.getInstance().myToast("请选择举报原因",false,false);
                    break;
                }
                // Whitespace-only text counts as empty, though getParams sends the untrimmed text.
                if("".equals(editTextContent.getText().toString().trim())){
                    buttonSubmit.setEnabled(true);
                    MainApplication.getInstance().myToast("请输入补充说明",true,false);
                    break;
                }
                submit();
                break;
        }
    }

    private void submit() {
        //提交举报
        GsonRequest<BaseData> request = new GsonRequest<BaseData>(
                Request.Method.POST,
                "https://api.newsportal.example/news/prosecute",
                BaseData.class,
                new Response.Listener<BaseData>() {
                    @Override
                    public void onResponse(BaseData baseData) {
                        buttonSubmit.setEnabled(true);
                        // Status code 0 is success: toast and leave the screen; any other code
                        // shows the server's message and keeps the form filled for another try.
                        if (baseData.getStatusCode() == 0) {
                            MainApplication.getInstance().myToast("举报成功", true, false);
                            onBackPressed();
                        } else {
                            MainApplication.getInstance().myToast(baseData.getMessage(), true, false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                buttonSubmit.setEnabled(true);
                // Only network failures get a toast; other Volley errors just re-enable the
                // button.
                if (volleyError instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", MainApplication.getInstance().getUserId_2());
                map.put("contentId", contentId);
                map.put("prosecuteId", "" + prosecuteTypeId);
                map.put("content", "" + editTextContent.getText().toString());
                map.put("type", "" + type);
                map.put("v", MainApplication.version);
                map.put("ty", "a");
                map.put("appid", "1234567890");
                map.put("dt", MainApplication.deviceId);
                map.put("tn", MainApplication.getInstance().getToken());
                return map;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }

    public class ListViewAdapter extends BaseAdapter{
        private List<ProsecuteType> prosecuteTypeList;
        /**
         * Checked state per row, keyed by the position as a string; an absent key and false both
         * mean unchecked.
         */
        HashMap<String, Boolean> states = new HashMap<String, Boolean>();
        private Context context;


        public ListViewAdapter(Context context,
                               List<ProsecuteType> prosecuteTypeList){

            this.prosecuteTypeList = prosecuteTypeList;
            this.context = context;

        }

        @Override
        public int getCount() {
            return prosecuteTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return prosecuteTypeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ProsecuteType prosecuteType = prosecuteTypeList.get(position);
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewHolder holder;

            if(convertView == null){
                convertView = inflater.inflate(R.layout.list_item_prosecute,null);
                holder = new ViewHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //举报原因名称
            holder.tvName.setText(prosecuteType.getName());

            // Looked up on every bind rather than only when the row is inflated; the click
            // listener is also replaced on each bind so it captures this row's position and
            // reason.
            holder.rb_state = (RadioButton) convertView.findViewById(R.id.rb_light);
            final RadioButton radio = holder.rb_state;
            holder.rb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every entry before setting this row keeps a single checked reason,
                    // e.g. tapping row 2 after row 0 leaves {"0": false, "2": true};
                    // notifyDataSetChanged then rebinds the rows so the old radio button shows
                    // unchecked.
                    for (String key : states.keySet()) {
                        states.put(key, false);

                    }
                    states.put(String.valueOf(position), radio.isChecked());
                    ListViewAdapter.this.notifyDataSetChanged();
                    // Hands the choice to the activity, where onClick validates it and getParams
                    // sends it.
                    prosecuteTypeId = prosecuteType.getProsecuteId();
                }
            });

            boolean res = false;
            // Positions not yet seen are recorded as false here, so the map fills in as rows are
            // shown.
            if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
                res = false;
                states.put(String.valueOf(position), false);
            } else
                res = true;

            // Must run on every bind because a recycled row would otherwise keep the checked state
            // of the position it showed before.
            holder.rb_state.setChecked(res);

            return convertView;
        }

        class ViewHolder{
            TextView tvName;
            RadioButton rb_state;
        }
    }

}
