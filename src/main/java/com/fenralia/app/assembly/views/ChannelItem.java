package com.fenralia.app.assembly.views;

/** One channel in the channel editor: its id and name, its place, whether the user shows it, its kind and group. */
public class ChannelItem {
    public int id;
    public String name;
    public int orderId;
    public int selected;
    public int type;
    public String tag_name;

    public ChannelItem() {
    }

    public ChannelItem(int id, String name, int orderId, int selected, int type, String tagName) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
        this.type = type;
        this.tag_name = tagName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSelected() {
        return selected;
    }

    public String getTag_name() {
        return tag_name;
    }

    /** The channel's navigation kind (its snavigate_type: 0 ordinary, else a city or trade channel). */
    public int getSnavigate_type() {
        return type;
    }

    public void setSnavigate_type(int type) {
        this.type = type;
    }
}
