/*
 * Holds the single and multiple selection-mode constants and returns a cloned array of both, so
 * callers can't alter the shared one.
 */
package com.daimajia.swipe.c;

/**
 * 选择状态，有多选和单选
 */
public final class a_2 {

	protected a_2(){	}
	
	/**单项选择**/
	public static final int Single = 1;
	/**多项选择**/
	public static final int Multiple=2;

	private static final int[] VALUES = {Single, Multiple};

	/**
	 * 返回所有选择状态的副本
	 */
	public static int[] values() {
		return VALUES.clone();
	}
}
