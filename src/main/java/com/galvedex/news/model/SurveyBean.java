/*
 * Holds one survey question: its id, name, type, two boolean flags and a list of AnswerBean
 * options. The option list is kept as the same reference the caller passes in.
 */
package com.galvedex.news.model;

import java.util.ArrayList;

public class SurveyBean {
	private String QuestionID;
	private String QuestionName;
	private String QuestionType;
	/**
	 * Field names start with capitals, so the setters assign them without "this." and the
	 * lowercase parameters don't shadow them.
	 */
	private boolean IsSubmitAll;
	private boolean OneCompareOne;
	private ArrayList<AnswerBean> answerdata;
	public SurveyBean() {
		super();
	}
	/**
	 * answerdata is stored by reference, so later changes to the passed list are visible through
	 * getAnswerdata.
	 */
	public SurveyBean(String questionID, String questionName,
			String questionType, String questionDate, boolean isSubmitAll,
			boolean oneCompareOne, boolean singleTheme,
			ArrayList<AnswerBean> answerdata) {
		QuestionID = questionID;
		QuestionName = questionName;
		QuestionType = questionType;
		IsSubmitAll = isSubmitAll;
		OneCompareOne = oneCompareOne;
		this.answerdata = answerdata;
	}
	public String getQuestionID() {
		return QuestionID;
	}
	public void setQuestionID(String questionID) {
		QuestionID = questionID;
	}
	public String getQuestionName() {
		return QuestionName;
	}
	public void setQuestionName(String questionName) {
		QuestionName = questionName;
	}
	public String getQuestionType() {
		return QuestionType;
	}
	public void setQuestionType(String questionType) {
		QuestionType = questionType;
	}
	public boolean isIsSubmitAll() {
		return IsSubmitAll;
	}
	public void setIsSubmitAll(boolean isSubmitAll) {
		IsSubmitAll = isSubmitAll;
	}
	public boolean isOneCompareOne() {
		return OneCompareOne;
	}
	public void setOneCompareOne(boolean oneCompareOne) {
		OneCompareOne = oneCompareOne;
	}

	public ArrayList<AnswerBean> getAnswerdata() {
		return answerdata;
	}
	public void setAnswerdata(ArrayList<AnswerBean> answerdata) {
		this.answerdata = answerdata;
	}
	/**
	 * Declared without static, so each option is bound to an enclosing SurveyBean. It must be
	 * created with an instance, such as survey.new AnswerBean(id, name), and cannot be created
	 * from a static context alone.
	 */
	public class AnswerBean{
		public AnswerBean() {
		}
		public AnswerBean(String optionID, String optionName) {
			super();
			OptionID = optionID;
			OptionName = optionName;
		}
		private String OptionID;
		private String OptionName;
		public String getOptionID() {
			return OptionID;
		}
		public void setOptionID(String optionID) {
			OptionID = optionID;
		}
		public String getOptionName() {
			return OptionName;
		}
		public void setOptionName(String optionName) {
			OptionName = optionName;
		}
	}

}
