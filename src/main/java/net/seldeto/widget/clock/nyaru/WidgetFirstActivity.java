/*
 * Shows an install guide on the first run only, and otherwise forwards to WidgetInfoActivity and
 * closes. A first run is detected when the Widget.SP1STCHECK preference is absent. The preference
 * is written as soon as the guide is shown, so later launches redirect even if this one is left
 * without pressing Close.
 */
package net.seldeto.widget.clock.nyaru;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class WidgetFirstActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 

		//タイトルバーを表示しない
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//SharedPreferences初期化
		SharedPreferences sp = getSharedPreferences(Widget.SPNAME , Activity.MODE_PRIVATE);
		String firstCheck	= sp.getString(Widget.SP1STCHECK , "");
	    
	    // Both branches run after requestWindowFeature, which has to be called before
	    // setContentView.
	    if (firstCheck.equals("")){
	    	
	    	//初回のみ
		    setContentView(R.layout.firstlayout);
		    
			//メインタイトル表記
			TextView tv1 = (TextView)findViewById(R.id.instaleTitleText);
			tv1.setText("【" + getString(R.string.app_name) + "】\n【奈亚子时钟】\n本应用由百度贴吧\n@sample_user汉化⊙▽⊙");
	
			//メインテキスト表記
			TextView tv2 = (TextView)findViewById(R.id.instaleText);
			tv2.setText("这个应用程序是Android\u00a0小部件【" + getString(R.string.app_name) + "】一般长按桌面添加小部件，特殊百度一下");
			
			//Closeボタン
			Button closeBtn = (Button)findViewById(R.id.firstCloseBtn);closeBtn.setOnClickListener(new Button.OnClickListener(){
			    @Override
			    public void onClick(View v){
			    	finish();
			    }
			});
		
	    	//初回起動したとき
	    	SharedPreferences.Editor editor = sp.edit();
	 	    editor.putString(Widget.SP1STCHECK, "check!");
	 	    // commit writes synchronously, so the flag is stored before the user can close the
	 	    // screen.
	 	    editor.commit();
	 	    
	    }else{
		
			Intent intent = new Intent(this, WidgetInfoActivity.class);
    		startActivity(intent);
    		// In this branch no layout was set, so finishing keeps Back from the info screen from
    		// landing on an empty activity.
    		finish();
	    }
	
	}

	protected void onDestroy() {
	  	super.onDestroy();
	}
	
}
