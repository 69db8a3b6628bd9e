/*
 * An interest with a name, a string id and an int status. Only the status is settable, so it can
 * be changed in place while the name and id stay fixed.
 */
package cn.priromex.module.base.find;

public class Interest implements java.io.Serializable {
    private String name;
    private int interestStatus;
    private String interestId;

    public String getName() {
        return name;
    }

    public int getInterestStatus() {
        return interestStatus;
    }

    public String getInterestId() {
        return interestId;
    }

    public void setInterestStatus(int interestStatus) {
        this.interestStatus = interestStatus;
    }
}
