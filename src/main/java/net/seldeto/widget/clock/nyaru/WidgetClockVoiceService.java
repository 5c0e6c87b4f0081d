/*
 * Speaks the current time as a chain of short audio clips. Each start command toggles the service:
 * when idle it reads the clock, decides how many clips to play and starts the first; when already
 * playing it stops. voicePlay plays the clip for voiceCount. The completion listener releases that
 * player, increments voiceCount and calls voicePlay again until voiceCount reaches voiceCountMax,
 * and then voiceStop ends the service. The time fields are captured once per announcement, so
 * every clip describes the same minute.
 */
package net.seldeto.widget.clock.nyaru;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.util.Calendar;

public class WidgetClockVoiceService extends Service{

	private final String className = getClass().getSimpleName();
	private String 				msg			= "";
	//インスタンス宣言
	private ComponentName appWidgetIds;
	private AppWidgetManager appWidgetManager;
	private RemoteViews views;
	
	private Bitmap bitmap1;
	private Bitmap bitmap2;
	
	private boolean imgFlag 	= false;
	
	//時計
	private Calendar cal;
	private int hour24;
	private int hour;
	private int min;
	
	private MediaPlayer mPlayer;
	/**
	 * Index of the next clip, running from 0 up to voiceCountMax inclusive, so an announcement has
	 * voiceCountMax + 1 clips.
	 */
	private int voiceCount 		= 0;
	private int voiceCountMax	= 0;
	private int maxCount 		= 0;

	
	/**
	 * Set to 0 while idle and 1 while an announcement runs; onStart reads it to choose between
	 * starting and stopping.
	 */
	private int playingFlag		= 0;
	
	private String selectImageDir;
	
	private SharedPreferences sp;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		//SharedPreferences初期化
		sp = getSharedPreferences(Widget.SPNAME , MODE_PRIVATE);
		
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	
		msg = "onStart";
		LogUtil.logD(className, msg);
				
		switch(playingFlag){
			case 0:
				playingFlag = 1;
				
				//音声再生 上限再生数をcountで指定
				cal 	= Calendar.getInstance();
				hour24 	= cal.get(Calendar.HOUR_OF_DAY);
				// HOUR is the 12-hour value 0 to 11, which the hour switch in voicePlay covers in
				// full; hour24 only chooses between the two opening clips.
				hour 	= cal.get(Calendar.HOUR);
				min 	= cal.get(Calendar.MINUTE);
				
				// Minutes 0 to 10 and the round tens use a single minute clip, so they need one
				// step fewer. Example: at 14:30 maxCount is 3, and the clips are jihou_gogo, the
				// hour-2 clip, jihou_30pun and jihou_wooshiraseshimasu_01.
				if( min <= 10 || min == 20 || min == 30 || min == 40 || min == 50){
					maxCount = 3;
				}else{
					maxCount = 4;
				}
				
				//音声再生
				voicePlay(maxCount);
				
				break;
			case 1:
				voiceStop();
				break;
		}
		
	}

	private void voicePlay(int count){
	
		// Every call passes maxCount, so voiceCountMax stays fixed for the whole announcement.
		voiceCountMax = count;

		msg = "voicePlay voiceCount:" + voiceCount;
		LogUtil.logD(className, msg);

		//音声再生
		switch(voiceCount){
			
			case 0:
				//時報 再生
				if(hour24 >= 12){
					mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_gogo);
				}else{
					mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_gozen);
				}
				mPlayer.start();
				
				break;
	
			case 1:
				switch(hour){
					case 0:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_0ji_02);	break;
					case 1:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_1ji);		break;
					case 2:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_2ji);		break;
					case 3:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_3ji);		break;
					case 4:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_4ji);		break;
					case 5:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_5ji);		break;
					case 6:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_6ji);		break;
					case 7:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_7ji);		break;
					case 8:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_8ji);		break;
					case 9:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_9ji);		break;
					case 10:mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_10ji);	break;
					case 11:mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_11ji);	break;
				}
				mPlayer.start();
				
				break;
	
			case 2:
				switch(min){
					case 0:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_choudo);	break;
					case 1:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_1pun);	break;
					case 2:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_2fun);	break;
					case 3:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_3pun);	break;
					case 4:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_4fun);	break;
					case 5:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_5fun);	break;
					case 6:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_6pun);	break;
					case 7:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_7fun);	break;
					case 8:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_8fun);	break;
					case 9:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_9fun);	break;
					case 10:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_10pun);	break;
					case 20:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_20pun);	break;
					case 30:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_30pun);	break;
					case 40:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_40pun);	break;
					case 50:	mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_50pun);	break;
					default: 
						// Minutes 11 to 59 that are not round tens are spoken in two parts: the
						// tens clip here and the units clip in step 3. Example: for 25, min/10 = 2
						// plays num020_01 here, and min%10 = 5 plays jihou_5fun there.
						switch(min/10){
							case 1:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.num010_01);	break;
							case 2:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.num020_01);	break;
							case 3:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.num030_02);	break;
							case 4:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.num040_01);	break;
							case 5:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.num050_01);		break;
						}
						break;
				}
				mPlayer.start();
				
				break;
			
			case 3:
				// This is the same test that set maxCount to 4: split minutes get their units clip
				// here and a different closing clip in step 4, while all other minutes get their
				// closing clip here.
				if( min > 10 && min != 20 && min != 30 && min != 40 && min != 50){
					switch(min%10){
						case 1:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_1pun);	break;
						case 2:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_2fun);	break;
						case 3:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_3pun);	break;
						case 4:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_4fun);	break;
						case 5:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_5fun);	break;
						case 6:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_6pun);	break;
						case 7:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_7fun);	break;
						case 8:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_8fun);	break;
						case 9:		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_9fun);	break;
					}
				}else{
					mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_wooshiraseshimasu_01);
				}
				mPlayer.start();
				
				break;
	
			case 4:
				mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.jihou_wooshiraseshimasu_03);
				mPlayer.start();
				
				break;
		}
		
		// The listener is attached to the player created in this call, so each step begins only
		// after the previous clip has finished.
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				//音声再生終了
				mp.release();
				
				// The check comes before the increment. With voiceCountMax 3, clips 0 to 3 play
				// and the fourth completion stops the service.
				if(voiceCount >= voiceCountMax){
					voiceStop();
				}else{
					voiceCount ++;
					msg = "2 voiceCount:" + voiceCount;
					LogUtil.logD(className, msg);
					voicePlay(maxCount);
				}
			}
		});
	}

	/**
	 * Resets playingFlag and stops the service. A later start gets a fresh instance with the
	 * counters at zero.
	 */
	private void voiceStop() {
		
		// The current player may still be playing when onStart requests a stop.
		if(mPlayer != null) mPlayer.release();
		
		playingFlag =0;
		stopSelf();
	}
	
	@Override
	public IBinder onBind(Intent i) {
		// Returning null means clients cannot bind; the service is driven only by start commands.
		return null;
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		msg = "onDestroy";
		LogUtil.logD(className, msg);
		
	}

}
