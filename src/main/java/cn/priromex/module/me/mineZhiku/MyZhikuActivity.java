/*
 * Hub screen with one row that opens the questions the user asked and one that opens the questions
 * waiting for the user's answer, each with a new-message dot. The answer row is made visible only
 * for a local user whose mType is 3. The dots are refreshed from MessageIconManager on every
 * resume, and tapping a row clears that row's flag before opening the next screen.
 */
package cn.priromex.module.me.mineZhiku;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.MessageIconManager;
import cn.priromex.module.base.user.User;

public class MyZhikuActivity extends BasisActivity implements  View.OnClickListener{
	
	private final  String TAG = "MyZhikuActivity";
	
	private LinearLayout layoutMyQuestion;
	private LinearLayout layoutMyAnswer;
	
	private ImageView imageViewMessageMyAsk;
	private ImageView imageViewMessageMyAnswer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_zhiku);
		titleController = new TitleController(this, findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.my_zhiku));

		layoutMyQuestion = (LinearLayout) findViewById(R.id.layout_my_question);
		layoutMyAnswer = (LinearLayout) findViewById(R.id.layout_my_answer);

		imageViewMessageMyAsk = (ImageView) findViewById(R.id.imageView_message_my_ask);
		imageViewMessageMyAnswer = (ImageView) findViewById(R.id.imageView_message_my_answer);

		layoutMyQuestion.setOnClickListener(this);
		layoutMyAnswer.setOnClickListener(this);

		User user = MainApplication.getInstance().getLocalUser();
		// With no local user the answer row keeps the visibility set in the layout.
		if (user != null && user.getmType() == 3) {
			layoutMyAnswer.setVisibility(View.VISIBLE);

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		//显示消息图标
		boolean newQuestions = MessageIconManager.getInstance().getNewQuestions();
		boolean newAnswers = MessageIconManager.getInstance().getNewAnswers();
		
		// The flags cross over: new questions light the answer-row dot and new answers light the
		// ask-row dot. These match the flag each row clears in onClick.
		if (newQuestions) {
			imageViewMessageMyAnswer.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift.
			imageViewMessageMyAnswer.setVisibility(View.INVISIBLE);
		}
		if (newAnswers) {
			imageViewMessageMyAsk.setVisibility(View.VISIBLE);
		} else {
			imageViewMessageMyAsk.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.layout_my_question:
			// The flag is cleared before leaving, so when the user comes back onResume finds it
			// false and hides the ask-row dot.
			MessageIconManager.getInstance().setNewAnswers(false);
			startActivity(new Intent(this, MyZhikuAskActivity.class));
			break;
		case R.id.layout_my_answer:
			MessageIconManager.getInstance().setNewQuestions(false);
			startActivity(new Intent(this, MyZhikuAnswerActivity.class));
			break;

		default:
			break;
		}

	}

}
