/*
 * Public-field weather record holding a city's current values. It also has a list of BeanItem
 * entries, each with its own code, date, day, high, low and text.
 */
package com.galvedex.news.model;

import java.util.ArrayList;

/**
 * 天气信息实体类
 * 
 * 
 */
public class Weatherbeanitem {
	public String city;
	public int code;
	public String date;
	public String temp;
	public String text;

	public ArrayList<BeanItem> items;

	public static class BeanItem {
		public int code;
		public String date;
		public String day;
        public String high;
        public String low;
        public String text;
	}

}
