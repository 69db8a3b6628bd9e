/*
 * Holds a message count together with a user's id, name and picture.
 */
package com.fenralia.app.msg;

public class NewMessageBean {
    public int messageNum;
    public int userId;
    public String userName;
    public String userPic;
}
