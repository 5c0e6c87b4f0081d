/*
 * Settings screen that shows the app name, a randomly chosen character image, a toggle for the
 * voice time signal and two buttons. The toggle stores Widget.SP_VOICECLOCK in the shared
 * preferences and counts as on when that key is unset. The about button opens a web page through a
 * view intent, and the close button finishes the activity.
 */
package net.seldeto.widget.clock.nyaru;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Random;

public class WidgetInfoActivity extends Activity {
	
	private SharedPreferences sp;
	
	private String className = getClass().getSimpleName();
	private String msg 		 = "";
	
	/**
	 * Static, so every instance and the static rand(int) helper share one generator.
	 */
	private static Random rand = new Random();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		
		//タイトルバーを表示しない
		requestWindowFeature(Window.FEATURE_NO_TITLE);

	    //SharedPreferences初期化
		sp = getSharedPreferences(Widget.SPNAME , Activity.MODE_PRIVATE);
		
		setContentView(R.layout.infolayout);

		//メインタイトル表記
		TextView tv1 = (TextView)findViewById(R.id.instaleTitleText);
		tv1.setText("" + getResources().getText(R.string.app_name));
		
		//IconImage
		ImageView infoImg = (ImageView)findViewById(R.id.infoImage); 
		int tempImgId;
		// rand(6) yields 0 to 5, one value for each of the six character drawables.
		switch(rand(6)){
			case 0:
				tempImgId = R.drawable.a1char000;
				break;
			case 1:
				tempImgId = R.drawable.a1char001;
				break;
			case 2:
				tempImgId = R.drawable.a1char002;
				break;
			case 3:
				tempImgId = R.drawable.a1char100;
				break;
			case 4:
				tempImgId = R.drawable.a1char101;
				break;
			case 5:
				tempImgId = R.drawable.a1char102;
				break;
			default:
				tempImgId = R.drawable.a1char002;
				break;
		}
		infoImg.setImageDrawable(getResources().getDrawable(tempImgId)); 

		//音声時報設定ボタン
		ToggleButton voiceclockBtn = (ToggleButton)findViewById(R.id.voiceclockBtn);

		// An absent key reads as true, so the time signal starts out enabled.
		boolean voiceFlag = sp.getBoolean(Widget.SP_VOICECLOCK, true);
		if(voiceFlag){
			voiceclockBtn.setChecked(true);
		}else{
			voiceclockBtn.setChecked(false);
		}

		// The listener is attached after setChecked, so restoring the saved state does not trigger
		// a write back.
		voiceclockBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					//ON時実行
					
					//Log
					LogUtil.logD(className,"voiceclockBtn ON");
					
					//SharedPreferencesに設定保存 声時報ON/OFF
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean(Widget.SP_VOICECLOCK, true);
					// Each change is committed immediately, and nothing is saved when the screen
					// closes.
					editor.commit();

				} else {
					//OFF実行()
					
					//Log
					LogUtil.logD(className,"voiceclockBtn OFF");
					
					//SharedPreferencesに設定保存 声時報ON/OFF
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean(Widget.SP_VOICECLOCK, false);
					editor.commit();
				}
			}
		});

		//情報ＯＫボタン
		ImageButton aboutappBtn = (ImageButton)findViewById(R.id.aboutappBtn);
		aboutappBtn.setOnClickListener(new View.OnClickListener(){
		    @Override
		    public void onClick(View v){

		        // The page opens in whichever app handles a view intent for a web address.
		        Uri uri = Uri.parse("http://widget-maker.example/?p=2174");
		        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		        startActivity(intent);
			    
		    }
		});
		
		//OKボタン
		ImageButton closeBtn = (ImageButton)findViewById(R.id.infoCloseBtn);
		closeBtn.setOnClickListener(new View.OnClickListener(){
		    @Override
		    public void onClick(View v){
		    	finish();
		    }
		});
		
	}

	protected void onDestroy() {
	  	super.onDestroy();
	}

	/**
	 * The unsigned shift clears the sign bit, so the dividend lies between 0 and 2^31-1 and the
	 * result between 0 and num-1; num must be positive. Example: nextInt() = -7 shifts to
	 * 2147483644, and % 6 gives 4, whereas -7 % 6 would be -1.
	 */
	public static int rand(int num) {
		return (rand.nextInt() >>> 1) % num;
	}
	
}
