/*
 * Implemented by types that answer a back press with a boolean result.
 */
package cn.priromex.interfaces;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
