/*
 * Edits a vote: a list of option rows shown through AddVoteAdapter, plus an end time picked in a
 * date popup. `list` holds only row labels and sets how many rows appear, while voteContentMap
 * maps each row position to its typed text; the adapter's save and delete callbacks keep the two
 * in step. When opened with the "voteOptions" (comma-joined) and "voteEndTime" extras, it prefills
 * both. Save validates the map, then returns the options joined by commas and the end time in
 * seconds with RESULT_OK. Back returns RESULT_CANCELED, and the right title icon returns RESULT_OK
 * with no intent.
 */
package cn.priromex.module.shequ;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.AddVoteAdapter;
import cn.priromex.framework.RoundTextView;
import cn.priromex.framework.wheelview.DatePickerPopWindow;
import cn.priromex.framework.wheelview.OnTimeCallBack;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.TitleView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AddVoteActivity extends BasisActivity {


    private AddVoteAdapter addVoteAdapter;
    private TitleView titleView;
    private TextView tvAddOptionButton;
    private RoundTextView rtvSave;
    private TextView tvVoteEndDate;
    private RecyclerView voteOptionRecyclerView;
    private String voteEndTime = "";

    /**
     * Row labels only; its size is the number of option rows the adapter shows.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Row position to option text; a row whose text was never saved, or was cleared, has no entry
     * here.
     */
    private Map<Integer, String> voteContentMap = new ConcurrentHashMap<>();
    String voteOptionsTemp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vote);
        initViews();
        initListeners();
    }

    private void initViews() {
        // Resolves the delete icon from the current theme's attribute; getResourceId yields 0 if
        // the theme does not define it.
        int[] attrsArray = {R.attr.ic_delete};
        TypedArray typedArray = obtainStyledAttributes(attrsArray);
        int resid = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        titleView = (TitleView) findViewById(R.id.title);
        tvAddOptionButton = (TextView) findViewById(R.id.tvAddOptionButton);
        rtvSave = (RoundTextView) findViewById(R.id.rtvSave);
        tvVoteEndDate = (TextView) findViewById(R.id.tvVoteEndDate);
        voteOptionRecyclerView = (RecyclerView) findViewById(R.id.voteOptionListView);

        titleView.setTv_title("发起投票");
        titleView.setIv_right(resid);

        addVoteAdapter = new AddVoteAdapter(list, voteContentMap);
        //创建线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //列表加载render（用来显示Item的View的加载器）
        voteOptionRecyclerView.setLayoutManager(linearLayoutManager);
        //使用自定义的适配器控制显示
        voteOptionRecyclerView.setAdapter(addVoteAdapter);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("voteOptions") && intent.hasExtra("voteEndTime")) {
            voteOptionsTemp = intent.getStringExtra("voteOptions");
            long voteEndTimeTemp = intent.getLongExtra("voteEndTime", 0L);
            // Because options travel comma-joined, an option whose text contained a comma comes
            // back as two options.
            String[] arrays = voteOptionsTemp.split(",");
            // For "A,B" this gives the map {0:A, 1:B} and the labels 选项0 and 选项1, so prefilled
            // labels start at 0, unlike the fresh rows below.
            for (int i = 0; i < arrays.length; i++) {
                voteContentMap.put(i, arrays[i]);
                list.add("选项" + i);
            }
            // Reopened end times arrive in milliseconds: PublishActivity scales the seconds that
            // getVoteEndTime sends back.
            tvVoteEndDate.setText(getEndTime(voteEndTimeTemp));
        } else {
            // A new vote starts with two empty rows, labelled from 1.
            list.add("选项1");
            list.add("选项2");
        }
    }

    private void initListeners() {
        titleView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before leaving; confirming returns RESULT_CANCELED with no data.
                AlertDialog.Builder dialog = new AlertDialog.Builder(AddVoteActivity.this).setTitle("温馨提示").setMessage("是否退出此次编辑").setPositiveButton("退出", new
                        DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //intent是返回去的值
                        AddVoteActivity.this.setResult(Activity.RESULT_CANCELED, null);
                        AddVoteActivity.this.finish();//这个finish()方法表示结束当前的Activity
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        titleView.setClickCallBack(new TitleView.ClickCallBack() {
            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {

            }


            @Override
            public void onRightIvClick(View v) {
                // Confirming returns RESULT_OK with a null intent; only the attached intent tells
                // this apart from a normal save.
                AlertDialog.Builder dialog = new AlertDialog.Builder(AddVoteActivity.this).setTitle("温馨提示").setMessage("删除这个投票").setPositiveButton("删除", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //intent是返回去的值
                        AddVoteActivity.this.setResult(Activity.RESULT_OK, null);     //-1是RESULT_OK
                        AddVoteActivity.this.finish();//这个finish()方法表示结束当前的Activity
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        tvVoteEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive() && AddVoteActivity.this.getCurrentFocus() != null) {
                    // getCurrentFocus returns null when no view has focus, so that case is skipped.
                    imm.hideSoftInputFromWindow(AddVoteActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                Date date = new Date();
                // The picker is seeded with the current time as a compact yyyyMMddHHmmss string,
                // with no separators.
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                DatePickerPopWindow popWindow = new DatePickerPopWindow(AddVoteActivity.this, df.format(date));
                popWindow.setOnTimeCallBack(onTimeCallBack);
                //设置背景半透明
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Dims the window behind the popup; the dismiss listener below restores full
                // opacity.
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                popWindow.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM, 0, 0);
                //当弹窗消失的时候，恢复屏幕亮度
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
            }
        });

        rtvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown text, so a prefilled end time is also used; getVoteEndTime turns
                // any text that does not match yyyy-MM-dd HH:mm into 0.
                voteEndTime = tvVoteEndDate.getText().toString();
                // checkOptions returns true when something is wrong, so the result is sent only
                // when it returns false.
                if (!checkOptions()) {
                    Intent intent = new Intent();
                    intent.putExtra("voteOptions", getVoteOptions());
                    intent.putExtra("voteEndTime", getVoteEndTime());
                    setResult(Activity.RESULT_OK, intent);     //-1是RESULT_OK
                    finish();
                }
            }
        });

        tvAddOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = list.size();
                // Numbering follows the current row count: with 选项1 and 选项2 shown, the new row is
                // 选项3. It gets no map entry until its text is saved.
                list.add("选项" + (size + 1));
                addVoteAdapter.notifyDataSetChanged();
            }
        });

        addVoteAdapter.setOnDelListener(new AddVoteAdapter.OnDelListener() {
            @Override
            public void onDelete(View v, int position) {
                if (voteContentMap != null && voteContentMap.size() != 0) {

                    // 按升序遍历，删除当前项并把后面的项前移一位
                    Integer[] arrays = voteContentMap.keySet().toArray(new Integer[]{});
                    Arrays.sort(arrays);
                    // Ascending order matters. With {0:A, 1:B, 2:C} and position 1: key 0 is kept,
                    // key 1 is removed, and key 2 moves to 1, giving {0:A, 1:C}. Going in
                    // descending order, C would be written to 1 and then removed with key 1.
                    for (int key : arrays) {
                        if (key == position) {
                            voteContentMap.remove(key);
                        } else if (position < key) {
                            int temp = key - 1;
                            String value = voteContentMap.get(key);
                            voteContentMap.put(temp, value);
                            voteContentMap.remove(key);
                        }
                    }
                }

                // The remaining labels are not renumbered: deleting 选项2 from 选项1, 选项2 and 选项3
                // leaves 选项1 and 选项3.
                list.remove(position);
                addVoteAdapter.notifyDataSetChanged();
            }
        });

        addVoteAdapter.setOnSaveMapListener(new AddVoteAdapter.OnSaveMapListener() {
            @Override
            public void onSave(String voteContent, int position) {
                // Empty text removes the row's entry. A duplicate is stored so that checkOptions
                // reports it.
                if (TextUtils.isEmpty(voteContent)) {
                    voteContentMap.remove(position);
                } else {
                    voteContentMap.put(position, voteContent);
                }
            }
        });

    }

    /**
     * Returns true when the options are invalid. Every failing check shows its own toast, so
     * several toasts can appear for one save.
     */
    private boolean checkOptions() {
        Map<Integer, String> map = voteContentMap;
        Map<String, Integer> temp = new HashMap<>();
        boolean ok = false;
        if (map.size() == 0) {
            TipToast.shortTip("请填写空白选项");
            ok = true;
        }
        for (String item : map.values()) {
            // Text that is only spaces counts as blank here, though it was stored, because the
            // adapter's callback only drops empty text.
            if (TextUtils.isEmpty(item.trim())) {
                TipToast.shortTip("请填写空白选项");
                ok = true;
            }
        }

        // Counts each exact text, untrimmed and case-sensitive: {0:A, 1:B, 2:A} becomes {A:2,
        // B:1}, so A triggers the duplicate toast.
        for (Map.Entry<Integer, String> item : map.entrySet()) {
            if (temp.get(item.getValue()) != null) {
                temp.put(item.getValue(), temp.get(item.getValue()) + 1);
            } else {
                temp.put(item.getValue(), 1);
            }

        }

        for (int value : temp.values()) {
            if (value > 1) {
                TipToast.shortTip("请删除重复选项");
                ok = true;
            }
        }

        return ok;
    }

    private long getVoteEndTime() {
        Date date = null;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            date = df.parse(voteEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds are cut to whole seconds, so 90,500 ms gives 90; an unparsable text gives
        // 0.
        return date == null ? 0L : date.getTime() / 1000;
    }

    /**
     * Formats in the device's default time zone with the same pattern getVoteEndTime parses, so a
     * reopened end time round-trips to the minute.
     */
    private String getEndTime(long mills) {
        Date date = new Date(mills);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);
    }

    private String getVoteOptions() {
        StringBuilder sb = new StringBuilder();
        Map<Integer, String> map = voteContentMap;
        if (map != null && map.size() != 0) {
            // Values come out in the map's iteration order; ConcurrentHashMap does not promise
            // that this follows row order.
            for (String item : map.values()) {
                sb.append(item).append(",");
            }
        }
        int length = sb.length();
        // Drops the trailing comma ({0:A, 1:B} gives "A,B," and then "A,B"). This is only reached
        // after checkOptions has rejected an empty map, so at least one comma is present.
        sb.deleteCharAt(length - 1);
        return sb.toString();
    }

    /**
     * The picked text is shown in the end-date field, and save reads it back from there.
     */
    private OnTimeCallBack onTimeCallBack = new OnTimeCallBack() {
        @Override
        public void ok(String date) {
            voteEndTime = date;
            tvVoteEndDate.setText(voteEndTime);
        }
    };


}
