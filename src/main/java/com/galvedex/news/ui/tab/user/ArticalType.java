/*
 * Maps numeric type codes, stored as strings, to Chinese display labels.
 */
package com.galvedex.news.ui.tab.user;

public enum ArticalType {
    Default("0", "普通"),   
    Diaocha("1", "调查"),
    Baomin("2", "报名"),
    Putong("3", "普通"),
    ChouJian("4", "抽奖"),
    ZhiBo("5", "直播"),
    HouDong("6", "活动"),
    TuFa("7", "突发"),
    YuDian("8", "热点"),
    ShiPing("9", "视频"),
    TuJi("10", "图集"),
    ZhuanTi("11", "专题");

	private String k;
	private String v;

	ArticalType(String k, String v) {
		this.k = k;
		this.v = v;
	}

	public String key() {
		return k;
	}

	public String value() {
		return v;
	}

	/**
	 * Scans all constants and parses each key; an id with no match, such as 12, returns Default.
	 */
	public static ArticalType get(int id) {
		ArticalType[] vs = ArticalType.values();
		for (int i = 0; i < vs.length; i++) {
			ArticalType d = vs[i];
			if (Integer.valueOf(d.key()) == id) {
				return d;
			}
		}
		return Default;
	}

	/**
	 * Throws NumberFormatException if id is not an integer string; "3" yields Putong's label.
	 */
	public static String getTypeString(String id) {
		return get(Integer.valueOf(id)).value();
	}
}
