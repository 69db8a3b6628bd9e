/*
 * Holds a user's id, name, picture and message count as public fields.
 */
package com.fenralia.app.appfactory.model;

public class NewMessageBean {
    public int userId;
    public String userName;
    public String userPic;
    public int messageNum;
}
