/*
 * Tests the page viewer by starting ViewActivity with a defStrID key and inspecting its WebView,
 * its prev and next buttons and the fields prevItem and nextItem. The shown HTML is the raw head
 * resource, then raw page<key>, then fixed closing tags. Neighbours follow the raw pages in order,
 * descending into sub-pages, and pressing prev or next starts a new ViewActivity with that key and
 * finishes the current one.
 */
package com.obtavik.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {

	private ViewActivity start(String key) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class);
		intent.putExtra("defStrID", key);
		return Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
	}

	private String raw(ViewActivity activity, String name) {
		return ViewActivity.readRawTextFile(activity,
				activity.getResources().getIdentifier(name, "raw", activity.getPackageName()));
	}

	private int visibility(ViewActivity activity, int button) {
		return activity.findViewById(button).getVisibility();
	}

	@Test
	public void showsHeadThenPageThenClosingTags() {
		ViewActivity activity = start("2_1_4");
		WebView webView = (WebView) activity.findViewById(R.id.webView);

		// Robolectric records what was handed to loadDataWithBaseURL, so the markup can be
		// compared without rendering it.
		String shown = shadowOf(webView).getLastLoadDataWithBaseURL().data;
		assertEquals(raw(activity, "head") + raw(activity, "page2_1_4") + "</body></html>", shown);
		assertTrue(shown.matches("(?s)<html>.*<body>\\s*<h2>Adverbials</h2>.*</body></html>"));
	}

	@Test
	public void prevAndNextFollowTheRawPages() {
		ViewActivity first = start("1_3_1");
		assertEquals(View.INVISIBLE, visibility(first, R.id.btnPrev));
		// The first page of phonetics list 3 has no previous page, and its next is the first
		// sub-page of 1_3_2, because 1_3_2 itself opens a sub-menu.
		assertEquals("1_3_2_1", first.nextItem);

		ViewActivity subPage = start("1_3_2_2");
		assertEquals("1_3_2_1", subPage.prevItem);
		assertEquals("1_3_3_1", subPage.nextItem);

		ViewActivity firstSubPage = start("1_3_3_1");
		assertEquals(View.VISIBLE, visibility(firstSubPage, R.id.btnPrev));
		assertEquals("1_3_2_1", firstSubPage.prevItem);

		assertEquals("1_3_8_1", start("1_3_9").prevItem);

		// 1_1_2 is the last page in order even though it sits in section 1, so it shows prev but
		// hides next.
		ViewActivity last = start("1_1_2");
		assertEquals(View.VISIBLE, visibility(last, R.id.btnPrev));
		assertEquals(View.INVISIBLE, visibility(last, R.id.btnNext));
	}

	@Test
	public void prevAndNextReplaceThePage() {
		ViewActivity activity = start("1_3_2_2");
		activity.findViewById(R.id.btnNext).performClick();
		assertOpened(activity, "1_3_3_1");

		activity = start("1_3_2_2");
		activity.findViewById(R.id.btnPrev).performClick();
		assertOpened(activity, "1_3_2_1");
	}

	private void assertOpened(ViewActivity activity, String key) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(key, started.getStringExtra("defStrID"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void contentsFinishes() {
		ViewActivity activity = start("3_2_2");
		activity.findViewById(R.id.btnContents).performClick();
		assertTrue(activity.isFinishing());
	}
}
