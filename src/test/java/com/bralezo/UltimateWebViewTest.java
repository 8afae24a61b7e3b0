/*
 * Drives the control as an app would, while Engine supplies the WebView engine behaviour that the
 * tests need. Each test builds a fresh control through uwv(), which also swaps in a new cookie
 * jar, so flush counts and accept flags start at zero and false. Tests that need the engine's
 * calls wrap the WebView's provider with Engine.spy and then check call names in Engine.calls.
 * Engine.answers can force a result by method name. The xhdpi qualifier makes dip values convert
 * at a density of 2.
 */
package com.bralezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.*;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File.InputStreamWrapper;
import com.bralezo.Engine.Module;
import java.io.*;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import valrelio.starmaker.mp3.music.karaoke.downloader.main;

/** The control as an app runs it; the tests play the engine's part through Engine. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi", shadows = {Engine.View.class, Engine.Cookies.class})
public class UltimateWebViewTest {

	// The jar must be replaced before the control is made, because Engine.Cookies.getInstance
	// hands out whatever jar is current.
	static ultimatewebview uwv() throws Exception {
		Engine.Cookies.jar = new Engine.Jar();
		return Modules.control(Module.class);
	}

	// The WebView the control wraps, as opposed to its base panel from _getview.
	static WebView web(ultimatewebview u) throws Exception {
		return (WebView) u._getwebview().getObject();
	}

	/** The values' text, joined by spaces. */
	static String j(Object... values) {
		// String.valueOf turns null into "null", so j(1, null, "a") gives "1 null a".
		return String.join(" ", Arrays.stream(values).map(String::valueOf).toList());
	}

	// The order is accept cookies, file-scheme cookies, then third-party cookies.
	static String cookies(ultimatecookiemanager c) throws Exception {
		return j(c._getacceptcookies(), c._getacceptfileschemecookies(), c._getacceptthirdpartycookies());
	}

	// Advances the main looper clock by ms and runs the tasks due by then; viewState depends on
	// the exact 20 ms step.
	static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// Throws ClassCastException unless the drawable is a ColorDrawable.
	static int color(Object drawable) {
		return ((ColorDrawable) drawable).getColor();
	}

	@Test
	public void create() throws Exception {
		// Three entries in the app's shared folder show what initialization removes: Capture_1.jpg
		// must be gone afterwards, while photo.jpg and the Capture_dir folder must survive.
		File shared = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared"), capture = new File(shared, "Capture_1.jpg"),
				other = new File(shared, "photo.jpg"), folder = new File(shared, "Capture_dir");
		folder.mkdirs();
		assertTrue(capture.createNewFile() && other.createNewFile());
		var u = uwv();
		var base = u._getview();
		// A fresh control sits at 20, 20 and is 400 by 400, and its base panel has the same size.
		assertEquals("20 20 400 400 400 400", j(u._getleft(), u._gettop(), base.getWidth(), base.getHeight(), u._getwidth(), u._getheight()));
		assertSame(base.getObject(), web(u).getParent());
		// The leading space comes from empty text, followed by a text zoom of 100 and three false
		// cookie flags from the fresh jar.
		assertEquals(" 100 false false false png true", j(u._gettext(), u._getsettings()._gettextzoom(), cookies(u._getcookiemanager()),
				u._getmimetypemap()._extensionfrommimetype("image/png"), u._geturlutil()._ishttpsurl("https://a/")));
		assertNotNull(u._getconstants().getBA());
		assertFalse(capture.exists());
		assertTrue(other.exists() && folder.isDirectory());
	}

	/** Designer key, name prefix, then a name for each round. */
	static final String[][] NAMES = {
			{"CacheMode", "CACHEMODE_LOAD_", "NO_CACHE", "DEFAULT", "CACHE_ELSE_NETWORK", "CACHE_ONLY"},
			{"DisabledActionModeMenuItems", "MENU_ITEM_", "SHARE", "NONE", "PROCESS_TEXT", "WEB_SEARCH"},
			{"ForceDark", "FORCE_DARK_", "ON", "AUTO", "OFF", "ON"},
			{"MixedContentMode", "MIXED_CONTENT_", "NEVER_ALLOW", "ALWAYS_ALLOW", "COMPATIBILITY_MODE", "NEVER_ALLOW"},
			{"ScrollBarStyle", "SCROLLBARS_", "OUTSIDE_INSET", "INSIDE_OVERLAY", "INSIDE_INSET", "OUTSIDE_OVERLAY"},
			{"VerticalScrollbarPosition", "SCROLLBAR_POSITION_", "LEFT", "DEFAULT", "RIGHT", "LEFT"}};
	/** What each round gives; a fifth round of unknown names changes nothing. */
	static final String[] RESULTS = {"2 1 2 1 50331648 1 true 150 true false false 1", "-1 0 1 0 0 0 false 150 false true false 2",
			"1 4 0 2 16777216 2 false 150 false false true 3", "3 2 2 1 33554432 1 false 150 false false false 3"};

	// Five rounds of designer properties go to one control. Each round uses a new base panel of
	// height 400 + r, so the size check proves the newest base was adopted.
	@Test
	public void designer() throws Exception {
		var u = uwv();
		var wv = web(u);
		var s = u._getsettings();
		var label = new LabelWrapper();
		label.Initialize(Module.processBA, "");
		label.setText("L");
		for (int r = 0; r < 5; r++) {
			// TextZoom 150 takes effect in round 0, and the later values leave it at 150, as every
			// RESULTS row shows. Each round sets exactly one cookie flag from r, except round 3
			// and later, which set none.
			Map props = Common.createMap(new Object[]{"JavaScriptEnabled", r == 0 ? "TRUE" : "FALSE", "NoSuchSetting", "TRUE",
					"TextZoom", new int[]{150, 0, -984833, 0, 0}[r], "AcceptCookies", r == 0, "AcceptFileSchemeCookies", r == 1,
					"AcceptThirdPartyCookies", r == 2, "AppCacheMaxSize", 0, "InitialScale", 0, "EnableSlowWholeDocumentDraw", false,
					"RequestFocus", false, "SetWebViewClient", true, "SetWebChromeClient", true, "SetDownloadListener", true});
			// Builds prefix plus name, e.g. "CACHEMODE_LOAD_NO_CACHE" in round 0. Round 4 sends
			// "..._UNKNOWN" for every key.
			for (String[] n : NAMES) props.Put(n[0], n[1] + (r < 4 ? n[r + 2] : "UNKNOWN"));
			var base = new PanelWrapper();
			base.Initialize(Module.processBA, "");
			base.SetLayout(0, 0, 300, 400 + r);
			u._designercreateview(base, label, props);
			assertSame(base.getObject(), wv.getParent());
			assertEquals(j(300, 400 + r, "L"), j(u._getwidth(), u._getheight(), u._gettext()));
			// Round 4 is checked against RESULTS[3], so unknown names must leave every value as
			// round 3 left it. The last field is the jar's flush count, which adds up across
			// rounds because one jar serves the whole test.
			assertEquals(RESULTS[Math.min(r, 3)], j(s._getcachemode(), s._getdisabledactionmodemenuitems(), s._getforcedark(), s._getmixedcontentmode(),
					wv.getScrollBarStyle(), wv.getVerticalScrollbarPosition(), s._getjavascriptenabled(), s._gettextzoom(),
					cookies(u._getcookiemanager()), Engine.Cookies.jar.flushes));
		}
		var sw = shadowOf(wv);
		// SetWebViewClient, SetWebChromeClient and SetDownloadListener were true in every round,
		// so all three are installed.
		assertTrue(sw.getWebViewClient() != null && sw.getWebChromeClient() != null && sw.getDownloadListener() != null);
	}

	@Test
	public void cookies() throws Exception {
		var c = uwv()._getcookiemanager();
		// Flips every flag in two rounds and reads each one back through the jar.
		for (boolean on : new boolean[]{true, false}) {
			c._setacceptcookies(on); c._setacceptfileschemecookies(!on); c._setacceptthirdpartycookies(on);
			assertEquals(j(on, !on, on), cookies(c));
		}
		// The jar is new from uwv(), so one _flush should give exactly one flush.
		c._flush();
		assertEquals(1, Engine.Cookies.jar.flushes);
	}

	static String data(ShadowWebView s) {
		// A null historyUrl prints as "null" through j.
		ShadowWebView.LoadDataWithBaseURL d = s.getLastLoadDataWithBaseURL();
		return j(d.baseUrl, d.data, d.mimeType, d.encoding, d.historyUrl);
	}

	@Test
	public void load() throws Exception {
		var u = uwv();
		// Wraps the provider and the factory so that engine calls are named in Engine.calls, and
		// answers replace results by name.
		var s = shadowOf(Engine.spy(u));
		u._loadurl2("https://a/", Common.createMap(new Object[]{"X-A", "1"}));
		assertEquals("https://a/ {X-A=1}", j(s.getLastLoadedUrl(), s.getLastAdditionalHttpHeaders()));
		u._loadurl("https://b/");
		// The spy returns 70 for getProgress, and the control must report that value unchanged.
		Engine.answers.put("getProgress", 70);
		assertEquals("https://b/ https://b/ https://b/ 70", j(u._geturl(), u._getoriginalurl(), u._gettitle(), u._getprogress()));
		u._loadhtmlstring("<b>");
		assertEquals("file:/// <b> text/html UTF8 null", data(s));
		u._loaddatawithbaseurl("https://c/", "d", "text/plain", "utf-8", "https://h/");
		assertEquals("https://c/ d text/plain utf-8 https://h/", data(s));
		u._loaddata("e", "text/css", "base64");
		assertEquals("e text/css base64", j(s.getLastLoadData().data, s.getLastLoadData().mimeType, s.getLastLoadData().encoding));
		// Only the call name is checked, through the spy.
		u._posturl("https://p/", new byte[]{1});
		assertTrue(Engine.calls.contains("postUrl"));

		u._loadfilefromdirassets("/Page.HTML", true);
		assertEquals("file:///android_asset/page.html <a href=\"file:///android_asset/img%5Ca.png\"><img src='file:///android_asset/b%5Cc.png'>"
				+ "<img src=\"file:///android_asset/f.png\">file:///android_asset/d/e.png text/html UTF8 null", data(s));
		// With false, the asset is loaded by URL instead.
		u._loadfilefromdirassets("page.html", false);
		assertEquals("file:///android_asset/page.html", s.getLastLoadedUrl());
		// A non-HTML asset with true still goes through loadUrl and leaves the last data load
		// untouched.
		u._loadfilefromdirassets("note.txt", true);
		var before = data(s);
		// A missing asset loads nothing; the URL and data stay from note.txt, and a B4A log line
		// is the only trace.
		u._loadfilefromdirassets("Gone.html", true);
		assertEquals("file:///android_asset/note.txt " + before, j(s.getLastLoadedUrl(), data(s)));
		assertEquals("File (file:///android_asset/gone.html) does not exist!", ShadowLog.getLogsForTag("B4A").get(0).msg);
	}

	@Test
	public void navigate() throws Exception {
		var u = uwv();
		var s = shadowOf(Engine.spy(u));
		// With empty history, the current item still exists and its Url is "".
		assertEquals("", u._getcopybackforwardlist()._getcurrentitem().Url);
		// After three pushes, index 2 is current, and _tolist starts with the oldest entry.
		for (int i = 0; i < 3; i++) s.pushEntryToHistory("https://" + i + "/");
		var list = u._getcopybackforwardlist();
		assertEquals("3 2 https://2/ https://1/ https://0/", j(list._getsize(), list._getcurrentindex(), list._getcurrentitem().Url,
				list._getitematindex(1).Url, ((webbackforwardlist._webhistoryitem) list._tolist().Get(0)).Url));
		assertFalse(u._cangoforward());
		u._goback();
		assertTrue(u._cangoforward() && u._cangoback());
		// Moves from index 1 to index 0.
		u._gobackorforward(-1);
		assertEquals("https://0/", u._getoriginalurl());
		assertFalse(u._cangoback());
		u._goforward();
		assertEquals("https://1/", u._getoriginalurl());
		u._reload(); u._stoploading();
		// The shadow counts reload, and stopLoading is only seen by name through the spy.
		assertTrue(s.getReloadInvocations() == 1 && Engine.calls.contains("stopLoading"));
	}

	/** The page opens a window; make tells whether the app's _CreateChildWindow gives a control. */
	static ultimatewebview open(WebView wv, boolean make) throws Exception {
		// When make is true, the child is named "child" and handed out by
		// Module._uwv_createchildwindow. onCreateWindow must return true only then, and it must
		// put the child's WebView into the transport.
		ultimatewebview child = make ? new ultimatewebview() : null;
		if (make) child._initialize(Module.processBA, Module.class, "child");
		Module.child = child;
		WebView.WebViewTransport transport = wv.new WebViewTransport();
		var message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
		assertEquals(make, shadowOf(wv).getWebChromeClient().onCreateWindow(wv, false, true, message));
		assertSame(make ? web(child) : null, transport.getWebView());
		return child;
	}

	@Test
	public void childWindows() throws Exception {
		var u = uwv();
		var wv = web(u);
		u._setwebchromeclientenabled(true);
		// With no child given, nothing is stacked, so back stays unavailable.
		open(wv, false);
		assertFalse(u._cangoback());
		ultimatewebview one = open(wv, true), two = open(wv, true);
		Module.child = two; // the app hands the same control again
		var transport = wv.new WebViewTransport();
		// The control that is already on top is handed again: the call still succeeds and reuses
		// its WebView without destroying it.
		assertTrue(shadowOf(wv).getWebChromeClient().onCreateWindow(wv, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
		assertTrue(transport.getWebView() == web(two) && !shadowOf(web(two)).wasDestroyCalled());
		assertSame(two._getview().getObject(), web(two).getParent());
		// u's base holds its own WebView at 0, one's base at 1 and two's base at 2.
		assertEquals(2, ((ViewGroup) u._getview().getObject()).indexOfChild(two._getview().getObject()));
		assertEquals("400 400", j(two._getwidth(), two._getheight()));
		// The newest child takes focus through Engine.View.requestFocus.
		assertSame(web(two), Engine.View.focused);
		assertTrue(u._cangoback());
		shadowOf(web(two)).setCanGoBack(true);
		// _goback first goes back inside the top child's page while that page can go back.
		u._goback();
		assertEquals(1, shadowOf(web(two)).getGoBackInvocations());
		shadowOf(web(two)).setCanGoBack(false);
		// Once the top child cannot go back, _goback closes it: the base is detached, the WebView
		// destroyed and focus moved to the child below.
		u._goback();
		assertTrue(two._getview().getParent() == null && shadowOf(web(two)).wasDestroyCalled());
		assertSame(web(one), Engine.View.focused);
		// Closing the last child returns focus to the main WebView and empties the stack.
		u._goback();
		assertNull(one._getview().getParent());
		assertSame(wv, Engine.View.focused);
		assertFalse(u._cangoback());
	}

	@Test
	public void settings() throws Exception {
		// b is a second control on the same BA; its untouched settings supply default values to
		// differ from.
		ultimatewebview a = uwv(), b = new ultimatewebview();
		b._initialize(Module.processBA, Module.class, "b");
		ultimatewebviewsettings sa = a._getsettings(), sb = b._getsettings();
		List<Method> imported = new ArrayList<>();
		for (Method set : ultimatewebviewsettings.class.getMethods()) {
			// Drops the leading underscore, so "_settextzoom" gives "settextzoom", and the getter
			// searched for is "_gettextzoom".
			String name = set.getName().substring(1);
			Method get = null;
			for (Method m : ultimatewebviewsettings.class.getMethods()) if (m.getName().equals("_get" + name.substring(3))) get = m;
			if (!name.startsWith("set") || get == null || set.getParameterCount() != 1) continue;
			var type = set.getParameterTypes()[0];
			// The value always differs from b's default: a negated boolean, "v", int + 3, or long
			// - 3. Any other parameter type is treated as a Long.
			Object was = get.invoke(sb), value = type == boolean.class ? !(Boolean) was : type == String.class ? "v"
					: type == int.class ? (Object) ((Integer) was + 3) : (Object) ((Long) was - 3);
			set.invoke(sa, value);
			assertEquals(name, value, get.invoke(sa));
			// Settings whose names contain "croll" or "ading" are left out of the import check;
			// the 48 that remain must all be copied by _importsettingsfrom.
			if (!name.contains("croll") && !name.contains("ading")) imported.add(get);
		}
		assertEquals(48, imported.size());
		sb._importsettingsfrom(a);
		for (Method get : imported) assertEquals(get.getName(), get.invoke(sa), get.invoke(sb));
	}

	@Test
	public void settingsCachedDipColoursAndSdkGates() throws Exception {
		var u = uwv();
		var wv = web(u);
		var ws = (Engine.Settings) wv.getSettings();
		var s = u._getsettings();
		// Setting "" after "/p" leaves "/p" in both the control and the WebSettings, so an empty
		// path is ignored.
		for (String path : new String[]{"/p", ""}) {
			s._setappcachepath(path);
			s._setgeolocationdatabasepath(path);
		}
		s._setappcachemaxsize(9); s._setappcacheenabled(true); s._setgeolocationenabled(false); s._setneedinitialfocus(false);
		assertEquals("/p /p /p /p 9 true false false", j(s._getappcachepath(), s._getgeolocationdatabasepath(), ws.getAppCachePath(),
				ws.getGeolocationDatabasePath(), ws.getAppCacheMaxSize(), ws.getAppCacheEnabled(), ws.getGeolocationEnabled(), ws.getNeedInitialFocus()));
		s._setscrollbarsize(5);
		// 5 dip becomes 10 px at the xhdpi density of 2.
		assertEquals(10, wv.getScrollBarSize());
		s._sethorizontalscrollbarthumbcolor(1); s._sethorizontalscrollbartrackcolor(2);
		s._setverticalscrollbarthumbcolor(3); s._setverticalscrollbartrackcolor(4);
		assertEquals("1 2 3 4", j(color(wv.getHorizontalScrollbarThumbDrawable()), color(wv.getHorizontalScrollbarTrackDrawable()),
				color(wv.getVerticalScrollbarThumbDrawable()), color(wv.getVerticalScrollbarTrackDrawable())));
		s._setforcedark(1);
		// On SDK 28, _setforcedark(2) is ignored and the getter reports 0. The finally block
		// restores SDK 35 so that later code sees the real level, where 1 is still stored.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		try {
			s._setforcedark(2);
			assertEquals(0, s._getforcedark());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
		assertEquals(1, s._getforcedark());
	}

	@Test
	public void viewState() throws Exception {
		var u = uwv();
		var wv = web(u);
		var base = u._getview().getObject();
		var root = (ViewGroup) main.mostCurrent._activity.getObject();
		// The base goes into the activity root so that sibling order can be checked below.
		root.addView(base);
		u._setleft(7); u._settop(8); u._setwidth(120); u._setheight(130);
		// Position and size apply to the base, while the WebView fills it from 0, 0.
		assertEquals("7 8 120 130 0 0 120 130", j(u._getleft(), u._gettop(), u._getview().getWidth(), u._getview().getHeight(),
				u._getwebview().getLeft(), u._getwebview().getTop(), u._getwidth(), u._getheight()));
		u._setvisible(false); u._setenabled(false);
		assertEquals("false false false false", j(u._getvisible(), wv.isShown(), u._getenabled(), wv.isEnabled()));
		wv.setVisibility(View.VISIBLE); wv.setEnabled(true); // the two disagree now, so nothing changes
		u._setvisible(true); u._setenabled(true); u._setenabled(false);
		// _getvisible and the WebView's own visibility now differ, as the comment above predicts.
		assertEquals("false true false true", j(u._getvisible(), u._getwebview().getVisible(), u._getenabled(), wv.isEnabled()));
		u._settag("t"); u._settext("x"); u._setcolor(0xff0000ff); u._setpadding(new int[]{1, 2, 3, 4});
		assertEquals(j("t x [1, 2, 3, 4]", 0xff0000ff, 0xff0000ff), j(u._gettag(), u._gettext(), Arrays.toString(u._getpadding()),
				color(base.getBackground()), shadowOf(wv).getBackgroundColor()));
		u._sendtoback();
		assertEquals(0, root.indexOfChild(base));
		u._bringtofront();
		assertEquals(root.getChildCount() - 1, root.indexOfChild(base));
		u._invalidate();
		assertTrue(shadowOf(base).wasInvalidated() && shadowOf(wv).wasInvalidated());
		// Resizing the base directly reaches the control's width only after 20 ms of looper time:
		// it is still 120 at 19 ms and 300 at 20 ms.
		u._getview().setWidth(300);
		idle(19);
		assertEquals(120, u._getwidth());
		idle(1);
		assertEquals("300 130", j(u._getwidth(), u._getheight()));
		// _removeview detaches the base and the WebView and destroys the WebView.
		u._removeview();
		assertTrue(base.getParent() == null && wv.getParent() == null && shadowOf(wv).wasDestroyCalled());
	}

	@Test
	public void passThrough() throws Exception {
		var u = uwv();
		var wv = Engine.spy(u);
		var s = shadowOf(wv);
		u._setwebviewclientenabled(true);
		// For most of these calls, only their names are checked in Engine.calls. _printcontent
		// shows up as createPrintDocumentAdapter.
		u._zoomby(1.5f); u._zoomin(); u._zoomout(); u._findallasync("a"); u._findnext(true); u._clearmatches();
		u._flingscroll(1, 2); u._pageup(true); u._pagedown(false); u._clearsslpreferences(); u._pausetimers(); u._resumetimers();
		u._savewebarchive("a.mht"); u._setnetworkavailable(false); u._setrendererprioritypolicy(2, true); u._setinitialscale(50);
		u._printcontent();
		var policy = Uri.parse("https://policy/");
		Engine.answers.put("getSafeBrowsingPrivacyPolicyUrl", policy);
		assertSame(policy, u._getsafebrowsingprivacypolicyurl()._toobject());
		// Clearing answers lets later calls reach the wrapped provider again.
		Engine.answers.clear();
		assertTrue(Engine.calls.toString(), Engine.calls.containsAll(List.of("zoomBy", "zoomIn", "zoomOut", "findAllAsync", "findNext",
				"clearMatches", "flingScroll", "pageUp", "pageDown", "clearSslPreferences", "pauseTimers", "resumeTimers", "saveWebArchive",
				"setNetworkAvailable", "setRendererPriorityPolicy", "setInitialScale", "createPrintDocumentAdapter")));
		u._clearcache(true); u._clearhistory(); u._clearformdata(); u._pause(); u._resume();
		assertTrue(s.didClearCacheIncludeDiskFiles() && s.wasClearHistoryCalled() && s.wasClearFormDataCalled() && s.wasOnPauseCalled() && s.wasOnResumeCalled());
		u._setoverscrollmode(View.OVER_SCROLL_NEVER); u._setbackgroundcolor(0xff00ff00); u._setdatadirectorysuffix("sfx");
		assertEquals(j(View.OVER_SCROLL_NEVER, 0xff00ff00, "sfx"), j(wv.getOverScrollMode(), s.getBackgroundColor(),
				ReflectionHelpers.getStaticField(Class.forName("android.webkit.WebViewFactory"), "sDataDirectorySuffix")));
		var icon = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		s.setFavicon(icon);
		assertSame(icon, u._getfavicon().getObject());
		ReflectionHelpers.setField(wv, "mRight", 200); // the engine sets the frame; Robolectric's does not
		ReflectionHelpers.setField(wv, "mBottom", 100);
		var shot = u._capturescreenshottobitmap().getObject();
		// The bitmap takes its size from the WebView's frame of 200 by 100.
		assertEquals("200 100", j(shot.getWidth(), shot.getHeight()));
		var dir = main.mostCurrent.getCacheDir();
		// Writes a PNG into the cache dir, returns true and leaves a non-empty file.
		assertTrue(u._capturescreenshottoimagefile(dir.getPath(), "s.png", "PNG", 90) && new File(dir, "s.png").length() > 0);
	}

	@Test
	public void mimeTypesAndUrls() throws Exception {
		var u = uwv();
		var m = u._getmimetypemap();
		assertEquals("image/png png jpg true true false false", j(m._mimetypefromextension("png"), m._extensionfrommimetype("image/png"),
				m._fileextensionfromurl("https://a/b.jpg?c=d"), m._hasextension("png"), m._hasmimetype("image/png"), m._hasextension("z"), m._hasmimetype("z/z")));
		var x = u._geturlutil();
		assertEquals("b.pdf http://e.com/ https://s/?q=a+b https://a/b a b", j(x._guessfilename("https://a/b.pdf", null, null),
				x._guessurl("e.com"), x._composesearchurl("a b", "https://s/?q=%s", "%s"), x._stripanchor("https://a/b#c"), new String(x._decode("a%20b".getBytes()))));
		for (String kind : ("about=about:blank asset=file:///android_asset/a content=content://a data=data:,a file=file:///a https=https://a"
				+ " http=http://a javascript=javascript:a network=http://a valid=http://a").split(" ")) {
			Method is = ultimateurlutil.class.getMethod("_is" + kind.split("=")[0] + "url", String.class);
			assertEquals(kind, "true false", j(is.invoke(x, kind.split("=")[1]), is.invoke(x, "x")));
		}
	}

	@Test
	public void webResources() throws Exception {
		// Only a BA is needed here, so no control is made.
		var ba = Modules.start(Module.class);
		var headers = java.util.Map.of("H", "v");
		WebResourceRequest request = new WebResourceRequest() {
			public Uri getUrl() { return Uri.parse("https://r/"); }
			public boolean isForMainFrame() { return true; }
			public boolean isRedirect() { return false; }
			public boolean hasGesture() { return true; }
			public String getMethod() { return "POST"; }
			public java.util.Map<String, String> getRequestHeaders() { return headers; }
		};
		var req = new webresourcerequest();
		req._initialize(ba, request);
		assertEquals("https://r/ POST true false true {H=v}", j(req._getgeturl(), req._getgetmethod(), req._getisformainframe(),
				req._getisredirect(), req._gethasgesture(), req._getgetrequestheaders().getObject()));
		WebResourceError error = new WebResourceError() {
			public int getErrorCode() { return -2; }
			public CharSequence getDescription() { return "lost"; }
		};
		var err = new webresourceerror();
		err._initialize(ba, error);
		assertEquals("-2 lost", j(err._geterrorcode(), err._getdescription()));

		InputStreamWrapper in = new InputStreamWrapper(), in2 = new InputStreamWrapper();
		in.setObject(new ByteArrayInputStream(new byte[1]));
		in2.setObject(new ByteArrayInputStream(new byte[0]));
		var r = new webresourceresponse();
		r._initialize(ba);
		r._create("text/css", "utf-8", in);
		// _create leaves the response headers as an empty map.
		assertEquals("text/css utf-8 {}", j(r._getmimetype(), r._getencoding(), r._getresponseheaders().getObject()));
		assertSame(in.getObject(), r._getdata().getObject());
		r._create2("text/html", "latin1", 404, "Gone", Common.createMap(new Object[]{"A", "1"}), in);
		assertEquals("text/html latin1 404 Gone {A=1}", text(r));
		r._setmimetype("a/b"); r._setencoding("e"); r._statuscodeandreasonphrase(201, "Made");
		// Each setter replaces what _create2 set, including the data stream.
		r._setresponseheaders(Common.createMap(new Object[]{"B", "2"})); r._setdata(in2);
		assertEquals("a/b e 201 Made {B=2}", text(r));
		assertSame(in2.getObject(), r._getdata().getObject());
		var given = new WebResourceResponse("x/y", "z", null);
		// _create3 wraps the given response itself rather than a copy.
		r._create3(given);
		assertSame(given, r._toobject());
	}

	static String text(webresourceresponse r) throws Exception {
		// Status code and reason phrase sit between the encoding and the headers.
		return j(r._getmimetype(), r._getencoding(), r._getstatuscode(), r._getreasonphrase(), r._getresponseheaders().getObject());
	}
}
