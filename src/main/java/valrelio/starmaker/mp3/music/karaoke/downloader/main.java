/*
 * Starts the app. Each creation binds the shared process BA to the new activity, installs a
 * full-screen panel as the root view, and raises activity_create, which loads the tabstripmain
 * layout. Process setup runs only on the first creation in a process, and activity results are
 * forwarded to the process BA.
 */
package valrelio.starmaker.mp3.music.karaoke.downloader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The start: the activity module that sets up the process and shows the main layout.
 */
public class main extends Activity {
	public static BA processBA;
	public static main mostCurrent;
	public PanelWrapper _activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BA.applicationContext = getApplication();
		mostCurrent = this;
		// processBA is static, so it is null only on the first creation in this process. Later
		// recreations, such as after rotation, reuse it and skip process setup.
		boolean firstTime = processBA == null;
		if (firstTime) {
			processBA = new BA(null, null, null, "valrelio.starmaker.mp3.music.karaoke.downloader.main");
			processBA.loadHtSubs(main.class);
			try {
				// Checked exceptions from process globals are rethrown as a RuntimeException
				// because onCreate cannot throw them.
				xuiviewsutils._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		// Points the shared BA at this activity instance, since each recreation brings a new one.
		processBA.context = this;
		_activity = new PanelWrapper();
		_activity.Initialize(processBA, "activity");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The root panel is sized to the display's full width and height in pixels.
		setContentView(_activity.getObject(), new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels));
		processBA.raiseEvent(null, "activity_create", firstTime);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		processBA.onActivityResult(requestCode, resultCode, data);
	}

	/** This module, as the library classes get it for their callbacks. */
	public static Class<?> getObject() {
		return main.class;
	}

	public static String _activity_create(boolean firstTime) throws Exception {
		mostCurrent._activity.LoadLayout("tabstripmain", processBA);
		return "";
	}
}
