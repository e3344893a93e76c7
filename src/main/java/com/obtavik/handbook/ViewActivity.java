/*
 * Shows one handbook page by loading the raw resource named "page" plus the id, placing the raw
 * "head" resource before it, and loading the result into a WebView. Before that, it works out the
 * ids of the previous and next pages. It does this by probing raw resource names with
 * getIdentifier, and it hides the matching button when no neighbour is found. The previous and
 * next buttons restart this activity with the computed id and close the current one.
 */
package com.obtavik.handbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ViewActivity extends Activity {

	public String itemname;
	public String[] page;
public String nextItem = "";
public String prevItem = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bundle extras = getIntent().getExtras();
		itemname = extras.getString("defStrID");
		// For example, id "1_3_2" reads the raw resource page1_3_2.
		String pagename = "page" + itemname;
		Context context = getBaseContext();
		page =  itemname.split("_");
		int pageNum = Integer.parseInt(page[page.length-1]);
		// The previous id keeps the same prefix and lowers the last number by one, so "1_3_2"
		// gives "1_3_1"; an item with only sub-pages is entered at its first, so "1_3_9" gives "1_3_8_1".
		for (int i=0; i<page.length-1; i ++) {
			prevItem += page[i];
			prevItem +="_";
		}
		
		prevItem += pageNum - 1;
		
		// A three-part id such as "1_3_1" is the first page of its topic and has no previous page.
		if (pageNum == 1) {
			if (page.length == 3) {
				findViewById(R.id.btnPrev).setVisibility(View.INVISIBLE);
			} else {
				// Leaving the first sub-page steps back to the parent's previous sibling, so
				// "1_3_9_1" gives "1_3_8", or "1_3_8_1" when no raw page1_3_8 exists.
				prevItem = page[0] + "_" + page[1] + "_";
				pageNum = Integer.parseInt(page[2]);
				pageNum--;
				prevItem += pageNum;
				int fileID = getResources().getIdentifier("page" +prevItem, "raw", "com.obtavik.handbook");
				// getIdentifier returns 0 when no resource has that name.
				if (fileID == 0) {
					prevItem += "_1";
					int fileID1 = getResources().getIdentifier("page" +prevItem, "raw", "com.obtavik.handbook");
					if (fileID1 == 0){
						findViewById(R.id.btnPrev).setVisibility(View.INVISIBLE);
					}
				}
		}
		} else if (getResources().getIdentifier("page" +prevItem, "raw", "com.obtavik.handbook") == 0) {
			prevItem += "_1";
		}
		
		// pageNum may have been changed in the previous-page branch, so it is read again from the
		// last part of the id.
		pageNum = Integer.parseInt(page[page.length-1]);
		pageNum++;
		for (int i=0; i<page.length-1; i ++) {
			nextItem += page[i];
			nextItem +="_";
		}
		
		nextItem += pageNum;
		// "1_3_2" first tries "1_3_3". If that is missing for a three-part id, it tries that
		// page's first sub-page, "1_3_3_1".
		int fileID2 = getResources().getIdentifier("page" +nextItem, "raw", "com.obtavik.handbook");
		if (fileID2 == 0) {
			if (page.length == 3) {
				nextItem += "_1";
				fileID2 = getResources().getIdentifier("page" +nextItem, "raw", "com.obtavik.handbook");
				if (fileID2 == 0){
					findViewById(R.id.btnNext).setVisibility(View.INVISIBLE);
				}
			} else {
				// Past the last sub-page, for example when "1_3_9_4" is missing, it moves on to
				// the parent's next sibling "1_3_10", then to "1_3_10_1".
				nextItem = page[0] + "_" + page[1] + "_";
				pageNum = Integer.parseInt(page[2]);
				pageNum++;
				nextItem += pageNum;
				fileID2 = getResources().getIdentifier("page" +nextItem, "raw", "com.obtavik.handbook");
				if (fileID2 == 0) {
					nextItem += "_1";
					fileID2 = getResources().getIdentifier("page" +nextItem, "raw", "com.obtavik.handbook");
					if (fileID2 == 0){
						findViewById(R.id.btnNext).setVisibility(View.INVISIBLE);
					}
				}
			}
		}


		String fin = readRawTextFile(context,
				getResources().getIdentifier(pagename, "raw",
						"com.obtavik.handbook"));
		String head = readRawTextFile(context,
				getResources().getIdentifier("head", "raw",
						"com.obtavik.handbook"));
		WebView myWebView = (WebView) findViewById(R.id.webView);
	
		// Only the closing body and html tags are added after the page text.
		String summary = head + fin + "</body></html>";
		myWebView.loadDataWithBaseURL("file:///android_asset/ ", summary, "text/html", "UTF-8", "");
	}

	/**
	 * Reads the resource line by line and ends every line, including the last, with '\n'. It
	 * returns null on a read error. The reader is closed in every case, and a failure while
	 * closing is ignored.
	 */
	public static String readRawTextFile(Context ctx, int resId) {
		InputStream inputStream = ctx.getResources().openRawResource(resId);
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		StringBuilder text = new StringBuilder();
		String line;
		try {
			while ((line = buffreader.readLine()) != null) {
				text.append(line);
				text.append('\n');

			}
		} catch (IOException e) {
			return null;
		} finally {
			try {
				buffreader.close();
			} catch (IOException e) {
			}
		}
		return text.toString();
	}

	public void onContentBtnClick(View v) {
		finish();
	}

	/**
	 * The new page replaces this one, so stepping through pages does not pile up activities.
	 */
	public void onPrevBtnClick(View v) {
		Intent intent = new Intent();
		intent.setClass(ViewActivity.this, ViewActivity.class);

		Bundle b = new Bundle();
		b.putString("defStrID", prevItem);
		intent.putExtras(b);
		startActivity(intent);
		finish();
	}
	
	public void onNextBtnClick(View v) {
		Intent intent = new Intent();
		intent.setClass(ViewActivity.this, ViewActivity.class);

		Bundle b = new Bundle();
		b.putString("defStrID", nextItem);
		intent.putExtras(b);
		startActivity(intent);
		finish();
	}

	

}
