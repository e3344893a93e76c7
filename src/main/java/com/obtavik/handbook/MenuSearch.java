/*
 * Searches the handbook's topic titles. Each press of the search button collects every title, from
 * a fixed set of string arrays, that contains the typed text ignoring case, and shows the matches
 * in a list. Each entry is prefixed with its part number 1 to 3. Tapping one rebuilds a
 * page_list_row key from the dotted text and opens ViewActivity with that key under defStrID.
 */
package com.obtavik.handbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MenuSearch extends Activity {
	
	private ListView lv;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menu_search);
    }
    
    /**
     * Appends matches to subList in array order as part + "." + title. An empty search text
     * matches every title, since every string contains the empty string.
     */
    protected void AddSubList(ArrayList<String> subList, String[] list, String text, int part){
    
    	for(int i=0;i<list.length;i++) {
    		if(list[i].toLowerCase().contains(text.toLowerCase())) {
    			subList.add(String.valueOf(part)+"."+list[i]);
    		}
    	}    	
    }
    
  /**
   * True only for an optional minus sign followed by one or more digits, such as "-12"; null and
   * "" give false.
   */
  public boolean checkString(String string){ 
	    return string == null ? false : string.matches("^-?\\d+$");
  }
    
    /**
     * Arrays are searched in a fixed order, so results come grouped by part number 1, 2, 3, the
     * same numbers MainActivity uses as page ids in its keys.
     */
    protected ArrayList<String> SelectList(String text) {
    	
    	ArrayList<String> abcList = new ArrayList<String>();
    	
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics1), text, 1);
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics2), text, 1);
    	
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics3_0), text, 1);
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics3_2), text, 1);
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics3_3), text, 1);
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics3_4), text, 1);
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics3_5), text, 1);
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics3_6), text, 1);
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics3_7), text, 1);
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics3_8), text, 1);
    	AddSubList(abcList,getResources().getStringArray(R.array.phonetics3_10), text, 1);

    	AddSubList(abcList,getResources().getStringArray(R.array.syntax1_0), text, 2);
    	AddSubList(abcList,getResources().getStringArray(R.array.syntax1_11), text, 2);
    	AddSubList(abcList,getResources().getStringArray(R.array.syntax1_12), text, 2);
    	AddSubList(abcList,getResources().getStringArray(R.array.syntax1_13), text, 2);
    	AddSubList(abcList,getResources().getStringArray(R.array.syntax2_0), text, 2);
    	AddSubList(abcList,getResources().getStringArray(R.array.syntax2_4), text, 2);
    	AddSubList(abcList,getResources().getStringArray(R.array.syntax2_5), text, 2);
    	
    	AddSubList(abcList,getResources().getStringArray(R.array.culture1_0), text, 3);
    	AddSubList(abcList,getResources().getStringArray(R.array.culture1_2), text, 3);
    	AddSubList(abcList,getResources().getStringArray(R.array.culture1_7), text, 3);
    	AddSubList(abcList,getResources().getStringArray(R.array.culture2), text, 3);
    	
    	return abcList;
    }
    
    public void onSearchBtnClick(View v) {
    	
    	AdapterView.OnItemClickListener MenuItemOnClickListener  = new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> list, View v, int position, long id) {        		
        		TextView name = (TextView) v.findViewById(R.id.txtMenuItem);
        		
        		
        		// \\Q.\\E quotes the dot, so the split is on a literal '.'. "1.3.2.4. Title"
        		// splits into 1, 3, 2, 4 and " Title", giving "1_3_2_4". With "1.3.2. Title", the
        		// fourth piece starts with a space and the key stays "1_3_2". Entries need at
        		// least four pieces.
        		String[] pageArr = name.getText().toString().split("\\Q.\\E");
        		
        		String page = pageArr[0]+"_"+pageArr[1]+"_"+pageArr[2];
        		
        		if(!pageArr[3].startsWith(" ")) page += "_"+pageArr[3];   		
        		        		
        		Intent intent = new Intent();
    			
        		intent.setClass(MenuSearch.this, ViewActivity.class);
       		    
                Bundle b = new Bundle();
                b.putString("defStrID", page);
        		   
                intent.putExtras(b);
        		   
        		startActivity(intent);
        	}
        };
     	
    	EditText searchBar = (EditText) findViewById(R.id.editSearch);
    	
        lv = (ListView) findViewById(R.id.lstSearch);
        
        // A new adapter is built on every press, replacing the previous results.
        lv.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.txtMenuItem, SelectList(searchBar.getText().toString())));
        
        lv.setTextFilterEnabled(true);
        
        lv.setOnItemClickListener(MenuItemOnClickListener);
     	
    }
    
    public void onBackBtnClick(View v){
        // Closes the search screen and returns to the activity below it.
        finish();
     }
    
}
