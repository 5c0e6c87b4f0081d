/*
 * Drives a home-screen clock widget that redraws itself through a self-rescheduling alarm.
 * onUpdate starts ScreenCheckService and calls setView. setView picks digit images from
 * ResourcesCollection and a character frame based on the hour, tapFlag and animeNo, pushes them to
 * every instance of the widget, and sets a one-shot alarm back to this class. onReceive handles
 * that alarm by advancing animeNo and calling setView again. The static fields carry state between
 * the separate Widget objects that each broadcast and service call creates, and onDisabled stops
 * the service and cancels the pending alarm.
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

public class Widget extends AppWidgetProvider {
	// アラーム用インテント
	private static final String INTERVAL_ACTION = "net.seldeto.widget.clock.nyaru.INTERVAL";
	// 情報画面へ遷移のインテント
	public static final String INFO_ACTIVITY_START = "net.seldeto.widget.clock.nyaru.infoactivity.VIEW";
	// SP値の名前
	public static String SPNAME = "WIDGET_CLOCK_NYARU";
	public static String SP1STCHECK = "WIDGET_CLOCK_NYARU_1STFLAG";
	public static String SP_VOICECLOCK = "WIDGET_CLOCK_NYARU_VOICEFLAG";
	private static final String ANIMETION_NO = "clockAnimetionNo";
	// インターバル時間
	public static long INTERVAL_TIME = 1000l;
	// アニメーション番号
	private static int animeNo = 0;
	// タップ状態フラグ(0以外でタップ時の画像を使う)
	public static int tapFlag = 0;
	// クラス名、ログ用の変数
	private String className = getClass().getSimpleName();
	private String msg = "";
	// キャラクターアニメーション表示のリソースリスト
	private int[] charImgAryDay1 = { R.drawable.char000, R.drawable.char001 };
	/**
	 * Like charImgAryDay1, each sequence holds two frames indexed by animeNo, which onReceive
	 * wraps at charImgAryDay1.length, so all four arrays must keep that length.
	 */
	private int[] charImgAryDay2 = { R.drawable.char002, R.drawable.char000 };
	private int[] charImgAryNight1 = { R.drawable.char100, R.drawable.char101 };
	private int[] charImgAryNight2 = { R.drawable.char102, R.drawable.char100 };

	// //////////////////////////////////////////////////
	// ////　　各メソッド実装
	// 初めてホームに追加した時
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		LogUtil.logD(className, "onEnabled実行");
	}

	// 定期実行によるウィジェット更新時
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		LogUtil.logD(className, "onUpdate実行");
		// Calling startService on a service that is already running does not rerun its onCreate,
		// so repeated onUpdate calls add no further receiver registrations.
		Intent screenCheckIntent = new Intent(context.getApplicationContext(), ScreenCheckService.class);

		context.getApplicationContext().startService(screenCheckIntent);

		setView(context);
	}

	// 描写処理の共通メソッド
	public void setView(Context context) {

		LogUtil.logD(className, "setView実行 animeNo:" + animeNo);

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widgetlayout);

		// ふき出し画像設定
		int tempFukidashiId = R.drawable.fukidashi;

		// キャラクター画像設定
		int tempCharId;

		// 時計画像設定
		int tempClock0Id;
		int tempClock1Id;
		int tempClocktenId;
		int tempClock2Id;
		int tempClock3Id;

		// 切り替えが出来るようにStringで持っておく
		ResourcesCollection resourcesCollection = new ResourcesCollection();
		String color = "TYPE1";
		// 時刻取得
		Calendar cal = Calendar.getInstance();
		int hour24 = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		// At 21:47 the digits are 2, 1, 4 and 7.
		tempClock0Id = resourcesCollection.getHour10(color, hour24 / 10);
		tempClock1Id = resourcesCollection.getHour1(color, hour24 % 10);
		tempClocktenId = resourcesCollection.getTen(color);
		tempClock2Id = resourcesCollection.getMin10(color, min / 10);
		tempClock3Id = resourcesCollection.getMin1(color, min % 10);

		// 8時～22時は昼、それ以外の時間は夜の画像を使う
		if (hour24 >= 8 && hour24 <= 22) {

			// アニメーションのタイプを昼の1番と2番から選択
			if (tapFlag == 0) {
				// animeNo is 0 or 1 here because onReceive wraps it, and tapFlag is only tested as
				// zero or nonzero. For example, 22:59 still takes the day branch and 23:00 takes
				// the night branch.
				tempCharId = charImgAryDay1[animeNo];
			} else {
				tempCharId = charImgAryDay2[animeNo];
			}
		} else {
			// アニメーションのタイプを夜の1番と2番から選択
			if (tapFlag == 0) {
				tempCharId = charImgAryNight1[animeNo];
			} else {
				tempCharId = charImgAryNight2[animeNo];
			}
		}

		// 画像の書き換え実施
		views.setImageViewResource(R.id.imgfukidashi, tempFukidashiId);
		views.setImageViewResource(R.id.imgchar, tempCharId);
		views.setImageViewResource(R.id.clock0, tempClock0Id);
		views.setImageViewResource(R.id.clock1, tempClock1Id);
		views.setImageViewResource(R.id.clock2, tempClock2Id);
		views.setImageViewResource(R.id.clock3, tempClock3Id);
		views.setImageViewResource(R.id.clockten, tempClocktenId);

		// キャラクタータップ時にWidgetTapServiceを起動
		Intent intentService = new Intent(context, WidgetTapService.class);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intentService, 0);

		views.setOnClickPendingIntent(R.id.imgchar, pendingIntent);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

		// このウィジェット全体を更新
		ComponentName thisWidget = new ComponentName(context, Widget.class);
		// Updating by ComponentName pushes these views to every placed instance of this provider.
		// setAlarm then schedules the next redraw INTERVAL_TIME ms later, a value the screen
		// services switch between 1000 and 86400000.
		appWidgetManager.updateAppWidget(thisWidget, views);

		// アラームを設定する部分
		setAlarm(context, INTERVAL_ACTION, INTERVAL_TIME);

	}

	// //////////////////////////////////////////////////
	// ////　　intentによる各処理
	// アラームのセットをする
	public void setAlarm(Context context, String sAction, long iInterval) {
		// アラームインテントをセットする
		PendingIntent sender = setAlarmPending(context, sAction);

		// アラームサービスの取得
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// 現在の日時＋iIntervalミリ秒後にsenderを実行する
		long now = System.currentTimeMillis() + 1;

		// 次回実行時間決定
		long nextTime = now + iInterval;

		// 一度アラームがある場合は、キャンセルする
		am.cancel(sender);

		// アラーム設定
		am.set(AlarmManager.RTC, nextTime, sender);
	}

	// アラーム用インテントを設定する
	private PendingIntent setAlarmPending(Context context, String sAction) {
		// アラーム用インテント作成
		Intent intent = new Intent(context, Widget.class);
		// Every caller passes INTERVAL_ACTION here, the same string that onReceive tests for.
		intent.setAction(sAction);
		// The component, action and request code are the same each time, so this PendingIntent
		// matches the earlier one and the cancel calls remove any alarm still pending. setAlarm
		// fires it at now + 1 + interval, for example 1001 ms ahead when the interval is 1000.
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

	// インテント処理時
	@Override
	public void onReceive(Context context, Intent intent) {

		// super.onReceive routes the standard widget broadcasts to onUpdate, onEnabled, onDeleted
		// and onDisabled, so only the alarm action is handled below.
		super.onReceive(context, intent);
		LogUtil.logD(className, "onReceive実行");
		// アラーム用インテントの場合、更新処理
		if (intent.getAction().equals(INTERVAL_ACTION)) {
			// アニメーション用の番号加算
			animeNo++;
			// Wraps the frame index: from 1, animeNo++ gives 2, which equals the array length and
			// resets to 0, so the frames alternate 0, 1, 0.
			if (animeNo >= charImgAryDay1.length) {
				animeNo = 0;
			}
			// Redrawing here also sets the next alarm, which keeps the loop running.
			setView(context);
		}

	}

	// ウィジェットが削除された時
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		LogUtil.logD(className, "onDeleted実行");
	}

	// 全部消された時
	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		LogUtil.logD(className, "onDisabled実行");

		Intent screenCheckIntent = new Intent(context.getApplicationContext(), ScreenCheckService.class);

		context.getApplicationContext().stopService(screenCheckIntent);
		// アラームの解除
		PendingIntent sender = setAlarmPending(context, INTERVAL_ACTION);
		// アラームサービスの取得
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// 一度アラームがある場合は、キャンセルする
		am.cancel(sender);
	}

}
