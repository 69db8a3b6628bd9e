/*
 * Has no fields, so instances differ from others only by type.
 */
package cn.priromex.view.event;

public class LoginSuccessEvent {
}
