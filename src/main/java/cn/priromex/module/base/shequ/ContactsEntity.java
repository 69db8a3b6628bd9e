/*
 * Extends BaseSubEntity, so it inherits the user id and the settable follow status. It adds a
 * slogan, an icon URL, a nickname and an int mType, none of which has a setter.
 */
package cn.priromex.module.base.shequ;

public class ContactsEntity extends cn.priromex.module.base.basis.BaseSubEntity {
    private String slogan;
    private String iconUrl;
    private int mType;
    private String nickname;

    public String getSlogan() {
        return slogan;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getmType() {
        return mType;
    }

    public String getNickname() {
        return nickname;
    }
}
