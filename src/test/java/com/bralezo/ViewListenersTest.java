/*
 * Checks that the web view control turns the view's focus, key, touch, unhandled-key, scroll and
 * layout callbacks into the module's _uwv_ events. It also checks that each handler's return value
 * becomes the listener's answer. M logs every event into L, and Bare, with no handlers, shows the
 * answers used by default.
 */
package com.bralezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewListenersTest {
    public static class M { public static BA processBA; static String L = "";
        static void e(Object... a) { L += Arrays.toString(a); }
        public static void _uwv_onfocuschange(Object f) { e("focus", f); }
        public static Object _uwv_onkeyevent(int k, Object ev) { e("key", k, ev instanceof KeyEvent); return true; }
        public static Object _uwv_ontouch(Object ev) { e("touch", ((MotionEvent) ev).getX()); return true; }
        public static Object _uwv_onunhandledkeyevent2(int k, Object ev) { e("unhandled", k); return true; }
        public static void _uwv_onscrollchange(ultimatewebview._scrollchangeproperties n, ultimatewebview._scrollchangeproperties o) {
            e("scroll", n.X, n.Y, o.X, o.Y); }
        public static void _uwv_onlayoutchange(ultimatewebview._layoutchangeproperties n, ultimatewebview._layoutchangeproperties o) {
            e("layout", n.Left, n.Top, n.Width, n.Height, o.Left, o.Top, o.Width, o.Height); }
    }
    public static class Bare { public static BA processBA; }

    static final KeyEvent KEY = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);

    /** Answers of the key, touch and unhandled-key listeners, in that order. */
    static String answers(WebView v) {
        // The key and scroll listeners have no public getter, so they are read from the view's
        // private ListenerInfo; the unhandled-key listener is the first in its list.
        Object li = ReflectionHelpers.getField(v, "mListenerInfo");
        List<View.OnUnhandledKeyEventListener> u = ReflectionHelpers.getField(li, "mUnhandledKeyListeners");
        // Each listener gets the same Enter key, code 66, or a touch at (5, 6).
        return Arrays.toString(new boolean[]{
                ((View.OnKeyListener) ReflectionHelpers.getField(li, "mOnKeyListener")).onKey(v, 66, KEY),
                shadowOf(v).getOnTouchListener().onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 6f, 0)),
                u.get(0).onUnhandledKeyEvent(v, KEY)});
    }

    @Test
    public void viewListeners() throws Exception {
        WebView v = (WebView) Modules.control(M.class)._getwebview().getObject();
        M.L = "";
        v.getOnFocusChangeListener().onFocusChange(v, true);
        // Every M handler returns true, so each listener reports its event as consumed.
        assertEquals("[true, true, true]", answers(v));
        Object li = ReflectionHelpers.getField(v, "mListenerInfo");
        ((View.OnScrollChangeListener) ReflectionHelpers.getField(li, "mOnScrollChangeListener")).onScrollChange(v, 1, 2, 3, 4);
        for (View.OnLayoutChangeListener l : shadowOf(v).getOnLayoutChangeListeners())
            l.onLayoutChange(v, 10, 20, 310, 220, 0, 5, 100, 50);
        assertEquals("[focus, true][key, 66, true][touch, 5.0][unhandled, 66][scroll, 1, 2, 3, 4][layout, 10, 20, 300, 200, 0, 5, 100, 45]", M.L);
    }

    @Test
    public void defaultsWithoutHandlers() throws Exception {
        // With no handlers all three listeners answer false.
        assertEquals("[false, false, false]", answers((WebView) Modules.control(Bare.class)._getwebview().getObject()));
    }
}
