/*
 * Runnable that, when run, passes code 14002 and fields of the held a.d to a.d.access$1500.
 */
package com.baidu.trace.c;

final class c implements Runnable {

	private a.d a_4;

	c(a.d manager) {
		this.a_4 = manager;
	}

	@Override
	public final void run() {
		a.d.access$1500(a_4.a_4, a_4.f, 14002, "网络不可用", a_4.b, a_4.g);
	}

}
