/*
 * Declares a single updateUI callback for implementers to refresh their views.
 */
package cn.priromex.module.base;

public interface UniformAdapter {

	void updateUI();
}
