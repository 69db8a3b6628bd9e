/*
 * Wraps an input connection so backspace removes a mention in two presses. The first press next to
 * a mention selects it, marks the edit text as selected, records the range and consumes the key.
 * The next press clears the mark and passes the key on, so the selection is deleted.
 * Single-character deletions that arrive through deleteSurroundingText become backspace key
 * events, so they follow the same path.
 */
package com.pelroza.android.mentions.edit.listener;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.pelroza.android.mentions.edit.MentionEditText;
import com.pelroza.android.mentions.edit.util.RangeManager;
import com.pelroza.android.mentions.model.Range;

/**
 * Wrapper around [@link InputConnection] to make deletion of Mentions easier.
 * Main functionality is the detection of the sendKeyEvent(KeyEvent.ACTION_DOWN,
 * KeyEvent.KEYCODE_DEL).
 *
 */
public class MentionInputConnection extends InputConnectionWrapper {

    private final MentionEditText mEditText;
    private final RangeManager mRangeManager;

    public MentionInputConnection(InputConnection target, boolean mutable,
                                  MentionEditText editText) {
        super(target, mutable);
        mEditText = editText;
        mRangeManager = editText.getRangeManager();

    }

    /**
     * 当点击backspace删除键时，会执行该函数
     **/
    @Override
    public boolean sendKeyEvent(KeyEvent event) {

        // Stays true when the branch that selects a mention consumes the key without forwarding
        // it.
        boolean isDeal = true;

        // Only backspace key-down is intercepted. Key-up, other keys, and a missing range manager
        // all fall through to plain handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && mRangeManager != null) {

            Log.d("mEditText.toString()", mEditText.toString());
            int from = mEditText.getSelectionStart();
            int to = mEditText.getSelectionEnd();

            /**
             * 没获取焦点,根据from位置去判断是否离specab比较近：
             * a.离得特别近，自动返回rang,需要全选。mEditText.setSelected(true),并且mRangeManager.setmLastSelectedRange(rang);
             * b.离得不近，不用全选。删除单个字符，则mEditText.setSelected(false)
             * 获取焦点,mEditText.isSelected = true ---点击过后
             * 根据获得的rang位置区分两次点击：
             * c.第一次点击，mEditText.setSelected(false);
             * d.第一次已点击过，就删除当前焦点specrange。mEditText.setSelected(false);
             *
             */

            Range rang = mRangeManager.getRangeOfClosestMentionString(from, to);
            // No mention is near the cursor, so one character is deleted normally and any earlier
            // highlight flag is cleared.
            if (rang == null) {
                // 没有获焦，但也没像specab那么近
                mEditText.setSelected(false);

                // 删除单个字符
                isDeal = super.sendKeyEvent(event);
            } else {
                // specrange的结尾位置，
                if (!mEditText.isSelected() && from != rang.getFrom()) {
                    Log.d("mEditText--", "222222222222222222222222222");
                    // 没有获焦，但非常像specrange
                    mEditText.setSelected(true);
                    // Records the highlighted mention in the range manager while it stays
                    // selected.
                    mRangeManager.setLastSelectedRange(rang);
                    // Selects the whole mention, anchored at its end. For a mention spanning 5..12
                    // with the cursor at 12, the selection becomes 12..5, so getSelectionStart now
                    // reports 5, which equals rang.getFrom().
                    setSelection(rang.getTo(), rang.getFrom());
                    // 已通过setSelection选中rang，不交给父类处理，直接返回true
                } else {

                    // Either the mention is already highlighted or the cursor sits at its start.
                    // The flag is cleared and the key is forwarded, which deletes the selected
                    // text.
                    mEditText.setSelected(false);

                    /**
                     * 已获焦点过后，点击一次就清除当前焦点range.拿from作为比较。
                     * 1.点击前
                     * from = rang.getTo();
                     * setSelection(rang.getFrom(), rang.getTo());
                     * 2，点击中，mEditText.setSelected(true),如果在点击，from == rang.getFrom()
                     * 3.点击后，执行sendKeyEvent(),from < rang.getFrom()
                     */
                    Log.d("mEditText--", "1111111111111111111111");
                    isDeal = super.sendKeyEvent(event);
                }
            }
        } else
            isDeal = super.sendKeyEvent(event);

        return isDeal;
    }

    /**
     * 每当删除一个字符时总会执行【beforeLength = 1,afterLength = 0】
     **/
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {

        // 删除单个字符时转为发送删除键事件，交给sendKeyEvent()处理
        Log.d("deleteSurroundingText", "deleteSurroundingText");

        boolean isDeal;
        // Only one-character backward deletions are rerouted. All other lengths go straight to the
        // wrapped connection.
        if (beforeLength == 1 && afterLength == 0) {

            // Sends down then up. Down goes through the interception above, and up passes straight
            // through. If down returns false, up is skipped by short-circuit, and the result is
            // false.
            if (sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))

                isDeal = true;
            else
                isDeal = false;
        } else
            isDeal = super.deleteSurroundingText(beforeLength, afterLength);

        return isDeal;
    }

}
