/*
 * Declares one no-argument method, notice, for implementing classes to supply.
 */
package cn.priromex.module.base.find;

public interface NoticeStrategy {

	/**
	 * 各种各样的通知方法
	 */
	public void notice();
}
