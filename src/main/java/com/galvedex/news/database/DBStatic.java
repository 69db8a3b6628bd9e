/*
 * Holds string constants for SQLite table and column names, with one nested class per table, so
 * the table names used in queries and in DbHelper.onUpgrade come from a single place.
 */
package com.galvedex.news.database;

/**
 * 数据库静态跟新属性内容
 * 
 */
public class DBStatic {
	/**
	 * 新闻数据表===================================
	 */
	public static class NewsTable {
		/**
		 * 表名
		 */
		public static final String TABLENAME = "newsListTable";
		/**
		 * 栏目id
		 */
		public static final String TYPEID = "typeid";
		/**
		 * 接口覆盖性
		 */
		public static final String INTERFACESTR = "interface";
		/**
		 * json数据
		 */
		public static final String JSONDATA = "jsondata";
	}

	/**
	 * 新闻详情数据=================================
	 */
	public static class NewsDetailTable {
		/**
		 * 表名
		 */
		public static final String TABLENAME = "newsDetailTable";
		/**
		 * 新闻id
		 */
		public static final String TYPEID = "newsId";
		/**
		 * json数据
		 */
		public static final String JSONDATA = "jsondata";
	}

	/**
	 * 新闻图片数据=================================
	 */
	public static class NewsPictureTable {
		/**
		 * 表名
		 */
		public static final String TABLENAME = "newsPictureTable";
		/**
		 * 类型
		 */
		public static final String TYPEID = "type";
	}

	/**
	 * 早晚报数据=================================
	 */
	public static class MorningPaperTable {
		/**
		 * 表名
		 */
		public static final String TABLENAME = "morningnight";
		/**
		 * 新闻ID
		 */
		public static final String NEWSID = "newsid";
		/**
		 * 是否点击新闻
		 */
		public static final String ISCLICK = "isclick";

		/**
		 * josn数据
		 */
		public static final String JSONDATA = "jsondata";
	}
	
	/**
	 * Names for the labeltype table that DbHelper creates. LABEL_NAME is the table name and the
	 * other constants are its columns.
	 */
	public static class Labeltype{
		public static final String LABEL_NAME="labeltype";
	     /**
	      * typeid is stored as INTEGER in the create statement.
	      */
	     public static final String TYPEID="typeid";
	     public static final String TYPENAME="typename";
	     /**
	      * The constant is named ISSHOW, but it maps to the column "ordered".
	      */
	     public static final String ISSHOW="ordered";
	     /**
	      * These two columns hold the parent label's id and name.
	      */
	     public static final String SUPERCLASS_ID="superclass_id";
	     public static final String SUPERCLASS_NAME="superclass_name";
	    /**
	     * Maps to the INTEGER column style_id.
	     */
	    public static final String STYLE="style_id";
	    
	    
	}

}
