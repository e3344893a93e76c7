/*
 * Robolectric tests for the main screen: setUp builds MainActivity through its full lifecycle and
 * keeps its ViewPager, and each test moves to a section with showPage before reading the TabHost
 * and lists there. They check the three section titles, each list's row count and last row against
 * its string array, the tab title colours after a tab click, and which screen and key a row click
 * starts.
 */
package com.obtavik.handbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ViewPager pager;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		pager = (ViewPager) activity.findViewById(R.id.pager);
	}

	/** Swipes to the page and returns its TabHost, whose id is the page's section number. */
	private TabHost showPage(int section) {
		// Sections count from 1 and pager positions from 0, so section 2 is item 1.
		pager.setCurrentItem(section - 1, false);
		// Idling the main looper lets work posted by the page change run before the TabHost is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return (TabHost) activity.findViewById(section);
	}

	@Test
	public void showsThreeSectionsWithTheirLists() {
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(activity.getString(R.string.head_phonetics), pager.getAdapter().getPageTitle(0));
		assertEquals(activity.getString(R.string.head_syntax), pager.getAdapter().getPageTitle(1));
		assertEquals(activity.getString(R.string.head_culture), pager.getAdapter().getPageTitle(2));

		// Row i holds the array ids for section i+1 in lister order; syntax and culture have only
		// two lists, so the inner loop never reaches lister3 for them.
		int[][] arrays = { { R.array.phonetics1, R.array.phonetics2, R.array.phonetics3 },
				{ R.array.syntax1, R.array.syntax2 }, { R.array.culture1, R.array.culture2 } };
		int[] listers = { R.id.lister1, R.id.lister2, R.id.lister3 };
		for (int section = 1; section <= 3; section++) {
			TabHost tabHost = showPage(section);
			for (int list = 0; list < arrays[section - 1].length; list++) {
				ListView lv = (ListView) tabHost.findViewById(listers[list]);
				String[] rows = activity.getResources().getStringArray(arrays[section - 1][list]);
				assertEquals(rows.length, lv.getAdapter().getCount());
				assertEquals(rows[rows.length - 1], lv.getAdapter().getItem(rows.length - 1));
			}
			int lister3 = tabHost.findViewById(R.id.lister3).getVisibility();
			// Only phonetics uses the third list; in the other sections it stays in the layout but
			// is invisible.
			assertEquals(section == 1 ? View.VISIBLE : View.INVISIBLE, lister3);
		}
	}

	@Test
	public void selectedTabTakesTheSelectedColour() {
		TabHost tabHost = showPage(2);
		tabHost.getTabWidget().getChildAt(1).performClick();

		assertEquals(1, tabHost.getCurrentTab());
		assertEquals(activity.getColor(R.color.nonselectcolor), titleColour(tabHost, 0));
		assertEquals(activity.getColor(R.color.selectcolor), titleColour(tabHost, 1));
	}

	private int titleColour(TabHost tabHost, int tab) {
		View indicator = tabHost.getTabWidget().getChildAt(tab);
		return ((TextView) indicator.findViewById(android.R.id.title)).getCurrentTextColor();
	}

	@Test
	public void rowsOpenPagesOrSubMenus() {
		assertOpens(1, R.id.lister1, 1, ViewActivity.class, "1_1_2");
		assertOpens(1, R.id.lister3, 1, SubMenuActivity.class, "1_3_2");
		// Keys are section, list and 1-based row joined by underscores, so position 10 in the
		// first syntax list gives 2_1_11.
		assertOpens(2, R.id.lister1, 10, SubMenuActivity.class, "2_1_11");
		assertOpens(3, R.id.lister2, 0, ViewActivity.class, "3_2_1");
	}

	private void assertOpens(int section, int lister, int position, Class<?> screen, String key) {
		ListView lv = (ListView) showPage(section).findViewById(lister);
		lv.performItemClick(null, position, position);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertEquals(key, started.getStringExtra("defStrID"));
	}
}
