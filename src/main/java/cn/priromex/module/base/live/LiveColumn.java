/*
 * Holds a live column's numeric id and name. setColumnName stores its name argument in the
 * columnName field.
 */
package cn.priromex.module.base.live;

public class LiveColumn {

	private int liveColumnId;
	private String columnName;

	public int getLiveColumnId() {
		return liveColumnId;
	}

	public void setLiveColumnId(int liveColumnId) {
		this.liveColumnId = liveColumnId;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String name) {
		this.columnName = name;
	}

}
