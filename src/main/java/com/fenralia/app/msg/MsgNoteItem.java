package com.fenralia.app.msg;

/** A notification to the user: its id, title, text, when it was sent, whether it was read; toggle: shown whole. */
public class MsgNoteItem {
    public String msg_id;
    public String user_id;
    public String message_title;
    public String message_content;
    public String create_time_format;
    public int is_read;
    public transient boolean toggle;
}
