/*
 * Shows the menu_view layout without a title bar; the back button handler finishes it.
 */
package com.obtavik.handbook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class MenuAbout extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menu_view);
    }
    
    public void onBackBtnClick(View v){
        finish();
     }

}
