/*
 * Stores and reads local app data in tables of the application database: search history, home-page
 * column entries, clicked/read flags per news id, channel rows grouped by a parent superclass_id,
 * cached JSON for news lists and details, album rows, and push messages. Every method is static
 * and does its database work inside a block synchronized on the object returned by getDb(), so
 * callers share that one lock as long as getDb() returns the same instance. Refresh-style writes
 * first clear rows through a delete helper, which takes the lock on its own, and then insert under
 * the lock. Several inserts run an existence query first and add a row only when it finds none.
 * Readers step a Cursor from moveToFirst until isAfterLast and then close it.
 */
package com.galvedex.news.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.push.PushBean;
import com.galvedex.news.model.AtlasListBean;
import com.galvedex.news.model.CategoryBean;
import com.galvedex.news.model.ColumnBean;
import com.galvedex.news.model.LabelType;
import com.galvedex.news.model.MorningNightListbean;
import com.galvedex.news.model.MorningNightPaperBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.selfmedia.AccountType;
import com.galvedex.news.tool.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据数据管理
 */
public class DBManager {

	/**
	 * 添加搜索历史
	 */
	public static void addKey(String key) {
		// Removes any earlier row for the same keyword before inserting, so a repeated search
		// leaves one row for that keyword instead of a duplicate; getSearchList sorts by kid
		// descending.
		DeleteKey(key);
		synchronized (DaHeApplication.getInstance().getDb()) {
			ContentValues v = new ContentValues();
			v.put("searchkeyword", key);
			DaHeApplication.getInstance().getDb().insert("search", null, v);
		}
	}

	/**
	 * 删除单条记录
	 */
	public static void DeleteKey(String key) {
		// The keyword is passed as a bound argument for the ? placeholder rather than joined into
		// the SQL text, so quotes inside it need no escaping.
		synchronized (DaHeApplication.getInstance().getDb()) {
			DaHeApplication
					.getInstance()
					.getDb()
					.execSQL(
							"DELETE FROM search WHERE searchkeyword = ?",
							new Object[] { key });
		}
	}

	/**
	 * 获取历史搜索记录
	 */
	public static List<String> getSearchList() {
		// Stays null only if rawQuery returns null; a query with no rows yields an empty list.
		List<String> list = null;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT * FROM search order by kid desc", null);
			if (c != null) {
				list = new ArrayList<String>();
				// On an empty result moveToFirst fails and isAfterLast is already true, so the
				// loop body never runs.
				c.moveToFirst();
				while (!c.isAfterLast()) {
					list.add(c.getString(c.getColumnIndex("searchkeyword")));
					c.moveToNext();
				}
				c.close();
			}
		}
		return list;
	}
	/**
	 * 首页栏目插入
	 */
	public static void insertColumn(String[] text, int[] image) {
		// Clears the whole columnss table first, so the arrays become the complete set of home
		// columns. text and image are paired by index, and image must hold at least text.length
		// entries or the loop throws ArrayIndexOutOfBoundsException.
		RefreshTable("columnss");
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < text.length; i++) {
				ContentValues v = new ContentValues();
				v.put("columnName", text[i]);
				// Stores the int drawable resource id; getColumn later turns it back into a
				// Drawable.
				v.put("image", image[i]);
				DaHeApplication.getInstance().getDb().insert("columnss", null, v);
			}
		}
	}
	/**
	 * Rebuilds ColumnBean items in cursor order, resolving each stored image id through the given
	 * context's resources.
	 */
	public static ArrayList<ColumnBean> getColumn(Context context) {
		ArrayList<ColumnBean> lb = null;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT * FROM columnss", null);
			if (c != null) {
				lb = new ArrayList<ColumnBean>();
				c.moveToFirst();
				while (!c.isAfterLast()) {
					ColumnBean item = new ColumnBean();
					item.setImageid(c.getInt(c.getColumnIndex("image")));
					// The stored id has to be a drawable resource that exists in the running app,
					// or the resource lookup throws and the whole read fails.
					Drawable drawable = context.getResources().getDrawable(item.getImageid());
					item.setDrawable(drawable);
					item.setTitle(c.getString(c.getColumnIndex("columnName")));
					lb.add(item);
					c.moveToNext();
				}
				c.close();
			}
		}
		return lb;
	}
	/**
	 * 首页栏目插入
	 */
	public static void insertColumn(ArrayList<ColumnBean> beans) {
		// Same full replacement as the array overload, with title and image id taken from each
		// bean in list order.
		RefreshTable("columnss");
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < beans.size(); i++) {
				ContentValues v = new ContentValues();
				v.put("columnName", beans.get(i).getTitle());
				v.put("image", beans.get(i).getImageid());
				DaHeApplication.getInstance().getDb().insert("columnss", null, v);
			}
		}
	}
	/**
	 * 早晚报
	 */
	public static void insertmorningnightpaper(ArrayList<MorningNightPaperBean> list) {
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < list.size(); i++) {
				MorningNightPaperBean bean = list.get(i);
				// The check looks for any row with this newsid, clicked or not.
				if(!isMorningNightExist(bean.getTimenewsid())){
					ContentValues v = new ContentValues();
					// New rows start unclicked. A newsid that already has a row is skipped, so a
					// flag already set to 1 by updatamorningnightpaper survives a later insert of
					// the same list.
					v.put("isclick", 0);
					v.put("newsid", bean.getTimenewsid());
					DaHeApplication.getInstance().getDb().insert("morningnight", null, v);  
				}
			}
		}
	}
	/**
	 * Marks every morningnight row with this newsid as clicked. An id with no row matches nothing
	 * and changes nothing.
	 */
	public static void updatamorningnightpaper(int i) {
		Log.d("Robin", "---->"+i);
		synchronized (DaHeApplication.getInstance().getDb()) {
					DaHeApplication.getInstance().getDb().execSQL("UPDATE morningnight SET isclick = 1 WHERE newsid = "+i);
		}
	}
	/**
	 * Returns true when at least one morningnight row has the newsid, and false when none does or
	 * the cursor is null.
	 */
	private static boolean isMorningNightExist(int newsid) {
		boolean m = false;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT newsid From morningnight WHERE newsid = "+newsid, null);
			if (c != null) {
				m = c.getCount() > 0;
				c.close();
			}
		}
		return m;
	}
	
	/**
	 * 资讯id保存
	 * @param list
	 */
	public static void insertNewsIdClick(ArrayList<NewsListBean> list) {
		// Each bean's string newsid is parsed to int before both the lookup and the insert. For
		// example "00123" is stored and found as 123. A non-numeric id throws
		// NumberFormatException and stops the loop, and rows inserted before it stay.
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < list.size(); i++) {
				NewsListBean bean = list.get(i);
				if(!isNewsIdExist(Integer.parseInt(bean.getNewsid()))){
					ContentValues v = new ContentValues();
					// isread starts at 0; upDateRead is what later sets it to 1.
					v.put("isread", 0);
					v.put("newsid",Integer.parseInt(bean.getNewsid()));
					DaHeApplication.getInstance().getDb().insert("newsclick", null, v); 
				}
			}
		}
	}
	/**
	 * 资讯id保存
	 * @param list
	 */
	public static void insertNewsIdClickn(ArrayList<MorningNightPaperBean> list) {
		// Writes to the same newsclick table as insertNewsIdClick, so ids from morning/night
		// papers and from news lists share one read flag per id. These ids are already ints, so no
		// parsing is needed.
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < list.size(); i++) {
				MorningNightPaperBean bean = list.get(i);
				if(!isNewsIdExist(bean.getTimenewsid())){
					ContentValues v = new ContentValues();
					v.put("isread", 0);
					v.put("newsid", bean.getTimenewsid());
					DaHeApplication.getInstance().getDb().insert("newsclick", null, v);
				}
			}
		}
	}
	/**
	 * 资讯id保存
	 * @param list
	 */
	public static void insertNewsIdClicka(ArrayList<NewsListBean> list) {
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < list.size(); i++) {
				NewsListBean bean = list.get(i);
				// The existence check and the insert both use newsactivity.
				if(!isNewsIdExista(Integer.parseInt(bean.getNewsid()))){
					ContentValues v = new ContentValues();
					v.put("isread", 0);
					v.put("newsid",Integer.parseInt(bean.getNewsid()));
					DaHeApplication.getInstance().getDb().insert("newsactivity", null, v); 
				}
			}
		}
	}
	
	/**
	 * 资讯id保存
	 * @param arrlist
	 */
	public static void insertNewsIdClickS(ArrayList<MorningNightListbean> arrlist) {
		// Same newsclick insert for MorningNightListbean items, parsing their string newsid as
		// insertNewsIdClick does.
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < arrlist.size(); i++) {
				MorningNightListbean bean = arrlist.get(i);
				if(!isNewsIdExist(Integer.parseInt(bean.getNewsid()))){
					ContentValues v = new ContentValues();
					v.put("isread", 0);
					v.put("newsid",Integer.parseInt(bean.getNewsid()));
					DaHeApplication.getInstance().getDb().insert("newsclick", null, v); 
				}
			}
		}
	}
	
	/**
	 * 判断资讯id是否存在
	 */
	public static boolean isNewsIdExist(int newsid) {
		// The result starts as true and is cleared only by the zero-row check below.
		boolean m= true;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT newsid From newsclick WHERE newsid = "+newsid, null);
			// One or more matching rows count as existing; only zero rows return false.
			if(c==null|| c.getCount()==0){
				m = false;
			}
			c.close();
		}
		return m;
	}
	
	/**
	 * 判断资讯id是否存在
	 */
	public static boolean isNewsIdExista(int newsid) {
		// Same check as isNewsIdExist, but against the newsactivity table, which only
		// insertNewsIdClicka and upDateReada write.
		boolean m= true;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT newsid From newsactivity WHERE newsid = "+newsid, null);
			if(c==null|| c.getCount()==0){
				m = false;
			}
			c.close();
		}
		return m;
	}
	/**
	 * 资讯id是否点击
	 */
	public static boolean getIsRead(int newsid) {
		// Returns false when the id has no row. Otherwise it looks only at the first matching row
		// and returns true only when its isread is exactly 1.
		boolean m= false;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT isread From newsclick WHERE newsid = "+newsid, null);
			if(c!=null){
				if (c.moveToFirst()) {
					if (!c.isAfterLast()) {
						if (c.getInt(c.getColumnIndex("isread")) ==1) {
							m = true;
						} else {
							m = false;
						}
					} 
				}
			}
			c.close();
		}
		return m;
	}
	/**
	 * 更新是否点击状态
	 * @param newsid
	 */
	public static void upDateRead(int newsid) {
		// Only updates an existing newsclick row. If the id was never added by one of the
		// insertNewsIdClick methods, zero rows change and getIsRead keeps returning false for it.
		synchronized (DaHeApplication.getInstance().getDb()) {
			ContentValues v = new ContentValues();
			v.put("isread", 1);
			DaHeApplication.getInstance().getDb().update("newsclick", v, "newsid=?", new String[]{newsid+""});  
		}
	}
	/**
	 * 更新是否点击状态
	 * @param newsid
	 */
	public static void upDateReada(int newsid) {
		// Same update against newsactivity; the id needs a row from insertNewsIdClicka for the
		// change to stick.
		synchronized (DaHeApplication.getInstance().getDb()) {
			ContentValues v = new ContentValues();
			v.put("isread", 1);
			DaHeApplication.getInstance().getDb().update("newsactivity", v, "newsid=?", new String[]{newsid+""});  
		}
	}
	/**
	 * Appends one label_tip row per string, all with type 0, the same fixed typename, and the
	 * given ordered value. With refresh set, the table is emptied first, so the array replaces
	 * every earlier label.
	 */
	public static void insertLabel(String[] strarr,int isordered,boolean refresh) {
		if(refresh){
			RefreshTable("label_tip");
		}
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < strarr.length; i++) {
				ContentValues v = new ContentValues();
				v.put("type", 0);
				v.put("typename", "新闻");
				v.put("ordered", isordered);
				v.put("labeltext", strarr[i]);
				DaHeApplication.getInstance().getDb().insert("label_tip", null, v);
			}
		}
	}

	/**
	 * With isDelete set, every labeltype row under pSuperclassId is removed first, so the list
	 * becomes that parent's full channel set. Every row gets the same ordered value, superclass
	 * name and superclass id.
	 */
	public static void insertLabelTypeZhiBo(ArrayList<LabelType> arr,String pSuperclassName,int pSuperclassId,boolean isShow,boolean isDelete){
		if(isDelete){
			deleterlabelType(pSuperclassId);
		}
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < arr.size(); i++) {
				ContentValues v = new ContentValues();
				v.put("typeid", arr.get(i).getTypeid());
				v.put("typename", arr.get(i).getTypename());
				v.put("ordered", isShow);
				v.put("superclass_name", pSuperclassName);
				v.put("superclass_id", pSuperclassId);
				DaHeApplication.getInstance().getDb().insert("labeltype", null, v);
			}
		}
	}
	/**
	 * 频道数据插入
	 * @param arr  栏目数组
	 * @param intarr 
	 * @param isShow 
	 */
	public static void insertLabelType(String[] arr,int[] intarr,String pSuperclassName,int pSuperclassId,boolean isShow,boolean isDelete){
		// arr and intarr are paired by index (name i gets id intarr[i]); intarr must be at least
		// as long as arr.
		if(isDelete){
			deleterlabelType(pSuperclassId);
		}
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < arr.length; i++) {
				ContentValues v = new ContentValues();
				v.put("typeid", intarr[i]);
				v.put("typename", arr[i]);
				v.put("ordered", isShow);
				v.put("superclass_name", pSuperclassName);
				v.put("superclass_id", pSuperclassId);
				DaHeApplication.getInstance().getDb().insert("labeltype", null, v);
			}
		}
	}

	/**
	 * 频道数据插入
	 * @param arr  栏目数组
	 * @param isFirst 
	 */
	public static void insertLabelType(List<? extends CategoryBean> arr,String pSuperclassName,int pSuperclassId,boolean isFirst){
		// Nothing is deleted first, so calling this twice for one parent leaves duplicate rows,
		// and getType returns both. The other overloads clear through deleterlabelType when asked.
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < arr.size(); i++) {
				ContentValues v = new ContentValues();
				v.put("typeid", arr.get(i).getCategoryid());
				v.put("typename", arr.get(i).getCategoryName());
				// On the first load, ordered takes the bean's isdefault value. After that it takes
				// the bean's current isShow flag, written as 1 or 0.
				if(isFirst){
					v.put("ordered", arr.get(i).getIsdefault());
				}else{
					v.put("ordered", arr.get(i).isShow() ? 1 : 0);
				}
				v.put("superclass_name", pSuperclassName);
				v.put("superclass_id", pSuperclassId);
				DaHeApplication.getInstance().getDb().insert("labeltype", null, v);
			}
		}
	}

	/**
	 * 直播插入接口
	 * @param arr
	 * @param pSuperclassName
	 * @param pSuperclassId
	 * @param isShow
	 * @param isDelete
	 * @param isFirst
	 */
	public static void insertLiveType(ArrayList<LabelType> arr,String pSuperclassName,int pSuperclassId,boolean isShow,boolean isDelete,boolean isFirst) {
		// Like insertLabelTypeZhiBo, except that ordered is written as 1 or 0 from isShow.
		if(isDelete){
			deleterlabelType(pSuperclassId);
		}
		synchronized (DaHeApplication.getInstance().getDb()) {
			for (int i = 0; i < arr.size(); i++) {
				ContentValues v = new ContentValues();
				v.put("typeid", arr.get(i).getTypeid());
				v.put("typename", arr.get(i).getTypename());
				v.put("ordered", isShow ? 1 : 0);
				v.put("superclass_name", pSuperclassName);
				v.put("superclass_id", pSuperclassId);
				DaHeApplication.getInstance().getDb().insert("labeltype", null, v);
			}
		}
	}

	/**
	 * 频道数据插入
	 * @param mBean  栏目
	 * @param isShow 
	 */
	public static void insertSingelLabelType(CategoryBean mBean,String pSuperclassName,int pSuperclassId,boolean isShow,boolean isDelete,boolean isFirst){
		// Adds one labeltype row without checking whether the typeid already exists under this
		// parent. updateSingelLabelType is the method that changes an existing row.
		synchronized (DaHeApplication.getInstance().getDb()) {
			ContentValues v = new ContentValues();
			v.put("typeid", mBean.getCategoryid());
			v.put("typename", mBean.getCategoryName());
			v.put("ordered", isShow ? 1 : 0);
			v.put("superclass_name", pSuperclassName);
			v.put("superclass_id", pSuperclassId);
			DaHeApplication.getInstance().getDb().insert("labeltype", null, v);
		}
	}
	
	public static void updateSingelLabelType(CategoryBean mBean,String pSuperclassName,int pSuperclassId){
		synchronized (DaHeApplication.getInstance().getDb()) {
			ContentValues v = new ContentValues();
			v.put("typeid", mBean.getCategoryid());
			v.put("typename", mBean.getCategoryName());
			// The visibility written here comes from the bean's own isShow flag, not from a
			// parameter.
			v.put("ordered", mBean.isShow() ? 1 : 0);
			v.put("superclass_name", pSuperclassName);
			v.put("superclass_id", pSuperclassId);
			// Matches on typeid within this superclass_id, so rows under other parents are
			// untouched.
			DaHeApplication.getInstance().getDb().update("labeltype", v, "typeid=? and superclass_id=?", new String[]{String.valueOf(mBean.getCategoryid()), String.valueOf(pSuperclassId)});
		}
	}
	
	/**
	 * Defaults to true, so a category with no matching row under the parent counts as shown. Only
	 * an ordered value of exactly 1 in the first matching row gives true.
	 */
	public static boolean isShowForSingleLabelType(int categoryId,int pSuperId){
		boolean isShow = true;
		synchronized (DaHeApplication.getInstance().getDb()) {
			// Selects a single column, which is why the value is read below with getInt(0).
			String SQLstr = "SELECT ordered FROM labeltype WHERE typeid = " + categoryId + " and superclass_id =" + pSuperId;
			Cursor c = DaHeApplication.getInstance().getDb().rawQuery(SQLstr, null);
			if (c != null) {
				if(c.moveToFirst()){
					if(c.getInt(0) == 1){
						isShow = true;
					}else{
						isShow = false;
					}
				}
				c.close();
			}
		}
		return isShow;
		}
	
	/**
	 * 获取频道
	 */
	public static ArrayList<CategoryBean> getTypeList(boolean isShow,int pSuperId) {
		// Returns null, not an empty list, when getType finds no rows. This differs from
		// getTypeList(int), which always returns a list.
		ArrayList<CategoryBean> list = null;
		ArrayList<LabelType> type = getType(isShow,pSuperId);
		if(type != null && type.size() > 0){
		list = new ArrayList<CategoryBean>();
		for (int i = 0; i < type.size(); i++) {
			CategoryBean categoryBean = new CategoryBean();
			categoryBean.setCategoryid(type.get(i).getTypeid());
			categoryBean.setCategoryname(type.get(i).getTypename());
			categoryBean.setShow(type.get(i).isShow());
			list.add(categoryBean);
			}
		}
		return list;
   }
	
	/**
	 * 获取媒体号栏目列表
	 */
	public static ArrayList<AccountType> getAccountTypeList() {
		ArrayList<AccountType> list = null;
		// Reads only the shown rows (ordered = 1) under the fixed parent id 102 and copies each
		// one's id and name into an AccountType.
		ArrayList<LabelType> type = getType(true,102);
		if(type != null && type.size() > 0){
			list = new ArrayList<AccountType>();
			for (int i = 0; i < type.size(); i++) {
				AccountType categoryBean = new AccountType();
				categoryBean.setCategoryid(type.get(i).getTypeid());
				categoryBean.setCategoryname(type.get(i).getTypename());
				list.add(categoryBean);
			}
		}
		return list;
	}
	
	/**
	 * 获取频道
	 */
	public static ArrayList<CategoryBean> getTypeList(int pSuperId) {
		// Always returns a non-null list. It includes both shown and hidden rows of the parent,
		// and does not copy the show flag into the beans.
		final ArrayList<CategoryBean> list = new ArrayList<>();
		final ArrayList<LabelType> type = getType(pSuperId);
		if(type != null && type.size() > 0){
			for (int i = 0; i < type.size(); i++) {
				final CategoryBean categoryBean = new CategoryBean();
				categoryBean.setCategoryid(type.get(i).getTypeid());
				categoryBean.setCategoryname(type.get(i).getTypename());
				list.add(categoryBean);
			}
		}
		return list;
	}
	
	/**
	 * 获取频道
	 */
	public static ArrayList<LabelType> getType(boolean isShow,int pSuperId) {
		// Returns rows of one parent filtered by visibility. For example, isShow true with
		// pSuperId 5 builds "SELECT * FROM labeltype WHERE ordered = 1 and superclass_id =5".
		ArrayList<LabelType> list = null;
		synchronized (DaHeApplication.getInstance().getDb()) {
			int isshowvaluew = 0;
			if(isShow){
				isshowvaluew = 1;
			}
			String SQLstr = "SELECT * FROM labeltype WHERE ordered = " + isshowvaluew + " and superclass_id =" + pSuperId;
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery(SQLstr, null);
			if (c != null) {
				list = new ArrayList<>();
				c.moveToFirst();
				while (!c.isAfterLast()) {
					LabelType lt = new LabelType();
					lt.setTypename(c.getString(c
							.getColumnIndex("typename")));
					lt.setTypeid(c.getInt(c
							.getColumnIndex("typeid")));
					// Every row matched the ordered filter, so the requested flag is copied in
					// instead of reading the column.
					lt.setShow(isShow);
					lt.setStyle(c.getInt(c
							.getColumnIndex("style_id")));
					// The superclass id comes from the argument, since the WHERE clause guarantees
					// it matches each row.
					lt.setSuperclassid(pSuperId);
					lt.setSuperclassname(c.getString(c.getColumnIndex("superclass_name")));
					list.add(lt);
					c.moveToNext();
				}
				c.close();
			}
		}
		return list;
	}

	/**
	 * 获取频道
	 */
	public static ArrayList<LabelType> getType(int pSuperId) {
		// Returns all rows of the parent regardless of ordered. The show flag on each LabelType is
		// left at its default because it is not read here.
		ArrayList<LabelType> list = null;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT * FROM labeltype WHERE superclass_id =" + pSuperId, null);
			if (c != null) {
				list = new ArrayList<>();
				c.moveToFirst();
				while (!c.isAfterLast()) {
					LabelType lt = new LabelType();
					lt.setTypename(c.getString(c
							.getColumnIndex("typename")));
					lt.setTypeid(c.getInt(c
							.getColumnIndex("typeid")));
					lt.setStyle(c.getInt(c
							.getColumnIndex("style_id")));
					lt.setSuperclassid(pSuperId);
					lt.setSuperclassname(c.getString(c.getColumnIndex("superclass_name")));
					list.add(lt);
					c.moveToNext();
				}
				c.close();
			}
		}
		return list;
	}

/**
 * 缓存资讯列表
 */
	public static void insertNewsList(boolean isrefresh,int typeId, String jsonData) {
		// With isrefresh set, every cached list row for this typeid is deleted before the new JSON
		// is inserted. Without it, the new row sits beside older ones for the same typeid.
		if(isrefresh){
			deleteNews(typeId);
		}
		synchronized (DaHeApplication.getInstance().getDb()) {
			ContentValues v = new ContentValues();
			v.put("typeid", typeId);
			v.put("jsondata", jsonData);
			DaHeApplication.getInstance().getDb().insert("newsListTable", null, v);
		}
	}
	/**
	 * 缓存资讯列表
	 */
	public static void insertNewsList(boolean isrefresh,String interfacestr, String jsonData) {
		// Same caching, but keyed by the interface string, which fills the interface column
		// instead of typeid.
		if(isrefresh){
			deleteNews(interfacestr);
		}
		synchronized (DaHeApplication.getInstance().getDb()) {
			ContentValues v = new ContentValues();
			v.put("interface", interfacestr);
			v.put("jsondata", jsonData);
			DaHeApplication.getInstance().getDb().insert("newsListTable", null, v);
		}
	}
	
/**
 * 获取缓存端资讯列表
 */
	public static String getNewsList(int typeId) {
		// Returns null when no row is cached for the typeid; otherwise the raw JSON text of the
		// first matching row.
		String s = null;
		synchronized (DaHeApplication.getInstance().getDb()) {
				Cursor c = DaHeApplication.getInstance().getDb()
						.rawQuery("SElECT jsondata FROM newsListTable where typeid = "+typeId, null);
				// With several cached rows for one key, only the first is returned.
				c.moveToFirst();
					if (!c.isAfterLast()) {
						 s = c.getString(c.getColumnIndex("jsondata"));
					} 
				c.close();
		}
		return s;
	}
	
	/**
	 * 获取缓存端资讯列表
	 */
		public static String getNewsList(String interfacestr) {
			// Returns null when nothing is cached under this interface string.
			String s = null;
			synchronized (DaHeApplication.getInstance().getDb()) {
					Cursor c = DaHeApplication.getInstance().getDb()
							.rawQuery("SElECT jsondata FROM newsListTable where interface = '"+interfacestr+"'", null);
					c.moveToFirst();
						if (!c.isAfterLast()) {
							 s = c.getString(c.getColumnIndex("jsondata"));
						} 
					c.close();
			}
			return s;
		}
		
		/**
		 * 缓存资讯详情
		 */
			public static void insertNewsDetail(boolean isrefresh,int typeId, String jsonData) {
				// The typeId argument is stored in the newsId column, and getNewsDetain reads it
				// back by the same value. isrefresh replaces any earlier detail rows for that id.
				if(isrefresh){
					deleteNewsDetail(typeId);
				}
				synchronized (DaHeApplication.getInstance().getDb()) {
					ContentValues v = new ContentValues();
					v.put("newsId", typeId);
					v.put("jsondata", jsonData);
					DaHeApplication.getInstance().getDb().insert("newsDetailTable", null, v);
				}
			}
			
			/**
			 * 获取缓存端资讯详情
			 */
				public static String getNewsDetain(int typeId) {
					// Returns null when no detail JSON is cached for the id; otherwise the first
					// matching row's jsondata.
					String s = null;
					synchronized (DaHeApplication.getInstance().getDb()) {
							Cursor c = DaHeApplication.getInstance().getDb()
									.rawQuery("SElECT jsondata FROM newsDetailTable where newsId = "+typeId, null);
							c.moveToFirst();
							
								if (!c.isAfterLast()) {
									 s = c.getString(c.getColumnIndex("jsondata"));
								} 
							c.close();
					}
					return s;
				}
	/**
	 * 返回固定的标签数组
	 * 
	 * @return
	 */
	public static String[] getLabel(int isordered) {
		// Returns the same two-element array whatever isordered is, without touching the database.
		return new String[] { "新闻", "新闻" };
	}
	
	
	/**
	 * 存储图集信息
	 * @param list
	 * @param isfresh 是否更新，true，先删除数据
	 */
	public static void insertTuji(ArrayList<AtlasListBean> list,boolean isfresh){
		// With isfresh set, the whole tuji table is emptied before the list is written, so the
		// table then holds exactly this list.
		if(isfresh){
			RefreshTable("tuji");
		}
		synchronized (DaHeApplication.getInstance().getDb()) {
			for(AtlasListBean ALB:list){
				ContentValues c = new ContentValues();
				c.put("albumId", ALB.getAlbumId());
				c.put("albumTitle", ALB.getAlbumTitle());
				c.put("albumexplain", ALB.getAlbumexplain());
				c.put("CoverImageId", ALB.getCoverImageId());
				// Only the first cover URL is kept. getCoverImageUrl() must return a non-empty
				// list, or get(0) throws and the rows after this one are not written.
				c.put("CoverImageUrl", ALB.getCoverImageUrl().get(0));
				c.put("imgcontent", ALB.getImgcontent());
				c.put("CreateTime", ALB.getCreateTime());
				DaHeApplication.getInstance().getDb().insert("tuji", null, c);
			}
		}
	}

	/**
	 * Rebuilds AtlasListBean items from every tuji row. Each bean gets the single stored cover URL
	 * through the String setter.
	 */
	public static ArrayList<AtlasListBean> getTuji() {
		ArrayList<AtlasListBean> list = null;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT * FROM tuji", null);
			if (c != null) {
				list = new ArrayList<AtlasListBean>();
				c.moveToFirst();
				while (!c.isAfterLast()) {
					AtlasListBean alb = new AtlasListBean();
					alb.setAlbumId(c.getString(c.getColumnIndex("albumId")));// 图集id
					alb.setAlbumTitle(c.getString(c.getColumnIndex("albumTitle")));// 图集标题
					alb.setAlbumexplain(c.getString(c.getColumnIndex("albumexplain")));// 图集介绍
					alb.setCoverImageId(c.getString(c.getColumnIndex("CoverImageId")));// 封面id
					alb.setCoverImageUrl(c.getString(c.getColumnIndex("CoverImageUrl")));// 封面url
					alb.setImgcontent(c.getString(c.getColumnIndex("imgcontent")));// 图片id
					alb.setCreateTime(c.getString((c.getColumnIndex("CreateTime"))));//图集时间
					list.add(alb);
					c.moveToNext();
				}
			}
			c.close();
		}
		return list;
	}


	/**
	 * Removes one channel, matched by both parent id and type id, and leaves the parent's other
	 * channels in place.
	 */
	public static void deletelabelTypeByID(int pSuperid,int pTypeID) {
		synchronized (DaHeApplication.getInstance().getDb()) {
			DaHeApplication
					.getInstance()
					.getDb()
					.execSQL("DELETE  FROM labeltype WHERE superclass_id =" + pSuperid + " And typeid = " + pTypeID);
		}
	}
	
	/**
	 * 删除频道表数据
	 * @param pSuperid 根据上级id删除
	 */
	public static void deleterlabelType(int pSuperid) {
		// Removes every channel row of the parent. The insert methods call this when isDelete is
		// set, so their list fully replaces the old set.
		synchronized (DaHeApplication.getInstance().getDb()) {
			DaHeApplication
					.getInstance()
					.getDb()
					.execSQL("DELETE  FROM labeltype WHERE superclass_id =" + pSuperid);
		}
	}

	/**
	 * Helper for insertNewsList(int) refresh: drops all cached list rows for the typeid.
	 */
	private static void deleteNews(int typeId) {
		synchronized (DaHeApplication.getInstance().getDb()) {
			DaHeApplication
			.getInstance()
			.getDb()
			.execSQL("DELETE FROM newsListTable WHERE typeid = " + typeId);
		}
	}
	/**
	 * Helper for insertNewsList(String) refresh: drops rows whose interface column equals the
	 * given string, quoted into the SQL.
	 */
	private static void deleteNews(String interfacestr) {
		synchronized (DaHeApplication.getInstance().getDb()) {
			DaHeApplication
			.getInstance()
			.getDb()
			.execSQL("DELETE FROM newsListTable WHERE interface = '" + interfacestr+"'");
		}
	}
	/**
	 * Helper for insertNewsDetail refresh: drops all detail rows whose newsId equals the argument.
	 */
	private static void deleteNewsDetail(int typeId) {
		synchronized (DaHeApplication.getInstance().getDb()) {
			DaHeApplication
					.getInstance()
					.getDb()
					.execSQL("DELETE FROM newsDetailTable WHERE newsId = " + typeId);
		}
	}
	
	/**
	 * 清空表内数据
	 * @param table
	 */
	public static void RefreshTable(String table) {
		// Deletes every row but keeps the table. The table name is joined into the SQL text, and
		// the callers here pass fixed names.
		synchronized (DaHeApplication.getInstance().getDb()) {
			DaHeApplication.getInstance().getDb()
					.execSQL("DELETE FROM " + table);
		}
	}

	/**
	 * 添加推送消息
	 * 
	 * @param context
	 * @param addTime
	 */
	public static void InsertPushMsg(String context, String addTime) {
		// The positional INSERT gives no column names, so the push table has to have exactly four
		// columns in this order: the two "0" values, then the message text, then the time.
		synchronized (DaHeApplication.getInstance().getDb()) {
			DaHeApplication.getInstance().getDb()
					.execSQL("INSERT INTO push VALUES(?, ?, ?,?)", new String[] { "0", "0", context, addTime });
		}
	}

	/**
	 * Returns true when at least one push row has this id, and false when none does or the cursor
	 * is null. The cursor is closed only when it exists.
	 */
	public static boolean GetPushMsg(String id) {
		boolean isIn = true;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT * FROM push WHERE id=?", new String[] { id });
			// Any match means present.
			if (c == null || c.getCount() == 0) {
				isIn = false;
			}
			if (c != null) {
				c.close();
			}
		}
		return isIn;
	}
	/**
	 * Always returns a non-null list, which is empty when there are no rows or the cursor is null.
	 * Only the content column is copied into each PushBean.
	 */
	public static ArrayList<PushBean> GetPushList() {
		ArrayList<PushBean> beans = null;
		synchronized (DaHeApplication.getInstance().getDb()) {
			Cursor c = DaHeApplication.getInstance().getDb()
					.rawQuery("SELECT * FROM push ", null);
			beans = new ArrayList<>();
			if(c != null){
				c.moveToFirst();
				while(!c.isAfterLast()){
					PushBean bean = new PushBean();
					bean.setContent(c.getString(c.getColumnIndex("content")));
					beans.add(bean);
					c.moveToNext();
				}
			c.close();
			}
		}
		return beans;
	}
}
