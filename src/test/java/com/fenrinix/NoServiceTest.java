/*
 * Starts no server of its own and borrows AppTest's waitFor and text helpers, so it allows about
 * 20 seconds for the 网络错误 toast before failing and then checks that the date view is still empty.
 */
package com.fenrinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenrinix.activity.MainActivity;
import com.fenrinix.zhougongjiemeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** With no service answering, the home screen closes its dialog and says so. */
@RunWith(RobolectricTestRunner.class)
public class NoServiceTest {
	@Test
	public void homeToastsNetworkError() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		AppTest.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", AppTest.text(main, R.id.tv_date));
	}
}
