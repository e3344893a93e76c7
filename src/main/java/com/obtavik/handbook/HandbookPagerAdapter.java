/*
 * Hands a fixed list of prebuilt views to the pager: each view is its own key, added to the
 * container on instantiateItem, matched by identity and removed on destroyItem.
 */
package com.obtavik.handbook;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Serves the given page views to the ViewPager. A page's title is its tag, which MainActivity
 * sets to the section's heading.
 */
public class HandbookPagerAdapter extends PagerAdapter {

	private List<View> pages;

	public HandbookPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = pages.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		container.removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A tag that is not a CharSequence throws ClassCastException here, and a missing tag gives
		// a null title.
		return (CharSequence) pages.get(position).getTag();
	}
}
