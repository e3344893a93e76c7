/*
 * Shows a list of sub-topics for the id passed in the "defStrID" extra. The id is an
 * underscore-separated string of numbers, and its first and last numbers pick a string-array
 * resource. Tapping a row extends the id with the row's one-based position, opens ViewActivity
 * with it and closes this screen.
 */
package com.obtavik.handbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class SubMenuActivity extends Activity {

	private ListView lv1;

	public String[] page;
	public String itemname;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_menu);
		Bundle extras = getIntent().getExtras();
		itemname = extras.getString("defStrID");
		String[] stringArray = null;
		
		// The first number selects one of the section blocks below and the last number selects the
		// case, so "1_3" loads phonetics3_3 and "3_7" loads culture1_7.
		page =  itemname.split("_");
		int pageNum = Integer.parseInt(page[page.length-1]);
		
		// The blocks are not chained with else, but their first numbers differ, so at most one of
		// them assigns the array.
		if (Integer.parseInt(page[0]) == 1) {
		switch (pageNum) {
		case 2:
			stringArray = getResources().getStringArray(R.array.phonetics3_2);
			break;
		case 3:
			stringArray = getResources().getStringArray(R.array.phonetics3_3);
			break;
		case 4:
			stringArray = getResources().getStringArray(R.array.phonetics3_4);
			break;
		case 5:
			stringArray = getResources().getStringArray(R.array.phonetics3_5);
			break;
		case 6:
			stringArray = getResources().getStringArray(R.array.phonetics3_6);
			break;
		case 7:
			stringArray = getResources().getStringArray(R.array.phonetics3_7);
			break;
		case 8:
			stringArray = getResources().getStringArray(R.array.phonetics3_8);
			break;
		case 10:
			stringArray = getResources().getStringArray(R.array.phonetics3_10);
			break;
		}
	}
		
		if (Integer.parseInt(page[0]) == 2) {
		switch (pageNum) {
		case 4:
			stringArray = getResources().getStringArray(R.array.syntax2_4);
			break;
		case 5:
			stringArray = getResources().getStringArray(R.array.syntax2_5);
			break;
		case 11:
			stringArray = getResources().getStringArray(R.array.syntax1_11);
			break;
		case 12:
			stringArray = getResources().getStringArray(R.array.syntax1_12);
			break;
		case 13:
			stringArray = getResources().getStringArray(R.array.syntax1_13);
			break;
		}
	}
		
		if (Integer.parseInt(page[0]) == 3) {
		switch (pageNum) {
		case 2:
			stringArray = getResources().getStringArray(R.array.culture1_2);
			break;
		case 7:
			stringArray = getResources().getStringArray(R.array.culture1_7);
			break;
		}
	}
		lv1 = (ListView) findViewById(R.id.listerSub);

		// Each array entry is drawn with the list_item layout into its txtMenuItem text view.
		lv1.setAdapter(new ArrayAdapter(this, R.layout.list_item,
				R.id.txtMenuItem, stringArray));
		lv1.setTextFilterEnabled(true);

		OnItemClickListener MenuItemOnClickListener = new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				
				// The field itself is extended, so tapping the first row of "1_3" sends "1_3_1".
				itemname += "_";
				itemname += position + 1;
				
				Intent intent = new Intent();
				intent.setClass(SubMenuActivity.this,ViewActivity.class);
	       		 
	       		 Bundle b = new Bundle();
	        	b.putString("defStrID", itemname);
	        	intent.putExtras(b);
	        	startActivity(intent);
				// This screen closes once the viewer starts, so it is not left beneath it on the
				// back stack.
				finish();
			};
		};

		lv1.setOnItemClickListener(MenuItemOnClickListener);
	}
	public void onBackBtnClick(View v) {
		finish();
	}
}
