package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.mineZhiku.SelectAskActivity;
import cn.priromex.module.me.mineZhiku.SubmitAskActivity;

/** The zhiku: the experts of a field, and asking one a question. */
@RunWith(RobolectricTestRunner.class)
public class ZhikuTest {

    /** The ask button of the expert's row. */
    private static View askButton(View v, String expert) {
        if (v.getId() == R.id.button_ask && v.getTag() instanceof cn.priromex.module.base.media.Media
                && expert.equals(((cn.priromex.module.base.media.Media) v.getTag()).getNickname())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = askButton(((android.view.ViewGroup) v).getChildAt(i), expert);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void askAnExpertOfTheListAQuestion() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        SelectAskActivity select = Robolectric.buildActivity(SelectAskActivity.class).setup().get();
        View root = select.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("王律师"));
        assertTrue(!App.texts(root).contains("李医生"));
        askButton(root, "王律师").performClick();
        SubmitAskActivity ask = App.next(select, SubmitAskActivity.class);
        View form = ask.getWindow().getDecorView();
        App.click(form, R.id.button_submit);
        assertEquals("请选择问题分类", App.toast());
        App.click(form, R.id.textView_question_type);
        App.tapRow((ListView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.list), "评论");
        App.click(form, R.id.button_submit);
        assertEquals("请输入问题描述", App.toast());
        ((EditText) ask.findViewById(R.id.editText_content)).setText("单位拖欠工资怎么办？");
        ((EditText) ask.findViewById(R.id.edit_keyword1)).setText("工资");
        App.click(form, R.id.button_submit);
        App.waitFor(() -> "提交成功".equals(App.toast()));
        String asked = App.server().store().get("questions/asked").toString();
        assertTrue(asked.contains("\"qxpertId\":\"u21\"") && asked.contains("\"categoryId\":\"2\"") && asked.contains("单位拖欠工资怎么办？"));
    }
}
