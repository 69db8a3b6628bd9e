/*
 * Carries two counters, a star total and a comment number, and both read zero until set.
 */
package cn.priromex.module.base.shequ;

public class PraiseCommentEventBusBean {
	private int starTotal;

	private int commentNum;

	public int getStarTotal() {
		return starTotal;
	}

	public void setStarTotal(int starTotal) {
		this.starTotal = starTotal;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}
}
