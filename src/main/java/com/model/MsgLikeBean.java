/*
 * Like-type message record that reuses MsgFocusBean's user type and holds its question as a full
 * NewMsgBean.
 */
package com.model;

public class MsgLikeBean {
    
    public String addTime;
    public int actiontype;
    public NewMsgBean question;
    public MsgFocusBean.UserDtoBean userDto;
    
    
}
