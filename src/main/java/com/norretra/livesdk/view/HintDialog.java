/*
 * Confirmation dialog with a title, a scrollable message, a confirm button and an optional cancel
 * button, reporting the choice to a HintDialogListener as CANCEL or CONFIRM. Texts, colors and
 * bold flags are kept in fields set through constructors, setters and the mShow overloads;
 * onCreate, run when the dialog is first shown, applies them to the views in initView. Both
 * buttons dismiss the dialog after notifying the listener.
 */
package com.norretra.livesdk.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.norretra.livesdk.R;

public class HintDialog extends Dialog{
	/**
	 * Codes passed to HintDialogListener.onFinish for the cancel and confirm buttons.
	 */
	public static final int CANCEL =0,CONFIRM=1;
	private HintDialogListener onClickBottomListener;
	private TextView text,title,cancel,confirm;
	private CodeSnippet onData;
	/**
	 * Text defaults; a null negative hides the cancel button.
	 */
	private String hint,titleText="提醒",positive="确定",negative="取消";
	private boolean isCancel=true;
	/**
	 * Zero means leave the layout's style alone: a color of 0 is never applied, and any nonzero
	 * bold flag makes that button bold.
	 */
	private int positiveColor = 0, negativeColor = 0,positiveIsBold=0,negativeIsBold=0;

	public interface HintDialogListener{
		void onFinish(HintDialog hintDialog,int code);
	}


	public HintDialog(Context context) {
		super(context, R.style.ProgressDialogStyle);
	}
	
	public HintDialog(Context context, HintDialogListener onClickBottomListener) {
		super(context, R.style.ProgressDialogStyle);
		this.onClickBottomListener = onClickBottomListener;
	}
	
	public HintDialog(Context context, String hint, HintDialogListener onClickBottomListener) {
		super(context, R.style.ProgressDialogStyle);
		this.onClickBottomListener = onClickBottomListener;
		this.hint = hint;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_hint_layout);
		// Touches outside never close the dialog; cancelability comes from isCancel as it stands
		// when the dialog is created.
		setCanceledOnTouchOutside(false);
		setCancelable(isCancel);
		initView();
		refreshView();
	}

	private void initView(){
		text= (TextView) findViewById(R.id.dialog_hint_content);
		title= (TextView) findViewById(R.id.dialog_hint_title);
		cancel= (TextView) findViewById(R.id.negative);
		confirm= (TextView) findViewById(R.id.positive);

		// The cancel button appears only when a listener exists and negative text is set;
		// otherwise it is hidden.
		if(onClickBottomListener!=null){
			if(negative!=null){
				cancel.setVisibility(View.VISIBLE);
				cancel.setOnClickListener(new OnClickDeWeight() {
					@Override
					public void onClickDeWeight(View v) {
						onClickBottomListener.onFinish(HintDialog.this,CANCEL);
						dismiss();
					}
				});
			}else{
				cancel.setVisibility(View.GONE);
			}

		}else{
			cancel.setVisibility(View.GONE);
		}
		// Confirm is always wired and dismisses the dialog whether or not a listener was given;
		// both buttons ignore a repeat tap within OnClickDeWeight's default interval.
		confirm.setOnClickListener(new OnClickDeWeight() {
			@Override
			public void onClickDeWeight(View v) {
				if(onClickBottomListener!=null){
					onClickBottomListener.onFinish(HintDialog.this,CONFIRM);
				}
				dismiss();
			}

		});
		text.setText(hint);
		text.setMovementMethod(ScrollingMovementMethod.getInstance());
		title.setText(titleText);
		confirm.setText(positive);
		if(negative!=null){
			cancel.setText(negative);
			if(negativeColor!=0){
				cancel.setTextColor(negativeColor);
			}
			if(negativeIsBold!=0){
				cancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			}
		}
		if(positiveColor!=0){
			confirm.setTextColor(positiveColor);
		}
		if(positiveIsBold!=0){
			confirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
	}

	private void initEvent(){

	}

	private void refreshView(){

	}

	public void mShow(){
		this.show();
	};

	public void mShow(String hint){
		mShow(hint,null);
	}

	public void mShow(String hint,String titleText){
		this.hint=hint;
		this.show();
	}

	/**
	 * The three-argument form clears the negative text, giving a single-button dialog; the
	 * four-argument form below sets all texts.
	 */
	public void mShow(String hint,String titleText,String positive){
		this.hint=hint;
		this.titleText=titleText;
		this.negative=null;
		this.positive=positive;
		this.show();
	}
	@Override
	public void onBackPressed() {
		// isCancel is checked on every press, so setCancel(false) blocks back even after the
		// dialog was created.
		if(isCancel){
			super.onBackPressed();
		}
	}

	public void mShow(String hint,String titleText,String cancel,String positive){
		this.hint=hint;
		this.titleText=titleText;
		this.negative=cancel;
		this.positive=positive;
		this.show();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void setOnData(CodeSnippet onData) {
		this.onData = onData;
	}

	@Override
	public void show() {
		super.show();
		refreshView();
	}

	public void setCancel(boolean cancel) {
		isCancel = cancel;
	}

	public int getPositiveColor() {
		return positiveColor;
	}

	public void setPositiveColor(int positiveColor) {
		this.positiveColor = positiveColor;
	}

	public int getNegativeColor() {
		return negativeColor;
	}

	public void setNegativeColor(int negativeColor) {
		this.negativeColor = negativeColor;
	}

	public int getPositiveIsBold() {
		return positiveIsBold;
	}

	public void setPositiveIsBold(int positiveIsBold) {
		this.positiveIsBold = positiveIsBold;
	}

	public int getNegativeIsBold() {
		return negativeIsBold;
	}

	public void setNegativeIsBold(int negativeIsBold) {
		this.negativeIsBold = negativeIsBold;
	}

	/**
	 * Callback taking one untyped value; PermissionUtil calls it with "1" after a permission is
	 * granted.
	 */
	public interface CodeSnippet{
		void code(Object data);
	}
}
