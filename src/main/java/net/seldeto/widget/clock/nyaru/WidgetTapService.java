/*
 * Counts taps, which arrive as repeated starts of this service, and after a short wait decides
 * what they meant. Two or more taps broadcast a request to open the info screen. A single tap puts
 * the widget into a faster animation mode for six seconds and, if the voice clock preference is on
 * (default true), starts the voice service. The mode lives in static fields on Widget.
 */
package net.seldeto.widget.clock.nyaru;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class WidgetTapService extends Service {
  private final String className = this.getClass().getSimpleName();
  private String msg = "";

  private Timer timer = null;
  private final Handler timerHandler = new Handler();
  private Timer animetionTimer = null;
  private final Handler animetionTimerHandler = new Handler();

  /**
   * Incremented by each onStart while the service is alive. It is read only inside the timer's
   * handler runnable.
   */
  private int tapCount = 0;

  @Override
  public void onCreate() {
    super.onCreate();

    msg = "onCreate";
    LogUtil.logD(className, msg);

    // After a short wait, decide between a multi-tap (open info) and a single tap (animation/voice)
    timer = new Timer(true);
    // The first run comes 750 ms after creation. The posted runnable cancels the timer, so
    // normally only that run acts.
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        timerHandler.post(new Runnable() {
          @Override
          public void run() {
            msg = "[timer over!]tapCount=" + tapCount;
            LogUtil.logD(className, msg);

            if (tapCount >= 2) {
              Intent intent = new Intent();
              intent.setAction(Widget.INFO_ACTIVITY_START);
              sendBroadcast(intent);

              timer.cancel();
              stopSelf();
            } else {
              // Only a flag of 0 starts the animation. A tap while the flag is 1 does nothing and
              // does not stop the service.
              if (Widget.tapFlag == 0) {
                Widget.tapFlag = 1;
                Widget.INTERVAL_TIME = 500;

                tapAnimetionTimer();

                SharedPreferences preferences =
                    getSharedPreferences(Widget.SPNAME, MODE_PRIVATE);
                if (preferences.getBoolean(Widget.SP_VOICECLOCK, true)) {
                  Intent intent = new Intent(getApplicationContext(),
                      WidgetClockVoiceService.class);
                  startService(intent);
                }
              }
            }

            timer.cancel();
          }
        });
      }
    }, 750, 1000);
  }

  // Restores the normal animation state after the tap animation has run
  private void tapAnimetionTimer() {
    animetionTimer = new Timer(true);
    animetionTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        animetionTimerHandler.post(new Runnable() {
          @Override
          public void run() {
            Widget.tapFlag = 0;
            Widget.INTERVAL_TIME = 1000;

            animetionTimer.cancel();

            // Ends the single-tap path six seconds after the animation began.
            stopSelf();
          }
        });
      }
    }, 6000, 6000);
  }

  @Override
  public void onStart(Intent intent, int startId) {
    super.onStart(intent, startId);
    // Each startService lands here, so taps within the 750 ms window add up.
    tapCount++;

    msg = "onStart:tapCount=" + tapCount;
    LogUtil.logD(className, msg);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    msg = "onDestroy";
    LogUtil.logD(className, msg);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

}
