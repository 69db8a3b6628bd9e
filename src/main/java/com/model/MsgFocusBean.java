/*
 * Plain data holder for a follow-type message: when it was added, an action type code, a loosely
 * typed question and the user who acted, with that user's profile fields in the nested
 * UserDtoBean.
 */
package com.model;

public class MsgFocusBean {
    
    public String addTime;
    public Object question;
    public UserDtoBean userDto;
    public int actiontype;
    
    public static class UserDtoBean {
        
        /**
         * Typed as Object, so its shape is not fixed by this class; the same holds for sex and
         * userIntroduction.
         */
        public Object numMap;
        public boolean attend;
        public Object sex;
        public String userId;
        public Object userIntroduction;
        public String userName;
        public String userPic;
    }
}
