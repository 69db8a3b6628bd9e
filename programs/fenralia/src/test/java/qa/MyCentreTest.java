package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.dahelifang.bean.PackageObjectBean;
import com.app.dahelifang.ui.activity.MyAllActivity;
import com.app.dahelifang.ui.activity.MyCenterActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** My centre: what I did (asked, answered) and my questions, a question asked among them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class MyCentreTest {
    @Test
    public void myCentreListsWhatIAskedAndMyQuestions() throws Exception {
        Qa.server();
        Qa.signIn("57", "大河答主");
        Qa.post("/qas/api/question/save", "{\"questionTitle\":\"黄河游览区冬天开放吗？\",\"userId\":\"57\"}");
        MyCenterActivity centre = Qa.open(MyCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        Qa.waitFor(centre, () -> Qa.texts(centre).contains("黄河游览区冬天开放吗？"));

        centre.findViewById(R.id.my_center_my_question).performClick();
        MyAllActivity mine = Qa.next(centre, MyAllActivity.class);
        View list = mine.findViewById(R.id.my_data_list);
        Qa.waitFor(mine, () -> Qa.items(list).size() == 2);
        List<String> asked = new ArrayList<>();
        for (Object o : Qa.items(list)) asked.add(((PackageObjectBean) o).getQuestionBean().getQuestionTitle());
        assertTrue(asked.contains("黄河游览区冬天开放吗？") && asked.contains("洛阳牡丹花会几月开？"));
        assertEquals("我的提问", ((TextView) mine.findViewById(R.id.public_tool_bar_title)).getText().toString());
    }
}
