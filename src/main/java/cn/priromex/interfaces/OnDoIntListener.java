/*
 * Single-method callback that hands an int position to its implementer.
 */
package cn.priromex.interfaces;

public interface OnDoIntListener {
    void doSomething(int position);
}
