/*
 * Home-screen stand-in (not part of the app): Robolectric's AppWidgetManager ignores
 * updateAppWidget(ComponentName, RemoteViews), which Widget and Widget2 call. This shadow hands
 * the views on to every placed widget of that provider, as a launcher's widget host would.
 * Named in robolectric.properties (shadows=), so every Robolectric run in the project has it.
 */
package launcher;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Implements(AppWidgetManager.class)
public class HomeScreenShadow extends ShadowAppWidgetManager {

	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
