/*
 * Treats text between pairs of # characters as tags. After every edit it rescans the whole text,
 * rebuilds the TObject tag list and colours each #…# run, both marks included, with the tag
 * colour. Colours come from the TEditText styled attributes or the defaults. Paste is handled here
 * and inserts only the first clipboard item's text over the selection.
 */
package com.ralnenor.module_main.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.model.TObject;

import java.util.ArrayList;
import java.util.List;

public class CEditText extends AppCompatEditText {

    private final static String TAG = "#";

    //标签文字颜色
    private static final int FOREGROUND_COLOR = Color.parseColor("#5371F3");
    //标签背景颜色
    private static final int BACKGROUND_COLOR = Color.parseColor("#FFDEAD");

    private int preTextLength = 0;//记录原来的文字长度
    private int mForegroundColor = FOREGROUND_COLOR;  //标签文字颜色
    private int mBackgroundColor = BACKGROUND_COLOR;  //标签背景颜色

    /**
     * Cleared and refilled on each text change; getTObjectsList returns this same list, so callers
     * see later rescans.
     */
    private List<TObject> mTObjectsList = new ArrayList<>();

    public CEditText(Context context) {
        this(context, null);
        init();
    }

    public CEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An attribute missing from the XML falls back to the default colour, and recycle returns
        // the TypedArray for reuse.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TEditText);
        mBackgroundColor = typedArray.getColor(R.styleable.TEditText_object_background_color, BACKGROUND_COLOR);
        mForegroundColor = typedArray.getColor(R.styleable.TEditText_object_foreground_color, FOREGROUND_COLOR);
        typedArray.recycle();
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshEditTextUI(s.toString());
            }
        });
    }

    /**
     * 根据每次输入改变,刷新Edittext
     * 对输入的标签列表进行分析解析
     *
     * @param text 当前输出的文字
     */
    private void refreshEditTextUI(String text) {

        // Empty text returns before the list is cleared, so the tags from the previous scan are
        // still reported after everything is deleted.
        if (TextUtils.isEmpty(text))  return;

        //每次变更,都重新设置
        Editable editable = getText();
        // Sets the whole text to the default colour before the loop below recolours the tags.
        ForegroundColorSpan defaultSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        editable.setSpan(defaultSpan, 0, this.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //开始解析
        int startIndex = 0;
        int firstIndex = 0;
        int secondIndex = 0;
        mTObjectsList.clear();
        // Scans # pairs left to right without reusing a closing mark. For "a#b#c#d#", the pair at
        // 1 and 3 gives tag "b" with span 1..4, the pair at 5 and 7 gives "d" with span 5..8, and
        // "c" is not a tag.
        while (startIndex <= this.length()) {
            firstIndex = text.indexOf(TAG, startIndex);
            // Without a closing #, indexOf returns -1, which the check below treats as the end, so
            // an unmatched trailing # stays uncoloured.
            secondIndex = text.indexOf(TAG, firstIndex + 1);
            //已经遍历到尾部了,退出循环
            if (firstIndex == -1 || secondIndex <= firstIndex) {
                break;
            }
            // The tag text leaves out both marks, so "##" yields an empty tag.
            String objectText = text.substring(firstIndex + 1, secondIndex);
            TObject tObject = new TObject();
            tObject.setObjectText(objectText);
            tObject.setObjectRule(TAG);
            mTObjectsList.add(tObject);
            // The span ends one past the closing #, so the mark is coloured too. The next search
            // starts after it.
            startIndex = secondIndex + 1;

            ForegroundColorSpan span = new ForegroundColorSpan(mForegroundColor);
            //设置标签样式
            editable.setSpan(span, firstIndex, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public List<TObject> getTObjectsList() {
        return mTObjectsList;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only the first clip item is pasted, replacing the selection. The min and max calls
        // handle a selection made backwards. It returns true even when the clipboard is empty, so
        // the default paste never runs.
        if (android.R.id.paste == id) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null){
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null && clipData.getItemCount()>0){
                    CharSequence pasteText = clipData.getItemAt(0).getText();
                    if (pasteText != null) {
                        int selStart = getSelectionStart();
                        int selEnd = getSelectionEnd();
                        getText().replace(Math.min(selStart, selEnd), Math.max(selStart, selEnd), pasteText);
                    }
                }
            }
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
