/*
 * Drives the app's screens under Robolectric against StandInServer, started once for the class and
 * stopped after it. searchFromHome types into the home box and follows the started screen with
 * next, openResult taps a result row, and waitFor keeps idling the main looper until a condition
 * holds, because screen content shows only after its request finishes.
 */
package com.fenrinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrinix.activity.CollectActivity;
import com.fenrinix.activity.DreamAcitity;
import com.fenrinix.activity.MainActivity;
import com.fenrinix.activity.SearchActivity;
import com.fenrinix.utils.PreferencesUtils;
import com.fenrinix.zhougongjiemeng.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Every job, run from the screens as the app joins them, against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 1000 rounds of looper idle and a 20 ms sleep, about 20 seconds; the check runs
		// once more after the loop, so a condition met in the last round still passes.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity that the given one asked for. */
	static Activity next(Activity from) throws Exception {
		// Takes and removes the oldest intent Robolectric recorded for this activity, so each call
		// consumes one started screen; if there is none, the assertion fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The rows a list shows, its header and footer left out. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Header and footer views in these lists are added as not selectable, so isEnabled
			// skips them; with a header at 0, the first data row is adapter position 1.
			if (adapter.isEnabled(i)) {
				rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
			}
		}
		return rows;
	}

	/** The one list that the search screen shows. */
	static ListView shownList(Activity search) {
		ViewGroup frame = (ViewGroup) search.findViewById(R.id.fl_search);
		List<View> shown = new ArrayList<>();
		for (int i = 0; i < frame.getChildCount(); i++) {
			if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
				shown.add(frame.getChildAt(i));
			}
		}
		// Exactly one child of fl_search may be visible; none or two fail here.
		assertEquals(1, shown.size());
		View list = shown.get(0).findViewById(R.id.list);
		return (ListView) (list != null ? list : shown.get(0).findViewById(R.id.mlist));
	}

	static Activity searchFromHome(String q) throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		((EditText) main.findViewById(R.id.et_search)).setText(q);
		click(main, R.id.btn_search);
		Activity search = next(main);
		// Returns only after at least one result row shows, so a query that matches nothing times
		// out.
		waitFor(() -> rows(shownList(search)).size() > 0);
		return search;
	}

	static Activity openResult(Activity search, int row) throws Exception {
		ListView list = shownList(search);
		// Row counts the result list's header as position 0: in the favourites test, row 1 of the
		// 蛇 search opens 梦见蛇 and row 2 opens 梦见蛇咬人.
		list.performItemClick(null, row, 0);
		Activity dream = next(search);
		// The detail title stays empty until its reply is shown, so a non-empty title marks the
		// screen as loaded.
		waitFor(() -> text(dream, R.id.btn_title).length() > 0);
		return dream;
	}

	/**
	 * Compares the home almanac with the lunar library's values for today, which StandInServer
	 * also uses; tv_yi must equal at most the first 9 characters of yi, so a 12-character yi shows
	 * 9, and tv_ji need only be a prefix of ji.
	 */
	@Test
	public void homeShowsTodaysAlmanac() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertNotNull(ShadowDialog.getLatestDialog());
		waitFor(() -> text(main, R.id.tv_date).length() > 0);
		Date now = new Date();
		LocalDate day = LocalDate.now();
		Lunar lunar = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getLunar();
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(now), text(main, R.id.tv_date));
		assertEquals(lunar.toString(), text(main, R.id.tv_nongli));
		String yi = String.join(" ", lunar.getDayYi());
		assertEquals(yi.substring(0, Math.min(9, yi.length())), text(main, R.id.tv_yi));
		assertTrue(String.join(" ", lunar.getDayJi()).startsWith(text(main, R.id.tv_ji)));
		assertEquals(String.join(" ", lunar.getDayXiongSha()), text(main, R.id.tv_jixiong));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void sideMenuTogglesSwipesAndFinishes() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// After attachToActivity the SlidingMenu replaces the layout as the content frame's first
		// child, so swipes are sent to it.
		View menu = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		View collect = main.findViewById(R.id.tv_collect);
		assertFalse(collect.isShown());
		click(main, R.id.iv_right_btn);
		assertTrue(collect.isShown());
		assertEquals("梦境收藏", text(main, R.id.tv_collect));
		swipe(menu, 100, 300); // to the right closes a right-side menu
		assertFalse(collect.isShown());
		// A leftward drag opens a right-side menu; on release it stays open only if more than half
		// the menu width is showing.
		swipe(menu, 300, 50);
		assertTrue(collect.isShown());
		click(main, R.id.finish);
		assertTrue(main.isFinishing());
	}

	/**
	 * Down, two moves and up, 10 ms apart, all at y 100, so the drag is purely horizontal, which
	 * the menu requires before it counts the moves as a drag.
	 */
	static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void homeSearchListsMatchingDreams() throws Exception {
		Activity search = searchFromHome("蛇");
		assertEquals(Arrays.asList("梦见蛇", "梦见蛇咬人"), rows(shownList(search)));

		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		click(main, R.id.btn_search);
		assertEquals("输入梦境才能搜索哦", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void categoryTileListsKeywordsAndSearchesTheTappedOne() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		View tile = main.findViewById(R.id.iv_two);
		// Pressing the tile sets a color filter and lifting clears it; the click runs after the
		// up, hence the idle before reading the started intent.
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertNotNull(((ImageView) tile).getColorFilter());
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 1, 1, 0));
		assertNull(((ImageView) tile).getColorFilter());
		shadowOf(Looper.getMainLooper()).idle();
		Activity search = next(main);
		ListView keywords = shownList(search);
		assertEquals(Arrays.asList("蛇", "狗", "鱼"), rows(keywords));
		// Position 1 picks 狗, so this keyword list has no header before 蛇, unlike the result list.
		keywords.performItemClick(null, 1, 1);
		waitFor(() -> rows(shownList(search)).equals(Arrays.asList("梦见狗")));
		assertEquals("梦见狗", text(openResult(search, 1), R.id.btn_title));

		click(search, R.id.iv_search_selector);
		((EditText) search.findViewById(R.id.et_search_two)).setText("鱼");
		click(search, R.id.btn_search_two);
		waitFor(() -> rows(shownList(search)).equals(Arrays.asList("梦见鱼")));
	}

	@Test
	public void resultOpensDetailOneEntryPerLine() throws Exception {
		Activity dream = openResult(searchFromHome("狗"), 1);
		assertEquals("梦见狗", text(dream, R.id.btn_title));
		assertEquals("梦见狗叫，将有客人来访。\n梦见被狗咬，与朋友有误会。", text(dream, R.id.tv_text));

		// Id 999 matches no dream, so the reply carries a null result: the screen toasts, closes
		// its dialog and leaves the title empty.
		Activity unknown = Robolectric.buildActivity(DreamAcitity.class,
				new Intent().putExtra("id", "999")).setup().get();
		waitFor(() -> "输入数据有误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", text(unknown, R.id.btn_title));
	}

	@Test
	public void favouriteIsAddedAndRemovedLeavingTheOthers() throws Exception {
		Activity search = searchFromHome("蛇");
		Activity snake = openResult(search, 1);
		assertEquals(View.VISIBLE, snake.findViewById(R.id.btn_add).getVisibility());
		// Two adds in order build "|梦见蛇|梦见蛇咬人|", with each title wrapped in bars.
		click(snake, R.id.btn_add);
		click(openResult(search, 2), R.id.btn_add);
		assertEquals("|梦见蛇|梦见蛇咬人|", PreferencesUtils.getString(snake, "favorite", "|"));

		Activity again = openResult(search, 1);
		assertEquals(View.VISIBLE, again.findViewById(R.id.btn_addmiss).getVisibility());
		// Removing 梦见蛇 cuts only its own part and keeps the other title between bars.
		click(again, R.id.btn_addmiss);
		assertEquals("|梦见蛇咬人|", PreferencesUtils.getString(snake, "favorite", "|"));
		assertEquals(View.VISIBLE, openResult(search, 1).findViewById(R.id.btn_add).getVisibility());
		assertEquals(View.VISIBLE, openResult(search, 2).findViewById(R.id.btn_addmiss).getVisibility());
	}

	@Test
	public void favouritesScreenListsAndSearchesSavedTitles() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// iv_eight opens the favourites screen; with nothing saved, the default "|" yields no
		// titles and so no rows.
		click(main, R.id.iv_eight);
		ViewGroup empty = (ViewGroup) next(main).findViewById(R.id.ll_list);
		assertEquals(0, empty.getChildCount());

		PreferencesUtils.putString(main, "favorite", "|梦见鱼|梦见花|");
		click(main, R.id.tv_collect);
		Activity collect = next(main);
		ViewGroup list = (ViewGroup) collect.findViewById(R.id.ll_list);
		assertEquals(2, list.getChildCount());
		assertEquals("梦见花", ((TextView) list.getChildAt(1)).getText().toString());
		list.getChildAt(1).performClick();
		Activity search = next(collect);
		assertEquals(SearchActivity.class, search.getClass());
		waitFor(() -> rows(shownList(search)).equals(Arrays.asList("梦见花")));
		click(collect, R.id.onback);
		assertTrue(collect.isFinishing());
	}

	@Test
	public void searchBarSearchesAgain() throws Exception {
		Activity search = searchFromHome("蛇");
		// The second search bar starts hidden, opens on the selector and hides again after a
		// search that succeeds; an empty query only toasts.
		assertEquals(View.GONE, search.findViewById(R.id.ll_search).getVisibility());
		click(search, R.id.iv_search_selector);
		assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search).getVisibility());
		click(search, R.id.btn_search_two);
		assertEquals("输入梦境才能搜索哦", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.et_search_two)).setText("树");
		click(search, R.id.btn_search_two);
		waitFor(() -> rows(shownList(search)).equals(Arrays.asList("梦见大树")));
		assertEquals(View.GONE, search.findViewById(R.id.ll_search).getVisibility());
		click(search, R.id.onback);
		assertTrue(search.isFinishing());

		// after a rotation the list keeps its query and the bar still searches
		SearchActivity rotated = Robolectric.buildActivity(SearchActivity.class,
				new Intent().putExtra("q", "蛇")).setup().recreate().get();
		// recreate destroyed and rebuilt the activity, so this waits on the new instance for the
		// two 蛇 rows from the kept q.
		waitFor(() -> rows(shownList(rotated)).size() == 2);
		((EditText) rotated.findViewById(R.id.et_search_two)).setText("树");
		click(rotated, R.id.btn_search_two);
		waitFor(() -> rows(shownList(rotated)).equals(Arrays.asList("梦见大树")));
	}

	@Test
	public void resultsListRefreshesAndLoadsMore() throws Exception {
		Activity search = searchFromHome("蛇");
		ListView list = shownList(search);
		ViewGroup header = (ViewGroup) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
		TextView hint = (TextView) header.getChildAt(0);
		String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
		assertEquals(time, ((TextView) header.getChildAt(1)).getText().toString());

		// The down at y 10 and moves at 50 to 400 make steps of 40 px and then 50 px; divided by
		// 1.8 and truncated, they grow the header by 22 + 7 × 27 = 211 px, which must pass the
		// refresh height for the release to start a refresh.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 50; y <= 400; y += 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 400, 0));
		assertEquals("正在刷新...", hint.getText().toString());
		// The hint reads 正在刷新... until stopRefresh is called, so this waits for the reload to
		// finish.
		waitFor(() -> "下拉刷新".equals(hint.getText().toString()));
		assertEquals(Arrays.asList("梦见蛇", "梦见蛇咬人"), rows(list));

		// The last adapter item is the footer, which must read 查看更多 again right after its click.
		TextView footer = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		assertEquals("查看更多", footer.getText().toString());
	}

	@Test
	public void failedRepliesAreToasted() throws Exception {
		// 飞机 matches no title, so the reply's result is null, which the screen toasts as 输入数据有误.
		Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("q", "飞机")).setup();
		waitFor(() -> "输入数据有误".equals(ShadowToast.getTextOfLatestToast()));
		// StandInServer drops an empty q when it parses the query, so the reply carries error code
		// 10001 and no result, which the screen toasts as 解析错误.
		Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("q", "")).setup();
		waitFor(() -> "解析错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
