package com.fenralia.app.editcolumn;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenralia.app.assembly.views.ChannelItem;
import com.fenralia.app.model.news.CatalogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of each navigation (catalog id) the user shows (selected 1, in their order) and does not show
 * (selected 0), kept in the channel database. setData puts the server's channels in when none are kept yet:
 * kind 3 is not shown at first.
 */
public class ChannelManage {
    private static ChannelManage manage;
    private final SQLHelper helper;

    private ChannelManage(SQLHelper helper) {
        this.helper = helper;
    }

    public static synchronized ChannelManage getManage(SQLHelper helper) {
        if (manage == null || manage.helper != helper) manage = new ChannelManage(helper);
        return manage;
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    public void deleteAllChannel(String catalogId) {
        db().delete(SQLHelper.TABLE_CHANNEL, "catalog_id = ?", new String[]{String.valueOf(catalogId)});
    }

    public void deleteOtherChannel() {
        db().delete(SQLHelper.TABLE_CHANNEL, "selected = 0", null);
    }

    private List<Integer> column(String catalogId, String column) {
        List<Integer> out = new ArrayList<>();
        try (Cursor c = db().query(SQLHelper.TABLE_CHANNEL, new String[]{column}, "catalog_id = ?",
                new String[]{String.valueOf(catalogId)}, null, null, "selected DESC, orderId")) {
            while (c.moveToNext()) out.add(c.getInt(0));
        }
        return out;
    }

    public List<Integer> getSaveOldID(String catalogId) {
        return column(catalogId, "id");
    }

    public List<Integer> getSaveOldType(String catalogId) {
        return column(catalogId, "type");
    }

    public void setData(List<CatalogItem> items, String catalogId) {
        if (items == null || !getSaveOldID(catalogId).isEmpty()) return;
        List<ChannelItem> user = new ArrayList<>(), other = new ArrayList<>();
        for (CatalogItem item : items) {
            boolean shown = item.getSnavigate_type() != 3;
            List<ChannelItem> list = shown ? user : other;
            list.add(new ChannelItem(Integer.parseInt(item.getCatid()), item.getCatname(), list.size(), shown ? 1 : 0,
                    item.getSnavigate_type(), item.getTag_name()));
        }
        saveUserChannel(user, catalogId);
        saveOtherChannel(other, catalogId);
    }

    private List<ChannelItem> channels(String catalogId, int selected) {
        List<ChannelItem> out = new ArrayList<>();
        try (Cursor c = db().query(SQLHelper.TABLE_CHANNEL, new String[]{"id", "name", "orderId", "selected", "type", "tag_name"},
                "catalog_id = ? AND selected = ?", new String[]{String.valueOf(catalogId), String.valueOf(selected)},
                null, null, "orderId")) {
            while (c.moveToNext()) {
                out.add(new ChannelItem(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getInt(4), c.getString(5)));
            }
        }
        return out;
    }

    public List<ChannelItem> getUserChannel(String catalogId) {
        return channels(catalogId, 1);
    }

    public List<ChannelItem> getOtherChannel(String catalogId) {
        return channels(catalogId, 0);
    }

    private void save(List<ChannelItem> list, String catalogId, int selected) {
        for (int i = 0; list != null && i < list.size(); i++) {
            ChannelItem item = list.get(i);
            ContentValues v = new ContentValues();
            v.put("catalog_id", String.valueOf(catalogId));
            v.put("id", item.getId());
            v.put("name", item.getName());
            v.put("orderId", i);
            v.put("selected", selected);
            v.put("type", item.type);
            v.put("tag_name", item.getTag_name());
            db().insert(SQLHelper.TABLE_CHANNEL, null, v);
        }
    }

    public void saveUserChannel(List<ChannelItem> list, String catalogId) {
        save(list, catalogId, 1);
    }

    public void saveOtherChannel(List<ChannelItem> list, String catalogId) {
        save(list, catalogId, 0);
    }

    public void updateUserChannel(ChannelItem item) {
        ContentValues v = new ContentValues();
        v.put("name", item.getName());
        db().update(SQLHelper.TABLE_CHANNEL, v, "id = ? AND selected = 1", new String[]{String.valueOf(item.getId())});
    }
}
