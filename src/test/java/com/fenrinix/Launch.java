/*
 * Starts StandInServer and the home screen, then polls the main looper up to 500 times with 20 ms
 * sleeps, about 10 seconds, until the date view has text. It asserts nothing: it prints the five
 * fields whether they are filled or still empty, then stops the server.
 */
package com.fenrinix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fenrinix.activity.MainActivity;
import com.fenrinix.zhougongjiemeng.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: runs the stand-in service and the home screen, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		HttpServer server = StandInServer.start();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		TextView date = (TextView) main.findViewById(R.id.tv_date);
		for (int i = 0; i < 500 && date.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Labels pair with ids by index.
		String[] labels = { "日期", "农历", "宜", "忌", "凶神" };
		int[] ids = { R.id.tv_date, R.id.tv_nongli, R.id.tv_yi, R.id.tv_ji, R.id.tv_jixiong };
		for (int i = 0; i < ids.length; i++) {
			System.out.println(labels[i] + ": " + ((TextView) main.findViewById(ids[i])).getText());
		}
		server.stop(0);
	}
}
