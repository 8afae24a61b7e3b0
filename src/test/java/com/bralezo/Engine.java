package com.bralezo;

import android.graphics.Rect;
import android.webkit.*;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Proxy;
import java.util.*;
import org.robolectric.annotation.*;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** Test helper: plays the parts of the WebView engine that Robolectric leaves out. */
public final class Engine {
	/** The tests' callback module; its _CreateChildWindow answers child. */
	public static class Module {
		public static BA processBA;
		public static ultimatewebview child;
		public static ultimatewebview _uwv_createchildwindow(boolean dialog, boolean gesture) { return child; }
	}

	/** Names of the calls that reached the engine; answers gives results by name. */
	static final List<String> calls = new ArrayList<>();
	static final Map<String, Object> answers = new HashMap<>();

	static Object spy(Class<?> type, Object inner) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
			calls.add(m.getName());
			if (answers.containsKey(m.getName())) return answers.get(m.getName());
			Object r = m.invoke(inner, a);
			return r != null && m.getReturnType().isInterface() ? spy(m.getReturnType(), r) : r;
		});
	}

	/** Records what reaches the engine of the control's WebView and of the WebView class. */
	static WebView spy(ultimatewebview u) throws Exception {
		WebView wv = (WebView) u._getwebview().getObject();
		calls.clear();
		answers.clear();
		ReflectionHelpers.setField(wv, "mProvider", spy(WebViewProvider.class, ReflectionHelpers.getField(wv, "mProvider")));
		ReflectionHelpers.setStaticField(ShadowWebView.class, "webViewFactoryProvider",
				spy(WebViewFactoryProvider.class, ReflectionHelpers.callStaticMethod(ShadowWebView.class, "getFactory")));
		return wv;
	}

	/** Keeps the three values Robolectric's WebSettings drop. */
	public static class Settings extends RoboWebSettings {
		int menu;
		boolean safe, preraster;
		@Override public int getDisabledActionModeMenuItems() { return menu; }
		@Override public void setDisabledActionModeMenuItems(int v) { menu = v; }
		@Override public boolean getSafeBrowsingEnabled() { return safe; }
		@Override public void setSafeBrowsingEnabled(boolean v) { safe = v; }
		@Override public boolean getOffscreenPreRaster() { return preraster; }
		@Override public void setOffscreenPreRaster(boolean v) { preraster = v; }
	}

	/** A WebView with those settings that takes focus when asked. */
	@Implements(WebView.class)
	public static class View extends ShadowWebView {
		static WebView focused;
		@RealObject WebView real;
		final Settings settings = new Settings();
		@Implementation protected WebSettings getSettings() { return settings; }
		@Implementation protected boolean requestFocus(int direction, Rect previous) { focused = real; return true; }
	}

	/** Keeps all three accept flags and counts flushes. */
	public static class Jar extends RoboCookieManager {
		boolean file, third;
		int flushes;
		@Override protected boolean allowFileSchemeCookiesImpl() { return file; }
		@Override protected void setAcceptFileSchemeCookiesImpl(boolean v) { file = v; }
		@Override public boolean acceptThirdPartyCookies(WebView w) { return third; }
		@Override public void setAcceptThirdPartyCookies(WebView w, boolean v) { third = v; }
		@Override public void flush() { flushes++; }
	}

	@Implements(CookieManager.class)
	public static class Cookies {
		static Jar jar = new Jar();
		@Implementation protected static CookieManager getInstance() { return jar; }
	}
}
