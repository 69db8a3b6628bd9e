/*
 * Turns the bound QuestionAndResultBean into the state of the send_question_item views: the size
 * of its questions list decides which of up to three rows show, and each shown row's detail view
 * gets that entry's praise and answer counts. setQuestion and invalidateAll set a bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, derives branch bits from the list size, and reads a list index only when its branch
 * bit is set. An empty or missing list leaves only the sendQuestionItemNot view visible.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dahelifang.bean.QuestionAndResultBean;
import com.app.dahelifang.bean.QuestionBean;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.BR;
import com.renvivel.dahelifang.R;

import java.util.List;

public class SendQuestionItemBindingImpl extends SendQuestionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 8 to 12 are found by id; the root in slot 0 and the seven views in slots
        // 1 to 7, which receive bound values, are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_question_item_question, 8);
        sViewsWithIds.put(R.id.send_question_result, 9);
        sViewsWithIds.put(R.id.send_question_item_view_more, 10);
        sViewsWithIds.put(R.id.send_question_goto_out, 11);
        sViewsWithIds.put(R.id.send_question_goto_issue, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SendQuestionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SendQuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order: for
        // example slot 1 becomes sendQuestionItemNot and slot 12 becomes sendQuestionGotoIssue.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the root and on the bound views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.sendQuestionItemNot.setTag(null);
        this.sendQuestionItemQ1.setTag(null);
        this.sendQuestionItemQ1det.setTag(null);
        this.sendQuestionItemQ2.setTag(null);
        this.sendQuestionItemQ2det.setTag(null);
        this.sendQuestionItemQ3.setTag(null);
        this.sendQuestionItemQ3det.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so before setQuestion is ever called the views already show
        // the empty state with only sendQuestionItemNot visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it in loses nothing, because every view update
                // in executeBindings is guarded by the 0x3 mask, which 0x2 alone satisfies.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.question is accepted; other ids return false, and a value of the wrong type
        // fails at the cast with ClassCastException.
        if (BR.question == variableId) {
            setQuestion((QuestionAndResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable QuestionAndResultBean Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x1 records that the question changed; the lock pairs with the snapshot taken in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        // The views update only when the requested rebind runs executeBindings, not during this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields tracked, changes made inside the bean after it is set do not
        // refresh the views; setQuestion must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setQuestion that arrives while binding sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionAndResultBean question = mQuestion;
        List<QuestionBean> questionQuestions = null;
        int questionQuestionsSize = 0;
        boolean questionQuestionsSizeGreaterThanEqual3 = false;
        boolean questionQuestionsSizeEqual0 = false;
        boolean questionQuestionsSizeGreaterThanEqual1 = false;
        boolean questionQuestionsSizeGreaterThanEqual2 = false;
        int questionQuestionsSizeGreaterThanEqual3ViewVISIBLEViewGONE = 0;
        int questionQuestionsSizeEqual0ViewVISIBLEViewGONE = 0;
        int questionQuestionsSizeGreaterThanEqual1ViewVISIBLEViewGONE = 0;
        int questionQuestionsSizeGreaterThanEqual2ViewVISIBLEViewGONE = 0;
        String questionQuestionsGet0Text = null;
        String questionQuestionsGet1Text = null;
        String questionQuestionsGet2Text = null;
        String questionQuestionsSizeGreaterThanEqual1Text = null;
        String questionQuestionsSizeGreaterThanEqual2Text = null;
        String questionQuestionsSizeGreaterThanEqual3Text = null;

        // Runs on a question change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null question and a null list both leave the size at 0, which shows only
                // sendQuestionItemNot.
                if (question != null) {
                    // read question.questions
                    questionQuestions = question.getQuestions();
                }
                if (questionQuestions != null) {
                    // read question.questions.size()
                    questionQuestionsSize = questionQuestions.size();
                }

                // read question.questions.size() >= 3
                questionQuestionsSizeGreaterThanEqual3 = (questionQuestionsSize >= 3);
                // read 0 == question.questions.size()
                questionQuestionsSizeEqual0 = (0 == questionQuestionsSize);
                // read question.questions.size() >= 1
                questionQuestionsSizeGreaterThanEqual1 = (questionQuestionsSize >= 1);
                // read question.questions.size() >= 2
                questionQuestionsSizeGreaterThanEqual2 = (questionQuestionsSize >= 2);
        // mark which dependent expressions have to be evaluated below
        if((dirtyFlags & 0x3L) != 0) {
            // Example with two entries: size >= 3 is false (0x10, 0x400), size == 0 is false
            // (0x100), size >= 1 is true (0x80, 0x2000) and size >= 2 is true (0x8, 0x8000). Only
            // entries 0 and 1 are read below, and the third row stays gone.
            if(questionQuestionsSizeGreaterThanEqual3) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(questionQuestionsSizeEqual0) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(questionQuestionsSizeGreaterThanEqual1) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(questionQuestionsSizeGreaterThanEqual2) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x4000L;
            }
        }

                // read question.questions.size() >= 3 ? View.VISIBLE : View.GONE
                questionQuestionsSizeGreaterThanEqual3ViewVISIBLEViewGONE = ((questionQuestionsSizeGreaterThanEqual3) ? (View.VISIBLE) : (View.GONE));
                // read 0 == question.questions.size() ? View.VISIBLE : View.GONE
                questionQuestionsSizeEqual0ViewVISIBLEViewGONE = ((questionQuestionsSizeEqual0) ? (View.VISIBLE) : (View.GONE));
                // read question.questions.size() >= 1 ? View.VISIBLE : View.GONE
                questionQuestionsSizeGreaterThanEqual1ViewVISIBLEViewGONE = ((questionQuestionsSizeGreaterThanEqual1) ? (View.VISIBLE) : (View.GONE));
                // read question.questions.size() >= 2 ? View.VISIBLE : View.GONE
                questionQuestionsSizeGreaterThanEqual2ViewVISIBLEViewGONE = ((questionQuestionsSizeGreaterThanEqual2) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x20 is set above only when size >= 3, which keeps get(2) from running on a shorter
            // list; 0x8 and 0x80 guard get(1) and get(0) the same way.
            if ((dirtyFlags & 0x20L) != 0) {
                    QuestionBean questionQuestionsGet2 = null;
                    int questionQuestionsGet2PraiseCount = 0;
                    int questionQuestionsGet2AnswersCount = 0;

                    if (questionQuestions != null) {
                        // read question.questions.get(2)
                        questionQuestionsGet2 = questionQuestions.get(2);
                    }
                    // A null entry leaves both counts at 0, so its line reads 0, label, 0, label.
                    if (questionQuestionsGet2 != null) {
                        questionQuestionsGet2PraiseCount = questionQuestionsGet2.getPraiseCount();
                        questionQuestionsGet2AnswersCount = questionQuestionsGet2.getAnswersCount();
                    }

                    // Concatenates the praise count, a fixed label passed through Util.getString,
                    // the answer count and a second label; with 12 praises and 4 answers the text
                    // starts with "12" and has "4" between the two labels.
                    questionQuestionsGet2Text = questionQuestionsGet2PraiseCount + Util.<String>getString(" \u5173\u6ce8\u00b7") + questionQuestionsGet2AnswersCount + Util.<String>getString(" \u56de\u7b54");
            }
            if ((dirtyFlags & 0x8L) != 0) {
                    QuestionBean questionQuestionsGet1 = null;
                    int questionQuestionsGet1PraiseCount = 0;
                    int questionQuestionsGet1AnswersCount = 0;

                    if (questionQuestions != null) {
                        // read question.questions.get(1)
                        questionQuestionsGet1 = questionQuestions.get(1);
                    }
                    if (questionQuestionsGet1 != null) {
                        questionQuestionsGet1PraiseCount = questionQuestionsGet1.getPraiseCount();
                        questionQuestionsGet1AnswersCount = questionQuestionsGet1.getAnswersCount();
                    }

                    questionQuestionsGet1Text = questionQuestionsGet1PraiseCount + Util.<String>getString(" \u5173\u6ce8\u00b7") + questionQuestionsGet1AnswersCount + Util.<String>getString(" \u56de\u7b54");
            }
            if ((dirtyFlags & 0x80L) != 0) {
                    QuestionBean questionQuestionsGet0 = null;
                    int questionQuestionsGet0PraiseCount = 0;
                    int questionQuestionsGet0AnswersCount = 0;

                    if (questionQuestions != null) {
                        // read question.questions.get(0)
                        questionQuestionsGet0 = questionQuestions.get(0);
                    }
                    if (questionQuestionsGet0 != null) {
                        questionQuestionsGet0PraiseCount = questionQuestionsGet0.getPraiseCount();
                        questionQuestionsGet0AnswersCount = questionQuestionsGet0.getAnswersCount();
                    }

                    questionQuestionsGet0Text = questionQuestionsGet0PraiseCount + Util.<String>getString(" \u5173\u6ce8\u00b7") + questionQuestionsGet0AnswersCount + Util.<String>getString(" \u56de\u7b54");
            }

        if ((dirtyFlags & 0x3L) != 0) {

                // A row's text is kept only when its size condition holds; otherwise it is null,
                // which empties a view that is also set to GONE.
                questionQuestionsSizeGreaterThanEqual2Text = ((questionQuestionsSizeGreaterThanEqual2) ? (questionQuestionsGet1Text) : (null));
                questionQuestionsSizeGreaterThanEqual3Text = ((questionQuestionsSizeGreaterThanEqual3) ? (questionQuestionsGet2Text) : (null));
                questionQuestionsSizeGreaterThanEqual1Text = ((questionQuestionsSizeGreaterThanEqual1) ? (questionQuestionsGet0Text) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility follows the size: sendQuestionItemNot shows only at 0, the first row pair
            // at 1 or more, the second at 2 or more and the third at 3 or more. The Q1, Q2 and Q3
            // views get visibility only, while each det view also gets its text.
            this.sendQuestionItemNot.setVisibility(questionQuestionsSizeEqual0ViewVISIBLEViewGONE);
            this.sendQuestionItemQ1.setVisibility(questionQuestionsSizeGreaterThanEqual1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.sendQuestionItemQ1det, questionQuestionsSizeGreaterThanEqual1Text);
            this.sendQuestionItemQ1det.setVisibility(questionQuestionsSizeGreaterThanEqual1ViewVISIBLEViewGONE);
            this.sendQuestionItemQ2.setVisibility(questionQuestionsSizeGreaterThanEqual2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.sendQuestionItemQ2det, questionQuestionsSizeGreaterThanEqual2Text);
            this.sendQuestionItemQ2det.setVisibility(questionQuestionsSizeGreaterThanEqual2ViewVISIBLEViewGONE);
            this.sendQuestionItemQ3.setVisibility(questionQuestionsSizeGreaterThanEqual3ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.sendQuestionItemQ3det, questionQuestionsSizeGreaterThanEqual3Text);
            this.sendQuestionItemQ3det.setVisibility(questionQuestionsSizeGreaterThanEqual3ViewVISIBLEViewGONE);
        }
    }
    /**
     * Bit 0x1 marks a new question and 0x2 a full invalidate; the higher bits exist only in the
     * local copy inside executeBindings. The initial all-ones value is replaced by invalidateAll
     * at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
