/*
 * Tests the search screen, reached in setUp by choosing the search item from MainActivity's
 * options menu and building MenuSearch from the intent it started. find types text, presses the
 * search button and reads the result rows back from the list adapter; tap clicks a row and returns
 * the key handed to ViewActivity. The tests check case-insensitive matching across sections, that
 * an empty query lists every page, and that each listed page has a raw resource.
 */
package com.obtavik.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuSearchTest {

	private MenuSearch search;
	private ListView results;

	@Before
	public void setUp() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(R.id.menu_search));
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(MenuSearch.class.getName(), started.getComponent().getClassName());

		search = Robolectric.buildActivity(MenuSearch.class, started).setup().get();
		results = (ListView) search.findViewById(R.id.lstSearch);
	}

	private List<String> find(String text) {
		((EditText) search.findViewById(R.id.editSearch)).setText(text);
		search.findViewById(R.id.btnSearch).performClick();
		ListAdapter adapter = results.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add((String) adapter.getItem(i));
		}
		return rows;
	}

	/** Taps a result row as shown and returns the key that ViewActivity is started with. */
	private String tap(int position) {
		// The row view is built by the adapter and passed with the click, so the listener receives
		// the row as displayed rather than null.
		results.performItemClick(results.getAdapter().getView(position, null, results), position, position);
		Intent started = shadowOf(search).getNextStartedActivity();
		assertEquals(ViewActivity.class.getName(), started.getComponent().getClassName());
		return started.getStringExtra("defStrID");
	}

	@Test
	public void findsRowsAcrossSectionsIgnoringCaseAndOpensThem() {
		// "3.1.7. Letters" is a sub-menu row with no page of its own, so it is no hit.
		List<String> found = find("LETTERS");
		assertEquals(Arrays.asList("1.3.9. Silent letters", "3.1.7.1. Formal letters",
				"3.1.7.2. Personal letters"), found);

		assertEquals("1_3_9", tap(0));
		assertEquals("3_1_7_2", tap(2));
	}

	@Test
	public void emptyTextListsEveryPage() {
		List<String> found = find("");
		assertEquals(56, found.size());
		for (int i = 0; i < found.size(); i++) {
			String page = "page" + tap(i);
			// Each hit's key must name an existing raw resource page<key>; getIdentifier returns 0
			// when none exists, and the page name serves as the failure message.
			assertNotEquals(page, 0, search.getResources().getIdentifier(page, "raw", search.getPackageName()));
		}
	}

	@Test
	public void backFinishes() {
		search.findViewById(R.id.btnBack).performClick();
		assertTrue(search.isFinishing());
	}
}
