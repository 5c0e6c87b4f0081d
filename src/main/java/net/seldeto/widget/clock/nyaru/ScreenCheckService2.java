/*
 * Watches screen-on and screen-off broadcasts like ScreenCheckService, but on screen-on it calls
 * setView on a new Widget2 while still writing the shared Widget.INTERVAL_TIME field. Screen-on
 * sets the interval to 1000 ms before redrawing. Screen-off sets it to 86400000 ms, one day, which
 * Widget.setView reads the next time it schedules an alarm.
 */
package net.seldeto.widget.clock.nyaru;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

// 画面のオン・オフを監視するサービス
public class ScreenCheckService2 extends Service {

	// クラス名取得
	private String className = getClass().getSimpleName();
	private String msg = "";

	// バインドは使用しない
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// インスタンス作成時
	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.logD(className, "onCreate実行");

		// スクリーンオンとスクリーンオフのINTENTフィルター登録
		getApplicationContext().registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
		getApplicationContext().registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

	}

	// スクリーン状態を監視
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Only the two registered actions reach this receiver, and any other action would
			// match neither branch and do nothing.
			if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				// スクリーンオン時
				LogUtil.logD(className, "ACTION_SCREEN_ON");

				// インターバル変更
				Widget.INTERVAL_TIME = 1000l;

				// ウィジェットのIMAGEVIEWを書き換え
				new Widget2().setView(getApplicationContext());

			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				// スクリーンオフ時
				LogUtil.logD(className, "ACTION_SCREEN_OFF");

				// インターバル変更
				Widget.INTERVAL_TIME = 86400000L;
			}
		}
	};

	// サービス終了
	@Override
	public void onDestroy() {
		LogUtil.logD(className, "onDestroy実行");

		// 取り外す
		getApplicationContext().unregisterReceiver(mReceiver);

		super.onDestroy();
	}
}
