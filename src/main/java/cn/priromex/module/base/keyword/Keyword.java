/*
 * Holds a keyword's numeric id and its display name, with plain getters and setters.
 */
package cn.priromex.module.base.keyword;

public class Keyword {

	private int keywordsId;
	private String name;

	public int getKeywordsId() {
		return keywordsId;
	}

	public void setKeywordsId(int keywordsId) {
		this.keywordsId = keywordsId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
