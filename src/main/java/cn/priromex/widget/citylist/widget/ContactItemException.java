/*
 * Checked exception type for the city list widget, with an optional message.
 */
package cn.priromex.widget.citylist.widget;

public class ContactItemException extends Exception {

    public ContactItemException() {
        super();
    }

    public ContactItemException(String msg) {
        super(msg);
    }
}
