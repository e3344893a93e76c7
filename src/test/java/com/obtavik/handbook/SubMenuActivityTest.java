/*
 * Tests the sub-menu screen by starting it directly with a defStrID key, the extra MainActivity
 * sends, then reading its list adapter back into an array. The key picks a string array from its
 * section and last number, a row click opens ViewActivity with the row's 1-based number appended
 * and finishes the sub-menu, and back finishes it.
 */
package com.obtavik.handbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubMenuActivityTest {

	private SubMenuActivity start(String key) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubMenuActivity.class);
		intent.putExtra("defStrID", key);
		return Robolectric.buildActivity(SubMenuActivity.class, intent).setup().get();
	}

	private String[] rows(SubMenuActivity activity) {
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.listerSub)).getAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (String) adapter.getItem(i);
		}
		return rows;
	}

	@Test
	public void listsSubMenuAndOpensTheChosenPage() {
		SubMenuActivity activity = start("1_3_2");
		assertArrayEquals(activity.getResources().getStringArray(R.array.phonetics3_2), rows(activity));

		((ListView) activity.findViewById(R.id.listerSub)).performItemClick(null, 1, 1);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewActivity.class.getName(), started.getComponent().getClassName());
		// Position 1 is the second row, so key 1_3_2 becomes 1_3_2_2.
		assertEquals("1_3_2_2", started.getStringExtra("defStrID"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sectionAndLastNumberPickTheArray() {
		SubMenuActivity activity = start("2_2_4");
		// 2_2_4 maps to syntax2_4: section 2 chooses syntax and the trailing 4 the array, while
		// the middle number does not appear in the name.
		assertArrayEquals(activity.getResources().getStringArray(R.array.syntax2_4), rows(activity));
	}

	@Test
	public void backFinishes() {
		SubMenuActivity activity = start("3_1_7");
		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}
}
