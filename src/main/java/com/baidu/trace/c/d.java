/*
 * Runnable that, when run, sends the buffer's text to a.d.access$1600 if it is non-empty.
 * Otherwise it passes code 14001 to a.d.access$1500. Both calls take fields of the held a.d.
 */
package com.baidu.trace.c;

import android.text.TextUtils;

final class d implements Runnable {
	
	private a.d b;
	
	private StringBuffer a_4;
	
	d(a.d manager, StringBuffer buffer) {
		this.b = manager;
		this.a_4 = buffer;
	}

	@Override
	public final void run() {
		// The buffer is read at run time, so anything appended before the task runs is included.
		if (!TextUtils.isEmpty(a_4.toString())) {
			a.d.access$1600(b.a_4, b.f, a_4.toString(), b.b, b.g);
		} else {
			a.d.access$1500(b.a_4, b.f, 14001, "请求失败", b.b, b.g);
		}
	}

}
