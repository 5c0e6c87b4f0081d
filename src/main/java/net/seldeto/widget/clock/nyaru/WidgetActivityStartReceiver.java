/*
 * Opens WidgetInfoActivity when the Widget.INFO_ACTIVITY_START broadcast arrives and ignores every
 * other action.
 */
package net.seldeto.widget.clock.nyaru;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WidgetActivityStartReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {
		
		//インテントを受け取る守備範囲の広いメソッド
		if (intent.getAction().equals(Widget.INFO_ACTIVITY_START)) {
			//設定画面の起動
			Intent i = new Intent(context, WidgetInfoActivity.class);
			//アプリなしで設定アクテビティを起動する場合には必要
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// A receiver has no activity of its own, so the activity starts in a new task.
			context.startActivity(i);
		}
	
	}
	
}
