/*
 * Describes one news channel and orders channels by orderId through compareTo, so sorting a list
 * puts the lowest orderId first. The type and template constants give the int codes held in the
 * type and template fields. Most fields are public and also have getters and setters, while
 * orderId is private and reached only through its accessors.
 */
package cn.priromex.module.base.channel;

import java.io.Serializable;

public class Channel implements Serializable, Comparable<Channel> {

	private static final long serialVersionUID = -6465237897027410019L;

	/**
	 * Codes for the type field: 1 for system channels, 2 for custom ones.
	 */
	public static final int TYPE_SYSTEM = 1, TYPE_CUSTOM = 2;

	/**
	 * 模板：新闻,轮播图,直播,视频
	 */
	public static final int TEMPLATE_NORMAL = 1, TEMPLATE_SCROOL = 2,
			TEMPLATE_RECOMMEND = 3, TEMPLATE_LIVE = 4, TEMPLATE_VIDEO = 5,
			TEMPLATE_LOCAL = 6, TEMPLATE_HEADLINE = 7, TEMPLATE_SUBSCRIBE = 8,
			TEMPLATE_SHORTVIDEO = 9;

	public int columnId;
	public String columnName;
	public int isFix;
	public int template;
	public int type;
	public int hot;
	public String keywords;
	public String link;
	private int orderId;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getColumnId() {
		return columnId;
	}

	public void setColumnId(int columnId) {
		this.columnId = columnId;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public int getIsFix() {
		return isFix;
	}

	public void setIsFix(int isFix) {
		this.isFix = isFix;
	}

	public int getTemplate() {
		return template;
	}

	public void setTemplate(int template) {
		this.template = template;
	}

	public int getHot() {
		return hot;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	/**
	 * Returns a boxed Integer built from the int field, so it is never null; compareTo unboxes it
	 * again.
	 */
	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	@Override
	public int compareTo(Channel another) {
		// Ascending order by orderId: comparing 3 against 5 gives -1, so the channel with orderId
		// 3 sorts first; equal orderIds give 0.
		if (orderId > another.getOrderId()) {
			return 1;
		} else if (orderId < another.getOrderId()) {
			return -1;
		} else {
			return 0;
		}
	}

}
