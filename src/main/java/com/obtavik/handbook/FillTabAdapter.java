/*
 * Holds a TabHost passed to its constructor; nothing else here uses it.
 */
package com.obtavik.handbook;

import android.widget.TabHost;

public class FillTabAdapter {

	TabHost tabHost = null;
	
    public FillTabAdapter(TabHost extabs)
    {
    tabHost = extabs;
    }
  
    }
