/*
 * Holds one desc string, which stays null unless setDesc is called.
 */
package cn.priromex.view.event;

public class ReporterEvent {
    String  desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
