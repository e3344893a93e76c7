/*
 * Builds three swipeable pages from the same activity_handbook layout, each with its own TabHost
 * and up to three topic lists, and hands them to a ViewPager with a title indicator. A shared
 * tab-change listener restyles the tabs of whichever page its tag prefix names. A shared
 * item-click listener turns the tapped row into a key such as "1_3_2", made from page id, list
 * number and row. That key goes in the defStrID extra to SubMenuActivity or ViewActivity. The page
 * ids 1 to 3 set in onCreate tie both listeners together, so tab tags, page ids and list ids must
 * stay in step.
 */
package com.obtavik.handbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    
	private ViewPager viewPager;
	private TitlePageIndicator headTitleIndicator;
	private TabHost tabHost;
	
	/**
	 * Reused in turn for each list of each page while adapters are wired up; after onCreate it
	 * points at the last list set up.
	 */
	private ListView lv1;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_view);
        
        // Создаем оработчик для смены вкладок

        TabHost.OnTabChangeListener MyOnTabChangeListener = new TabHost.OnTabChangeListener(){
        	// Tab tags must start with tag1, tag2 or tag3. Those four characters pick the TabHost
        	// by the id onCreate gave it with setId, so each tag prefix has to match its page id.
        	public void onTabChanged(String tabId) {

    			TabHost tabHostnext = null;
                    if (tabId.substring(0,4).equals("tag1"))
            	    {    	
            	     tabHostnext = (TabHost)findViewById(1);
            	    }
                    if (tabId.substring(0,4).equals("tag2"))
            	    {
            	     tabHostnext = (TabHost)findViewById(2);
            	    } 
                    if (tabId.substring(0,4).equals("tag3"))
            	    {
            	     tabHostnext = (TabHost)findViewById(3);
            	    }
                    
        			TextView tv;
        			int i;
        			
                    // Every tab is first reset to the unselected background and text colour, so
                    // the tab selected before loses its highlight; only then is the current tab
                    // marked as selected.
                    for(i=0; i<tabHostnext.getTabWidget().getChildCount(); i++)
            	    {
            	    tabHostnext.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.nonselect));
            	    tv = (TextView) tabHostnext.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            	    tv.setTextColor(getResources().getColorStateList(R.color.nonselectcolor));
            	    }
            	    tabHostnext.getTabWidget().getChildAt(tabHostnext.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.select_tab));
            	    tv = (TextView) tabHostnext.getTabWidget().getChildAt(tabHostnext.getCurrentTab()).findViewById(android.R.id.title);
            	    tv.setTextColor(getResources().getColorStateList(R.color.selectcolor));
        	}
        };        
        
        // Создаем оработчик для пунктов меню
        
        AdapterView.OnItemClickListener MenuItemOnClickListener  = new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> list, View v, int position, long id) {
        		// Climbs four parents from the list to reach its TabHost. Each list must sit
        		// exactly that deep inside the TabHost in activity_handbook, or the cast fails.
        		TabHost currentTab = (TabHost) list.getParent().getParent().getParent().getParent();
        		
        		Boolean subMenu = false;
        		
        		// Positions count from zero, so the first row becomes "1".
        		String itemname = String.valueOf(position+1);        		
        		
        		// The list id adds the list number in front. A list other than the three known
        		// ones leaves just the row number.
        		switch(list.getId()) {
        		case R.id.lister1: itemname = "1_"+itemname; break;
        		case R.id.lister2: itemname = "2_"+itemname; break;
        		case R.id.lister3: itemname = "3_"+itemname; break;
        		default: break;
        		}
        		
        		// Prefixing the TabHost id gives page_list_row. For example, the second row of
        		// lister3 on page 1 goes from "2" to "3_2" to "1_3_2".
        		itemname = currentTab.getId()+"_"+itemname;
        		        		
        		Intent intent = new Intent();
    			
        		// Keys in this set lead to a further menu and all others go straight to a text
        		// view. For example, "1_3_2" opens SubMenuActivity while "1_3_1" opens
        		// ViewActivity.
        		subMenu = (itemname.equals("1_3_2") 
        				|| itemname.equals("1_3_3")
        				|| itemname.equals("1_3_4")
        				|| itemname.equals("1_3_5")
        				|| itemname.equals("1_3_6")
        				|| itemname.equals("1_3_7")
        				|| itemname.equals("1_3_8")
        				|| itemname.equals("1_3_10")
        				|| itemname.equals("2_1_11")
        				|| itemname.equals("2_1_12")
        				|| itemname.equals("2_1_13")
        				|| itemname.equals("2_2_4")
        				|| itemname.equals("2_2_5")        				
        				|| itemname.equals("3_1_2")
        				|| itemname.equals("3_1_7")
        				);
        		
        		if(subMenu) {
        			intent.setClass(MainActivity.this, SubMenuActivity.class);
        		}
        		else {
        			intent.setClass(MainActivity.this, ViewActivity.class);
        		}
       		    
                Bundle b = new Bundle();
                // The key travels under the name defStrID; MenuSearch sends its keys to
                // ViewActivity under the same name.
                b.putString("defStrID", itemname);
        		   
                intent.putExtras(b);
        		   
        		startActivity(intent);
        	}
        };
        
        // Each page is inflated on its own with no parent, so each gets a separate TabHost, lists
        // and tab frames even though all share the same R.id values.
        LayoutInflater inflater = LayoutInflater.from(this);

        List<View> pages = new ArrayList<View>();

        View page = inflater.inflate(R.layout.activity_handbook, null);
        
        tabHost = (TabHost)page.findViewById(android.R.id.tabhost);
        // setup must run before addTab because this TabHost was found with findViewById rather
        // than hosted by a TabActivity.
        tabHost.setup();
        
        // Tags start with tag1 to match the id 1 set below, which the tab-change listener relies
        // on; each tab shows one of the frames tab1 to tab3.
        tabHost.addTab(tabHost.newTabSpec("tag1_1")
                		.setIndicator(getResources().getString(R.string.phonetics_part1))
                		.setContent(R.id.tab1));
        
        tabHost.addTab(tabHost.newTabSpec("tag1_2")
                		.setIndicator(getResources().getString(R.string.phonetics_part2))
                		.setContent(R.id.tab2));
        
        tabHost.addTab(tabHost.newTabSpec("tag1_3")
                		.setIndicator(getResources().getString(R.string.phonetics_part3))
                		.setContent(R.id.tab3));
        
        // The listener is attached only after all tabs exist, so adding tabs does not run it.
        tabHost.setOnTabChangedListener(MyOnTabChangeListener);
        
        tabHost.setCurrentTabByTag("tag1_1");
        
        // Id 1 marks the phonetics page. The tab listener finds the page by this id, and the click
        // listener uses it as the first part of each key.
        tabHost.setId(1);
        
		TextView tv;
		int i;
		
	    // The page is not yet attached to the activity's views, so the listener's findViewById
	    // could not reach it. The first styling is therefore done here directly on tabHost, and
	    // setLines(4) makes every tab title four lines tall.
	    for(i=0; i<tabHost.getTabWidget().getChildCount(); i++)
	    {
	    tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.nonselect));
	    tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
	    tv.setTextColor(getResources().getColorStateList(R.color.nonselectcolor));
	    tv.setLines(4);
	    }
	    tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.select_tab));
	    tv = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
	    tv.setTextColor(getResources().getColorStateList(R.color.selectcolor));
        
        
        String[] menuItems = getResources().getStringArray(R.array.phonetics1);
        
        // Each list gets the string array for its tab, draws rows with list_item and puts the text
        // in txtMenuItem; every list shares the one click listener.
        lv1 = (ListView) page.findViewById(R.id.lister1);
        
        lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.txtMenuItem, menuItems));
        
        lv1.setTextFilterEnabled(true);
        
        lv1.setOnItemClickListener(MenuItemOnClickListener);
        
        menuItems = getResources().getStringArray(R.array.phonetics2);
        
        lv1 = (ListView) page.findViewById(R.id.lister2);
        
        lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.txtMenuItem, menuItems));
        
        lv1.setTextFilterEnabled(true);
        
        lv1.setOnItemClickListener(MenuItemOnClickListener);
        
        menuItems = getResources().getStringArray(R.array.phonetics3);
        
        lv1 = (ListView) page.findViewById(R.id.lister3);
        
        lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.txtMenuItem, menuItems));
        
        lv1.setTextFilterEnabled(true);
        
        lv1.setOnItemClickListener(MenuItemOnClickListener);
        
        // The page carries its heading string as its tag; the order of pages in the list is the
        // order they appear in the pager.
        page.setTag(getString(R.string.head_phonetics));

        pages.add(page);
        
        page = inflater.inflate(R.layout.activity_handbook, null);
        
        // The same steps are repeated for the second page, with tag2 tags, id 2 and only two tabs.
        tabHost = (TabHost)page.findViewById(android.R.id.tabhost);
        tabHost.setup();
        
        tabHost.addTab(tabHost.newTabSpec("tag2_1")
                		.setIndicator(getResources().getString(R.string.syntax_part1))
                		.setContent(R.id.tab1));
        
        tabHost.addTab(tabHost.newTabSpec("tag2_2")
                		.setIndicator(getResources().getString(R.string.syntax_part2))
                		.setContent(R.id.tab2));
        
        tabHost.setOnTabChangedListener(MyOnTabChangeListener);
        
        tabHost.setCurrentTabByTag("tag2_1");
        
        tabHost.setId(2);
        
	    for(i=0; i<tabHost.getTabWidget().getChildCount(); i++)
	    {
	    tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.nonselect));
	    tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
	    tv.setTextColor(getResources().getColorStateList(R.color.nonselectcolor));
	    tv.setLines(4);
	    }
	    tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.select_tab));
	    tv = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
	    tv.setTextColor(getResources().getColorStateList(R.color.selectcolor));
        
        menuItems = getResources().getStringArray(R.array.syntax1);
        
        lv1 = (ListView) page.findViewById(R.id.lister1);
        
        lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.txtMenuItem, menuItems));
        
        lv1.setTextFilterEnabled(true);
        
        lv1.setOnItemClickListener(MenuItemOnClickListener);
        
        menuItems = getResources().getStringArray(R.array.syntax2);
        
        lv1 = (ListView) page.findViewById(R.id.lister2);
        
        lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.txtMenuItem, menuItems));
        
        lv1.setTextFilterEnabled(true);
        
        lv1.setOnItemClickListener(MenuItemOnClickListener);
        
        // Only two tabs are added here, so the third list gets no adapter and is hidden. INVISIBLE
        // still keeps its space in the layout.
        page.findViewById(R.id.lister3).setVisibility(View.INVISIBLE);
         
        page.setTag(getString(R.string.head_syntax));

        pages.add(page);
        
        page = inflater.inflate(R.layout.activity_handbook, null);
        
        // The third page follows the same pattern with tag3 tags and id 3.
        tabHost = (TabHost)page.findViewById(android.R.id.tabhost);
        tabHost.setup();
        
        tabHost.addTab(tabHost.newTabSpec("tag3_1")
                		.setIndicator(getResources().getString(R.string.culture_part1))
                		.setContent(R.id.tab1));
        
        tabHost.addTab(tabHost.newTabSpec("tag3_2")
                		.setIndicator(getResources().getString(R.string.culture_part2))
                		.setContent(R.id.tab2));
        
        tabHost.setOnTabChangedListener(MyOnTabChangeListener);
        
        tabHost.setCurrentTabByTag("tag3_1");
        
        tabHost.setId(3);
        
        for(i=0; i<tabHost.getTabWidget().getChildCount(); i++)
	    {
	    tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.nonselect));
	    tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
	    tv.setTextColor(getResources().getColorStateList(R.color.nonselectcolor));
	    tv.setLines(4);
	    }
	    tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.select_tab));
	    tv = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
	    tv.setTextColor(getResources().getColorStateList(R.color.selectcolor));
        
        menuItems = getResources().getStringArray(R.array.culture1);
        
        lv1 = (ListView) page.findViewById(R.id.lister1);
        
        lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.txtMenuItem, menuItems));
        
        lv1.setTextFilterEnabled(true);
        
        lv1.setOnItemClickListener(MenuItemOnClickListener);
     			
        menuItems = getResources().getStringArray(R.array.culture2);
        
        lv1 = (ListView) page.findViewById(R.id.lister2);
        
        lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.txtMenuItem, menuItems));
        
        lv1.setTextFilterEnabled(true);
        
        lv1.setOnItemClickListener(MenuItemOnClickListener);
        
        page.findViewById(R.id.lister3).setVisibility(View.INVISIBLE);
        
        page.setTag(getString(R.string.head_culture));

        pages.add(page);
        
        // The three pages go to the pager in list order, so item 0 is the phonetics page. The
        // indicator is bound after the adapter is set, and both start on the first page.
        HandbookPagerAdapter pagerAdapter = new HandbookPagerAdapter(pages);
               
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        
        headTitleIndicator = (TitlePageIndicator) findViewById(R.id.titles);
        
        headTitleIndicator.setViewPager(viewPager);
        
        headTitleIndicator.setCurrentItem(0);
        
    }
  
    //Create Menu

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_handbook, menu);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handled items return true; any other id goes to the default handling, and its result is
    // returned.
    boolean result = true;

    switch (item.getItemId()) {
    case R.id.menu_about:
    	menuAbout();
    	break;
    case R.id.menu_search:
    	menuSearch();
    	break;
    default:
    	result = super.onOptionsItemSelected(item);	
    }
    return result;
  }
  
  /**
   * Opens MenuAbout with no extras.
   */
  public void menuAbout() {
	  
		Intent intent = new Intent();

		intent.setClass(MainActivity.this, MenuAbout.class);

		startActivity(intent);
			  
  }
  /**
   * Opens the search screen with no extras.
   */
  public void menuSearch() {
	  
	  Intent intent = new Intent();
	  
	  intent.setClass(MainActivity.this, MenuSearch.class);
	  
	  startActivity(intent);
  }
  

}
