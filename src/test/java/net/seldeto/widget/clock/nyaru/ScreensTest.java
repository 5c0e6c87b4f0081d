/*
 * Robolectric tests of the launcher activity and the info screen, with Widget.SPNAME preferences
 * read and written directly to set up and check state. The first launch shows the first-run
 * screen, stores a marker and closes on its button. A launch after the marker is stored forwards
 * to WidgetInfoActivity and finishes. The info screen shows one character frame, keeps the voice
 * toggle in SP_VOICECLOCK, opens a web page from its about button and closes on its own button.
 * LogUtil's calls reach Android's Log.
 */
package net.seldeto.widget.clock.nyaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * JUnit builds a new instance for every test, and Robolectric gives each test a fresh
	 * application, so these preferences start empty in each test. Tests that need a stored value
	 * write it before opening a screen.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences sp = app.getSharedPreferences(Widget.SPNAME, Activity.MODE_PRIVATE);

	private Activity launch() {
		// The package's launch intent is handed in, so the activity sees the same intent a home
		// screen would give it. setup() runs the activity through create, start and resume before
		// it is returned.
		return Robolectric.buildActivity(WidgetFirstActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
	}

	private Activity infoScreen() {
		return Robolectric.buildActivity(WidgetInfoActivity.class).setup().get();
	}

	@Test
	public void firstLaunchShowsTheFirstRunScreenOnceAndCloses() {
		Activity first = launch();
		String name = app.getString(R.string.app_name);
		assertTrue(((TextView) first.findViewById(R.id.instaleTitleText)).getText().toString().contains(name));
		assertTrue(((TextView) first.findViewById(R.id.instaleText)).getText().toString().contains(name));
		// The first launch writes exactly "check!" under SP1STCHECK.
		// laterLaunchesOpenTheInfoScreen seeds the same string, so the two must stay equal.
		assertEquals("check!", sp.getString(Widget.SP1STCHECK, ""));
		assertFalse(first.isFinishing());
		// The close button only finishes the activity, so isFinishing turns true without a destroy
		// step being driven.
		first.findViewById(R.id.firstCloseBtn).performClick();
		assertTrue(first.isFinishing());
	}

	@Test
	public void laterLaunchesOpenTheInfoScreen() {
		// Seeding the marker makes this launch count as a later one.
		sp.edit().putString(Widget.SP1STCHECK, "check!").commit();
		Activity first = launch();
		// getNextStartedActivity pops the recorded start, so the launch screen neither shows
		// itself nor stays open; it hands over by component name and finishes.
		assertEquals(WidgetInfoActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		assertTrue(first.isFinishing());
	}

	@Test
	public void infoScreenShowsAFrameAndSavesTheVoiceToggle() {
		Activity info = infoScreen();
		assertEquals(app.getString(R.string.app_name), ((TextView) info.findViewById(R.id.instaleTitleText)).getText().toString());
		// getCreatedFromResId gives the drawable resource that the ImageView was set from. Any of
		// the six frames passes, so the test does not depend on which one the screen picks.
		int frame = shadowOf(((ImageView) info.findViewById(R.id.infoImage)).getDrawable()).getCreatedFromResId();
		assertTrue(Arrays.asList(R.drawable.a1char000, R.drawable.a1char001, R.drawable.a1char002,
				R.drawable.a1char100, R.drawable.a1char101, R.drawable.a1char102).contains(frame));
		ToggleButton voice = info.findViewById(R.id.voiceclockBtn);
		assertTrue(voice.isChecked());
		// The toggle shows on while the key is absent, and opening the screen writes nothing, so
		// the stored default is true.
		assertFalse(sp.contains(Widget.SP_VOICECLOCK));
		voice.performClick();
		// Each click writes the new state at once: the first turns it off and the second turns it
		// back on.
		assertFalse(sp.getBoolean(Widget.SP_VOICECLOCK, true));
		voice.performClick();
		assertTrue(sp.getBoolean(Widget.SP_VOICECLOCK, false));
		info.findViewById(R.id.infoCloseBtn).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void voiceToggleShowsTheStoredOff() {
		// A stored false outranks the default of on.
		sp.edit().putBoolean(Widget.SP_VOICECLOCK, false).commit();
		assertFalse(((ToggleButton) infoScreen().findViewById(R.id.voiceclockBtn)).isChecked());
	}

	@Test
	public void aboutButtonOpensTheMakersPage() {
		Activity info = infoScreen();
		info.findViewById(R.id.aboutappBtn).performClick();
		Intent page = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The URL is compared as an exact string, query included.
		assertEquals("http://widget-maker.example/?p=2174", page.getDataString());
	}

	@Test
	public void logCallsReachAndroidsLog() {
		LogUtil.logD("Clock", "tick");
		LogUtil.logE("Clock", "failed");
		// ShadowLog keeps the entries for a tag in call order, so index 0 is the debug call and
		// index 1 is the error call.
		ShadowLog.LogItem debug = ShadowLog.getLogsForTag("Clock").get(0);
		ShadowLog.LogItem error = ShadowLog.getLogsForTag("Clock").get(1);
		assertEquals(Log.DEBUG, debug.type);
		assertEquals("tick", debug.msg);
		assertEquals(Log.ERROR, error.type);
		assertEquals("failed", error.msg);
	}
}
