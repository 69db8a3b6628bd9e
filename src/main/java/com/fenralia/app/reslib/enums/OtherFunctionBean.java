/*
 * Reads the "other_function" JSON object into int switches and two channel sets using the org.json
 * opt getters, so a missing key or a value that is not a number becomes 0 instead of an error.
 * OtherFunctionBean.parse fills the top-level switches. It hands the "login" and "share"
 * sub-objects to Channels.parse and copies feedback's "login" into the Feedback object created
 * with the bean. Each parse call builds new objects.
 */
package com.fenralia.app.reslib.enums;

import org.json.JSONObject;

/**
 * The switches of the server configuration's "other_function" block: sign-in and share channels, likes,
 * anonymous comments, phone binding, channel editing, chat follow.
 */
public class OtherFunctionBean {
    /** Which channels are on (1) for sign-in or share. */
    public static class Channels {
        private int qq, wechat, weibo, password;

        /**
         * A null object, which optJSONObject returns for a missing key or one that is not an
         * object, gives a Channels with every channel 0.
         */
        static Channels parse(JSONObject o) {
            Channels c = new Channels();
            if (o != null) {
                c.qq = o.optInt("qq");
                c.wechat = o.optInt("wechat");
                c.weibo = o.optInt("weibo");
                c.password = o.optInt("password");
            }
            return c;
        }

        public int getQq() {
            return qq;
        }

        public int getWechat() {
            return wechat;
        }

        public int getWeibo() {
            return weibo;
        }

        public int getPassword() {
            return password;
        }
    }

    /** The feedback switches: login 1 when only a signed-in user may send feedback. */
    public static class Feedback {
        public int login;
    }

    public int support;
    private Feedback feedback = new Feedback();
    public int attention_im;
    private int anonymous_comment;
    private int bind_mobile;
    private int navigate_edit;
    private Channels login = new Channels();
    private Channels share = new Channels();

    public static OtherFunctionBean parse(JSONObject o) {
        OtherFunctionBean b = new OtherFunctionBean();
        // With no block, every switch stays 0 and login, share and feedback keep their empty
        // defaults, so their getters never return null.
        if (o == null) return b;
        b.support = o.optInt("support");
        b.attention_im = o.optInt("attention_im");
        b.anonymous_comment = o.optInt("anonymous_comment");
        b.bind_mobile = o.optInt("bind_mobile");
        b.navigate_edit = o.optInt("navigate_edit");
        b.login = Channels.parse(o.optJSONObject("login"));
        b.share = Channels.parse(o.optJSONObject("share"));
        JSONObject f = o.optJSONObject("feedback");
        // Without a "feedback" object, its login stays 0.
        if (f != null) b.feedback.login = f.optInt("login");
        return b;
    }

    public int getSupport() {
        return support;
    }

    public int getAnonymous_comment() {
        return anonymous_comment;
    }

    public int getBind_mobile() {
        return bind_mobile;
    }

    public int getNavigate_edit() {
        return navigate_edit;
    }

    public Channels getLogin() {
        return login;
    }

    public Channels getShare() {
        return share;
    }

    public Feedback getFeedback() {
        return feedback;
    }
}
