/*
 * Tests of what a tap on the placed widget's character does and of the spoken time. A tap is a
 * click on imgchar whose recorded service start TestPhone.start then runs, as the phone would. A
 * single tap sets Widget.tapFlag, asks for WidgetClockVoiceService unless the voice is off, ticks
 * every 500 ms and after about six seconds puts the flag and interval back and stops itself. Two
 * taps at once open the info screen. The voice service plays one MediaPlayer clip per part of the
 * time, and the clips are recorded in the order they are created.
 */
package net.seldeto.widget.clock.nyaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TapTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
	/**
	 * Every player created during a test, in creation order; clips() turns them into resource
	 * entry names.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private int widget;

	@Before
	public void placeWidget() throws Exception {
		// Widget's static tap flag, interval and frame counters outlive a test, so they are put
		// back before and after each one.
		TestPhone.reset();
		// Placing the widget starts the screen check service (see WidgetTest). Clearing the
		// recorded starts here makes the first start that tap() pops the tap service.
		widget = home.createWidget(Widget.class, R.layout.widgetlayout);
		shadowOf(app).clearStartedServices();
		// Every source reports a 200 ms duration and no preparation delay, so each clip completes
		// 200 ms of looper time after it starts.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	@After
	public void reset() throws Exception {
		TestPhone.reset();
	}

	/** Taps the placed widget's character; the phone hands the start to the tap service. */
	private Intent tap() {
		// The click fires the intent set on imgchar. The shadow only records the service start,
		// and does not run the service.
		home.getViewFor(widget).findViewById(R.id.imgchar).performClick();
		return shadowOf(app).getNextStartedService();
	}

	private void waitAndIdle(long millis) throws Exception {
		// Real time passes first, and only then are the main-thread tasks that fell due run. The
		// tap service's timing is waited out this way.
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void singleTapAnimatesSpeaksAndEndsAfterSixSeconds() throws Exception {
		ServiceController<? extends Service> service = TestPhone.start(tap());
		waitAndIdle(1000);
		assertEquals(1, Widget.tapFlag);
		assertEquals(WidgetClockVoiceService.class.getName(), TestPhone.nextStartedService());
		TestPhone.tick();
		// While the tap animation runs, a tick arms the next one 500 ms out instead of the usual
		// 1000.
		TestPhone.assertArmed(500);
		waitAndIdle(6500);
		assertEquals(0, Widget.tapFlag);
		// TestPhone.reset also sets 1000, but reset has not run since this test started, so this
		// shows the service itself restored the interval.
		assertEquals(1000, Widget.INTERVAL_TIME);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void tapWithTheVoiceOffSpeaksNot() throws Exception {
		// With SP_VOICECLOCK stored as false, the tap still animates but starts no voice service.
		app.getSharedPreferences(Widget.SPNAME, Application.MODE_PRIVATE).edit().putBoolean(Widget.SP_VOICECLOCK, false).commit();
		TestPhone.start(tap());
		waitAndIdle(1000);
		assertEquals(1, Widget.tapFlag);
		assertNull(TestPhone.nextStartedService());
	}

	@Test
	public void tapDuringTheTapAnimationStartsNothingNew() throws Exception {
		ServiceController<? extends Service> service = TestPhone.start(tap());
		waitAndIdle(1000);
		// Drops the voice start of the first tap, so the null check below sees only what the
		// second tap started.
		TestPhone.nextStartedService();
		// startCommand(0, 2) delivers the second tap to the running service with start id 2, as
		// the phone does when the service is already up.
		service.withIntent(tap()).startCommand(0, 2);
		waitAndIdle(1000);
		assertNull(TestPhone.nextStartedService());
		// A tap a second in, while the animation runs, neither asks for the voice again nor sends
		// any broadcast, so it cannot open the info screen either.
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
	}

	@Test
	public void doubleTapOpensTheInfoScreenInANewTask() throws Exception {
		ServiceController<? extends Service> service = TestPhone.start(tap());
		// The second tap arrives before any time passes, which makes it a double tap.
		service.withIntent(tap()).startCommand(0, 2);
		waitAndIdle(1000);
		// The start is recorded on the application, not on an activity. Starting an activity from
		// outside one needs FLAG_ACTIVITY_NEW_TASK, which is checked next.
		Intent info = shadowOf(app).getNextStartedActivity();
		assertEquals(WidgetInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, info.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		assertEquals(0, Widget.tapFlag);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void infoReceiverIgnoresOtherActions() {
		// The receiver acts only on its own action, and any other action starts nothing.
		new WidgetActivityStartReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	private List<String> clips() {
		List<String> names = new ArrayList<>();
		// One player per clip, so the names come out in the order the clips were played.
		for (ShadowMediaPlayer player : players) names.add(app.getResources().getResourceEntryName(player.getSourceResId()));
		return names;
	}

	private ServiceController<? extends Service> speak(int hour, int minute) throws Exception {
		// setClock moves the default time zone, so the service reads the given hour and minute as
		// local time.
		TestPhone.setClock(hour, minute);
		return TestPhone.start(new Intent(app, WidgetClockVoiceService.class));
	}

	@Test
	public void voiceSpeaksTheTimeClipByClipAndStops() throws Exception {
		ServiceController<? extends Service> voice = speak(14, 37);
		// Five clips of 200 ms take one second, so two seconds of looper time are enough. For
		// 14:37 the list is afternoon, 2 o'clock (14 - 12), tens 30, ones 7, then a closing clip.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(Arrays.asList("jihou_gogo", "jihou_2ji", "num030_02", "jihou_7fun", "jihou_wooshiraseshimasu_03"), clips());
		assertTrue(shadowOf(voice.get()).isStoppedBySelf());
	}

	@Test
	public void wholeTensAndEarlyMinutesTakeOneMinuteClip() throws Exception {
		// At 9:20 the minute takes the single clip 20pun because the ones digit is 0. At 0:07
		// there is no tens clip, only 7fun.
		speak(9, 20);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		speak(0, 7);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(Arrays.asList("jihou_gozen", "jihou_9ji", "jihou_20pun", "jihou_wooshiraseshimasu_01",
				"jihou_gozen", "jihou_0ji_02", "jihou_7fun", "jihou_wooshiraseshimasu_01"), clips());
	}

	@Test
	public void startDuringPlaybackEndsTheAnnouncement() throws Exception {
		ServiceController<? extends Service> voice = speak(14, 37);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// A second start 100 ms in, while the first 200 ms clip plays, ends the announcement after
		// that clip, and the service stops itself.
		voice.startCommand(0, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(Arrays.asList("jihou_gogo"), clips());
		assertTrue(shadowOf(voice.get()).isStoppedBySelf());
	}
}
