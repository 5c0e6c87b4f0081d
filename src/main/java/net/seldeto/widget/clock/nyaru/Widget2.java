/*
 * Draws a clock widget from four digit images, a colon, a speech-bubble image and a character
 * frame, and keeps it animating with a self-rescheduling alarm. onUpdate starts
 * ScreenCheckService2 and calls setView. setView pushes the images to every Widget2 instance and
 * sets a one-shot alarm whose broadcast returns to onReceive, which advances the frame index and
 * calls setView again. The frame index is static, so all instances share it, and Widget.tapFlag
 * chooses which pair of frames is shown. onDisabled stops the service and cancels the pending
 * alarm.
 */
package net.seldeto.widget.clock.nyaru;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.util.Calendar;

public class Widget2 extends AppWidgetProvider {
	
	private String className = getClass().getSimpleName();
	private String msg		 = "";

	private static final String INTERVAL_ACTION = "net.seldeto.widget.clock.nyaru.INTERVAL2";
	private static final String ANIMETION_NO 	= "clockAnimetionNo";
	
	/**
	 * Frame index into whichever two-element array setView picks; onReceive wraps it at the length
	 * of charImgAryDay1, so every frame array needs at least that many entries.
	 */
	private static int animeNo = 0;
	/**
	 * Each day or night pair holds the two frames for one value of Widget.tapFlag, and alternating
	 * animeNo between 0 and 1 flips between them.
	 */
	private int[] charImgAryDay1	= {R.drawable.a1char000,
								   	   R.drawable.a1char001};
	
	private int[] charImgAryDay2	= {R.drawable.a1char002,
								       R.drawable.a1char000};
	
	private int[] charImgAryNight1	= {R.drawable.a1char100,
								       R.drawable.a1char101};
	
	private int[] charImgAryNight2	= {R.drawable.a1char102,
									   R.drawable.a1char100};
	
	public void onEnabled(Context context){
	    //ウィジェットがインストールされた時(複数インストールされても初回のみ)に実行される処理
	    super.onEnabled(context);
	    
	    //Log
		LogUtil.logD(className,"onEnabled実行");
	    
	}
	
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
	    //ウィジェットの初回配置時・自動設定更新間隔が経過した時・自動更新した時・端末がリブートされた時に実行される処理
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		
		//Log
		LogUtil.logD(className,"onUpdate実行");
		
		//画面制御サービス起動
	    Intent screenCheckIntent = new Intent(context.getApplicationContext(), ScreenCheckService2.class);
	    context.getApplicationContext().startService(screenCheckIntent);
		// setView both draws and schedules the next alarm, so every update restarts the animation
		// chain from the current time.
		setView(context);
		
	}
	
	public void setView(Context context){
		
		//Log
		LogUtil.logD(className,"setView実行 animeNo:" + animeNo);
		
	    int tempFukidashiId	= R.drawable.fukidashi;
	    int tempCharId 		= 0;
	    int tempClock0Id	= 0;
	    int tempClock1Id	= 0;
	    int tempClocktenId	= 0;
	    int tempClock2Id	= 0;
	    int tempClock3Id	= 0;
	    
	    //viewの更新
	    RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.widgetlayout);
	    
	    ResourcesCollection2 resourcesCollection = new ResourcesCollection2();
	    
	    //TODO デザインの選択
		String color = "TYPE1";
		
	    //時計の設定
	    Calendar cal = Calendar.getInstance();
	    // Example at 14:25: hour24 is 14 and min is 25, so the digit lookups below receive 1, 4, 2
	    // and 5, and the character comes from the day arrays.
	    int hour24 = cal.get(Calendar.HOUR_OF_DAY);
	    int min = cal.get(Calendar.MINUTE);

		//10時台
		tempClock0Id = resourcesCollection.getHour10(color, hour24/10);
		
		//1時台
		tempClock1Id = resourcesCollection.getHour1(color, hour24%10);
	        
		//コロン
		tempClocktenId = resourcesCollection.getTen(color);
		
	    //分10の位
		tempClock2Id = resourcesCollection.getMin10(color, min/10);
		
		//分1の位
		tempClock3Id = resourcesCollection.getMin1(color, min%10);
		//日中
		if(hour24 >= 8 && hour24 <= 22){
			// Day means hours 8 to 22 inclusive, so 23 and 0 to 7 use the night arrays; a
			// Widget.tapFlag of 0 picks the first pair and any other value the second, and animeNo
			// picks the frame within the pair.
			if(Widget.tapFlag == 0){
				tempCharId = charImgAryDay1[animeNo];
			}else{
				tempCharId = charImgAryDay2[animeNo];
			}
		//夜間
		}else{
			if(Widget.tapFlag == 0){
				tempCharId = charImgAryNight1[animeNo];
			}else{
				tempCharId = charImgAryNight2[animeNo];
			}
		}
		
	    //リソースのセット
	    views.setImageViewResource(R.id.imgfukidashi, tempFukidashiId);
	    views.setImageViewResource(R.id.imgchar, tempCharId);
	    views.setImageViewResource(R.id.clock0,tempClock0Id);
	    views.setImageViewResource(R.id.clock1,tempClock1Id);
	    views.setImageViewResource(R.id.clock2,tempClock2Id);
	    views.setImageViewResource(R.id.clock3,tempClock3Id);
	    views.setImageViewResource(R.id.clockten,tempClocktenId);
		
	    //タップイベントの設定
	    Intent intentService = new Intent(context, WidgetTapService.class);
	    // Tapping the character image starts WidgetTapService; with the same intent and request
	    // code 0, repeated calls reuse one PendingIntent.
	    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intentService, 0);
	    views.setOnClickPendingIntent(R.id.imgchar, pendingIntent);
	    
	    //セレクター設定----------------------------------------------------------
	    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
	    // Updating by ComponentName sends these views to every placed Widget2 instance, not only
	    // to the ids passed to onUpdate.
	    ComponentName thisWidget = new ComponentName(context, Widget2.class);
	    appWidgetManager.updateAppWidget(thisWidget, views);
	    //セレクター設定終わり----------------------------------------------------

	    setAlarm(context,INTERVAL_ACTION,Widget.INTERVAL_TIME);
		
	}
	
	/**
	 * Replaces any pending alarm with a single one at now + 1 + iInterval milliseconds; because it
	 * fires once, the animation continues only while each onReceive calls setView again. RTC does
	 * not wake a sleeping device, so a due alarm is delivered on the next wake.
	 */
	public void setAlarm(Context context ,String sAction ,long iInterval){
	      AlarmManager am;		//AlermManagerインスタンス変数宣言
	      
	      PendingIntent sender = setAlarmPending(context, sAction);	
		  am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);  
		  long triggerTime = System.currentTimeMillis() + 1 + iInterval;
		  am.cancel(sender);
		  am.set(AlarmManager.RTC, triggerTime, sender);

	}
	
	/**
	 * Builds an identical broadcast each time (this class, the given action, request code 0), so
	 * the PendingIntent matches the one already registered and am.cancel can remove it.
	 */
	private PendingIntent setAlarmPending(Context context ,String sAction){
		Intent intent = new Intent(context, Widget2.class);
		intent.setAction(sAction);
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

	public void onReceive(Context context, Intent intent) {
		//ウィジェットが削除された時など、全てのインテントを受け取る守備範囲の広いメソッド
		super.onReceive(context, intent);
		
		//Log
		LogUtil.logD(className,"onReceive実行");
		
		// Only the alarm's action advances the frame; the standard widget broadcasts are already
		// routed by super.onReceive to onUpdate and the other callbacks.
		if (intent.getAction().equals(INTERVAL_ACTION)) {
			//画像を次に進める
			animeNo++;
			// Yields 0, 1, 0, 1 and so on, since every frame array has two entries.
			if (animeNo >= charImgAryDay1.length){
				animeNo = 0;
			}
			setView(context);
		}
		
	}
	
	public void onDeleted(Context context,int[] appWidgetIds){
	    //削除の度に呼ばれる
	    super.onDeleted(context, appWidgetIds);
		
		//Log
		LogUtil.logD(className,"onDeleted実行");
	    
	}
	
	public void onDisabled(Context context){
	    //ウィジェットが自身しかない状態から削除された時に実行される処理
	    super.onDisabled(context);
		
		//Log
		LogUtil.logD(className,"onDisabled実行");
      
		//画面制御サービス破棄
	    Intent screenCheckIntent = new Intent(context.getApplicationContext(), ScreenCheckService2.class);
	    // Both the service and the alarm are stopped here; without the cancel, the alarm chain
	    // would keep redrawing a widget that has no instances left.
	    context.getApplicationContext().stopService(screenCheckIntent);
	    
	    //アラーム破棄
	    PendingIntent sender = setAlarmPending(context, INTERVAL_ACTION);
	    AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
	    
	}
	
}
