/*
 * Serializable base holding a user id and a follow status. The status can be changed in place,
 * while the id is only readable.
 */
package cn.priromex.module.base.basis;

public class BaseSubEntity implements java.io.Serializable {
    private int followStatus;
    private String userId;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getUserId() {
        return userId;
    }
}
