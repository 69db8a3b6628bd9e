/*
 * Checked exception with an optional detail message passed to Exception.
 */
package cn.priromex.module.news.citylist.widget;

public class ContactItemException extends Exception {
    public ContactItemException() {
    }

    public ContactItemException(String detailMessage) {
        super(detailMessage);
    }
}
