/*
 * Holds the user record returned on login: the id, login and display names, current and default
 * avatar, the sign and user_sig strings, and the audit state, role and user state as ints. All
 * fields have plain getters and setters with no checks. Nothing here picks between the two avatars
 * or interprets the numeric states.
 */
package cn.priromex.view.video.model;

public class UserLandingrReturnModel {

    /**
     * A String, the same type used for user_id in the short-video models.
     */
    private String user_id;
    private String sign;
    private String user_head;
    /**
     * Kept apart from user_head; this class does not fall back to it when user_head is null or
     * empty.
     */
    private String default_head;//默认头像
    private String user_login_name;
    private String user_sig;
    /**
     * Like user_roles and user_state, stored as any int, with no values defined in this class.
     */
    private int audit_state;//状态
    private String user_name;
    private int user_roles;//权限角色
    private int user_state;

    public String getUser_login_name() {
        return user_login_name;
    }

    public void setUser_login_name(String user_login_name) {
        this.user_login_name = user_login_name;
    }

    public String getDefault_head() {
        return default_head;
    }

    public void setDefault_head(String default_head) {
        this.default_head = default_head;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_roles() {
        return user_roles;
    }

    public void setUser_roles(int user_roles) {
        this.user_roles = user_roles;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getUser_state() {
        return user_state;
    }

    public void setUser_state(int user_state) {
        this.user_state = user_state;
    }
}
