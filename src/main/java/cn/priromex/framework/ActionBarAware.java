/*
 * An empty interface with no methods, usable only as a type tag.
 */
package cn.priromex.framework;

public interface ActionBarAware {
}
