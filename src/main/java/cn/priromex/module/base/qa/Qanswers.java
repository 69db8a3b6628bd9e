/*
 * Serializable record of one question-and-answer item: the question and answer text, the asker's
 * and answerer's id, icon, nickname and intro, like and comment counts, a publish time and a
 * status. It holds no logic. Each private field has a getter and setter whose names keep the
 * field's lowercase first letter, such as getqAId for qAId.
 */
package cn.priromex.module.base.qa;

import java.io.Serializable;

public class Qanswers implements Serializable {
	/**
	 * Null until setQuestionsUrl is called; that setter sits near the end of the class, apart from
	 * its getter.
	 */
	private String questionsUrl;
	
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Primitive, so it reads 0 until setStatus is called; no range of values is checked here.
	 */
	private int status;
	
	public String getQuestionsUrl() {
		return questionsUrl;
	}

	public String getqAId() {
		return qAId;
	}

	public void setqAId(String qAId) {
		this.qAId = qAId;
	}

	public String getQuestions() {
		return questions;
	}

	public void setQuestions(String questions) {
		this.questions = questions;
	}

	public String getAnswers() {
		return answers;
	}

	public void setAnswers(String answers) {
		this.answers = answers;
	}

	public String getqUserId() {
		return qUserId;
	}

	public void setqUserId(String qUserId) {
		this.qUserId = qUserId;
	}

	public String getqUserIcon() {
		return qUserIcon;
	}

	public void setqUserIcon(String qUserIcon) {
		this.qUserIcon = qUserIcon;
	}

	public String getqNickname() {
		return qNickname;
	}

	public void setqNickname(String qNickname) {
		this.qNickname = qNickname;
	}

	public String getqIntro() {
		return qIntro;
	}

	public void setqIntro(String qIntro) {
		this.qIntro = qIntro;
	}

	public String getaUserId() {
		return aUserId;
	}

	public void setaUserId(String aUserId) {
		this.aUserId = aUserId;
	}

	public String getaUserIcon() {
		return aUserIcon;
	}

	public void setaUserIcon(String aUserIcon) {
		this.aUserIcon = aUserIcon;
	}

	public String getaNickname() {
		return aNickname;
	}

	public void setaNickname(String aNickname) {
		this.aNickname = aNickname;
	}

	public String getaIntro() {
		return aIntro;
	}

	public void setaIntro(String aIntro) {
		this.aIntro = aIntro;
	}

	public int getStarTotal() {
		return starTotal;
	}

	public void setStarTotal(int starTotal) {
		this.starTotal = starTotal;
	}

	public int getCommentTotal() {
		return commentTotal;
	}

	public void setCommentTotal(int commentTotal) {
		this.commentTotal = commentTotal;
	}

	public long getPublishedDate() {
		return publishedDate;
	}

	public void setPublishedDate(long publishedDate) {
		this.publishedDate = publishedDate;
	}

	public String getRequestions() {
		return requestions;
	}

	public void setRequestions(String requestions) {
		this.requestions = requestions;
	}

	public void setQuestionsUrl(String questionsUrl) {
		this.questionsUrl = questionsUrl;
	}

	//qAId : 问答ID 
	private String qAId;
	private String questions;
	private String answers;
	//提问者ID
	private String qUserId;
	//提问者头像
	private String qUserIcon;
	//提问者昵称
	private String qNickname;
	//提问者介绍
	private String qIntro;
	//回答者ID
	private String aUserId;
	//回答者头像
	private String aUserIcon;
	//回答者昵称
	private String aNickname;
	//回答者介绍
	private String aIntro;
	//赞次数
	private int starTotal;
	//评论次数
	private int commentTotal;
	/**
	 * Stored as a raw long with no unit conversion, so callers must agree on the unit.
	 */
	private long publishedDate;
	/**
	 * Independent of questions; the two have separate setters, and nothing here keeps them
	 * consistent.
	 */
	private String requestions;
}
