/*
 * Stores, deletes and loads the chosen LBSItem through xUtils DbUtils, opening DbUtils for the
 * given context on each call. All three methods synchronize on the class, so they run one at a
 * time. Exceptions are printed, and a lookup that throws returns null.
 */
package com.fenralia.app.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.fenralia.app.reslib.model.LBSItem;

public class LBSUtils {

	private LBSUtils() {

	};

	public static synchronized void addOrUpdateChoosedLBSItemData(Context context,
			LBSItem data) {
		final DbUtils db = DbUtils.create(context);
		try {

			db.saveOrUpdate(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized void deleteChoosedLBSItemData(Context context,
			String accountid) {
		final DbUtils db = DbUtils.create(context);
		try {
			db.deleteById(LBSItem.class, accountid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized LBSItem getChoosedLBSItemData(
			Context context, String id) {
		final DbUtils db = DbUtils.create(context);
		try {
			return db.findById(LBSItem.class, id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

}
