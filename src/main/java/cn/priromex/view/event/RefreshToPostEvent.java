/*
 * Declares no fields, so instances carry no data beyond their type.
 */
package cn.priromex.view.event;

public class RefreshToPostEvent {
}
