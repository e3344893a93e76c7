/*
 * Walks the About path end to end: the options menu's about item starts MenuAbout, that screen is
 * built from the very intent MainActivity produced and shows the about_text string, and its back
 * button finishes it.
 */
package com.obtavik.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuAboutTest {

	@Test
	public void aboutItemShowsTheAboutTextAndBackFinishes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// RoboMenu lets onCreateOptionsMenu inflate into a menu outside a real window, so findItem
		// works.
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(R.id.menu_about));
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(MenuAbout.class.getName(), started.getComponent().getClassName());

		MenuAbout about = Robolectric.buildActivity(MenuAbout.class, started).setup().get();
		TextView text = (TextView) about.findViewById(R.id.txtAbout);
		assertEquals(about.getString(R.string.about_text), text.getText().toString());

		about.findViewById(R.id.btnBack).performClick();
		assertTrue(about.isFinishing());
	}
}
