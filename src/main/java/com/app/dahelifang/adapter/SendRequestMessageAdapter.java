/*
 * Binds each QuestionAndResultBean to a send_question_item row. Each row shows the question title,
 * up to three matched questions as clickable HTML text, and a "more" button when the bean has
 * more. When nothing matched, it shows a random "no answer" message that is remembered per adapter
 * position. Tapping a matched question records a collect event and opens its detail screen. The
 * issue button starts an add-question screen whose class and method are looked up by name at
 * runtime.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.QuestionAndResultBean;
import com.app.dahelifang.bean.QuestionBean;
import com.app.dahelifang.ui.activity.MoreQuestionActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.SendQuestionItemBinding;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SendRequestMessageAdapter extends BaseBindRecyclerViewAdapter<QuestionAndResultBean, SendQuestionItemBinding> {

    public SendRequestMessageAdapter(Context context, List<QuestionAndResultBean> mList) {
        super(context, mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        SendQuestionItemBinding sendQuestionItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.send_question_item, parent, false);

        return new BaseBindRecyclerViewAdapter.ViewHolder(sendQuestionItemBinding);

    }
    /**
     * Maps adapter position to the message chosen for it. Entries are only added, never removed.
     */
    private Map<Integer,String> noDataMap=new HashMap<>();
    /**
     * The six entries must match the bound passed to random.nextInt below.
     */
    private String[] notFoundData={"掐指一算，竟然没有人跟上你的思考程度。",
    "啊噢！你的答案CP还没出现。",
            "亲亲，这边建议你不要提这么高水平的问题，毕竟只有你在智商顶端。",
            "哇，这问题好难，待小顶去学习充电一下。",
            "查无答案，无敌的你此刻是不是很寂寞",
            "我怀疑你在为难我，但我没有证据……"};
    /**
     * Seeded with the current time, so the messages picked differ between runs.
     */
    private Random random=new Random(System.currentTimeMillis());
    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        final QuestionAndResultBean questionAndResultBean=mList.get(position);
       ViewHolder holder=(ViewHolder) viewHolder;
       holder.getBinding().executePendingBindings();
       holder.binding.sendQuestionItemQuestion.setText(questionAndResultBean.getQuestionTitle());
       holder.binding.setQuestion(questionAndResultBean);
       // Both branches set visibility, so a recycled row never keeps the previous item's state.
       // Only the exact resId "100" shows the result and goto-out views.
       if (questionAndResultBean.getResId().equals("100")) {
           holder.binding.sendQuestionResult.setVisibility(View.VISIBLE);
           holder.binding.sendQuestionGotoOut.setVisibility(View.VISIBLE);
       }else{
           holder.binding.sendQuestionResult.setVisibility(View.GONE);
           holder.binding.sendQuestionGotoOut.setVisibility(View.GONE);
       }
       questionAndResultBean.getQuestions();
       if(questionAndResultBean.getQuestions().size()==0){
           // keep the same random "no answer" text per position across rebinds
           String noDataText=noDataMap.get(position);
           if(noDataText==null||Util.isEmp(noDataText)){
               // nextInt(6) returns 0 to 5, always a valid index. For example, 3 stores and shows
               // the fourth message for this position.
               int rdIndex =random.nextInt(6);
               noDataMap.put(position,notFoundData[rdIndex]);
               holder.binding.sendQuestionItemNot.setText(notFoundData[rdIndex]);
           }else{
               holder.binding.sendQuestionItemNot.setText(noDataText);
           }
       }
       // One listener serves all three question rows. Which question was tapped comes from the
       // view's tag, not from a captured index.
       View.OnClickListener onClickListener=new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // When Util.clickBef returns false, the click is dropped before anything is logged
               // or opened.
               if (!Util.clickBef(v)) {
                   return;
               }
               // The tag is the Integer 0, 1 or 2 set on the matching row below. It is unboxed
               // here to index into getQuestions().
               int p=(int)v.getTag();

               QuestionBean questionBean=questionAndResultBean.getQuestions().get(p);
               String aId=questionBean.getTid();
               // The collect event is recorded before the detail activity is started, using the
               // question's id and tid.
               AppFacRoute.addQuestionCollect(questionBean.getId(), "click", "点击", 0,"CL018","","","",aId);
               QuestionDetailActivity.StartObj.startActivity(context, questionBean.getId());

           }
       };
       // The "more" button opens MoreQuestionActivity with the original question title, not with
       // any matched question.
       if(questionAndResultBean.isHaveMore()){
           holder.binding.sendQuestionItemViewMore.setVisibility(View.VISIBLE);
           holder.binding.sendQuestionItemViewMore.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   MoreQuestionActivity.Start.startActivity(context, questionAndResultBean.getQuestionTitle());
               }
           });
       }else{
           holder.binding.sendQuestionItemViewMore.setVisibility(View.GONE);
       }
       // Each of the three slots is filled only when the list is long enough. With two questions,
       // Q1 and Q2 get text, tags and the listener, and Q3 is not touched.
       if(questionAndResultBean.getQuestions().size()>0){
           // Html.fromHtml renders markup in the question text as styled spans.
           Spanned sp=Html.fromHtml(questionAndResultBean.getQuestions().get(0).getQuestion());
           holder.binding.sendQuestionItemQ1.setText(
                   sp
           );
           holder.binding.sendQuestionItemQ1.setTag(0);
           holder.binding.sendQuestionItemQ1.setOnClickListener(onClickListener);
       }

       if(questionAndResultBean.getQuestions().size()>1){
           Spanned sp=Html.fromHtml(questionAndResultBean.getQuestions().get(1).getQuestion());
           holder.binding.sendQuestionItemQ2.setText(
                   sp
           );
           holder.binding.sendQuestionItemQ2.setTag(1);
           holder.binding.sendQuestionItemQ2.setOnClickListener(onClickListener);
       }

       if(questionAndResultBean.getQuestions().size()>2){
           Spanned sp=Html.fromHtml(questionAndResultBean.getQuestions().get(2).getQuestion());
           holder.binding.sendQuestionItemQ3.setText(
                   sp
           );
           holder.binding.sendQuestionItemQ3.setTag(2);
           holder.binding.sendQuestionItemQ3.setOnClickListener(onClickListener);
       }
       holder.binding.sendQuestionGotoIssue.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               gotoAddAnswer(questionAndResultBean.getQuestionTitle());
           }
       });

    }

    /**
     * Starts the add-question flow for the given title without a compile-time dependency on the
     * class that provides it.
     */
    private void gotoAddAnswer(String question) {
        try {
            // The class is resolved by its full name at runtime. If it cannot be found, the
            // exception lands in the catch below.
            Class cls = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");

            Method methods[] = cls.getMethods();
            for (Method md : methods) {
                // Calls the public method with this name taking (Context, String), as static.
                if ("startAddQuestionActivity".equals(md.getName()) && md.getParameterTypes().length == 2) {

                    // The null receiver requires a static method. The return means only the first
                    // matching method is invoked.
                    md.invoke(null,context,question);
                    return;
                }
            }
        }catch (Exception e){
            // Any lookup or invocation failure is only logged, so the tap has no visible effect.
            Util.printException(e);
        }
    }
}
