/*
 * Checks that the control passes script and JavaScript interfaces to its WebView, and that calls
 * back into the app's module arrive later on the main looper rather than at once. M plays the app
 * module: its subs append their name and arguments to L. So each check clears L, drives the
 * control, asserts L is still empty, then idles the looper and asserts the queued call appeared.
 * Modules.control gives M its processBA on main's activity.
 */
package com.bralezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptTest {
    /**
     * Modules.start fills processBA; L is static and shared by both tests, so each test resets it
     * before reading it.
     */
    public static class M { public static BA processBA; static String L = "";
        /**
         * Each call adds Arrays.toString of its arguments, e.g. e("later", "p") appends "[later,
         * p]".
         */
        static void e(Object... a) { L += Arrays.toString(a); }
        public static void _uwv_executejavascriptresult(String r) { e("result", r); }
        public static String _join(String a, String b, String c, String d) { return a + b + c + d; }
        public static String _later(String a) { e("later", a); return "x"; }
    }

    /**
     * Runs every task already posted to the main looper, which releases events the control raised
     * asynchronously.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Only an exact message match under the given tag counts.
     */
    static boolean logged(String tag, String msg) { return ShadowLog.getLogsForTag(tag).stream().anyMatch(i -> msg.equals(i.msg)); }

    @Test
    public void executeJavaScript() throws Exception {
        ultimatewebview uwv = Modules.control(M.class);
        ShadowWebView s = shadowOf((WebView) uwv._getwebview().getObject());
        M.L = "";
        uwv._executejavascript("a()");
        assertEquals("a()", s.getLastEvaluatedJavascript());
        uwv._executejavascript2("b()");
        assertEquals("b()", s.getLastEvaluatedJavascript());
        // Plays the engine returning a value; the module must not see it until the looper runs.
        s.getLastEvaluatedJavascriptCallback().onReceiveValue("42");
        assertEquals("", M.L);
        idle();
        assertEquals("[result, 42]", M.L);
    }

    @Test
    public void javaScriptInterface() throws Exception {
        ultimatewebview uwv = Modules.control(M.class);
        ShadowWebView s = shadowOf((WebView) uwv._getwebview().getObject());
        ultimatejavascriptinterface ji = new ultimatejavascriptinterface();
        ji._initialize(M.processBA, M.class);
        Object plain = new Object();
        uwv._addjavascriptinterface(plain, "B4A");
        assertSame(plain, s.getJavascriptInterface("B4A"));
        uwv._addjavascriptinterface(ji, "B4A");
        ultimatejavascriptinterface.UltimateWebViewJavaScriptInterface js =
                (ultimatejavascriptinterface.UltimateWebViewJavaScriptInterface) s.getJavascriptInterface("B4A");
        assertSame(ji._toobject(), js);
        M.L = "";
        // With false the sub runs at once and its result is returned, here "a"+"b"+"c"+"d".
        assertEquals("abcd", js.CallSub("Join", false, "a", "b", "c", "d"));
        // With true the call is queued and null comes back; Later runs only at the idle below.
        assertNull(js.CallSub("Later", true, "p"));
        // An unknown sub gives an error string instead of throwing.
        assertEquals("JavascriptInterface error: Nope does not exist", js.CallSub("Nope", false));
        assertEquals("", M.L);
        idle();
        assertEquals("[later, p]", M.L);
        js.ShowToast("hi", true);
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        js.Log("logged");
        assertTrue(logged("B4A", "logged"));
        // Modules.start set the BA's context to main's activity, so this cast holds.
        Activity a = (Activity) M.processBA.context;
        js.StartActivity("Settings");
        assertEquals("valrelio.starmaker.mp3.music.karaoke.downloader/.settings",
                shadowOf(a).getNextStartedActivity().getComponent().flattenToShortString());
        a.setContentView((View) uwv._getview().getObject()); // View.post runs once the view is attached
        js.Print();
        // Print posts its work, so the print log line shows up only after the looper runs.
        assertFalse(logged("PrintManager", "Feature android.software.print not available"));
        idle();
        assertTrue(logged("PrintManager", "Feature android.software.print not available"));
        uwv._removejavascriptinterface("B4A");
        assertNull(s.getJavascriptInterface("B4A"));
    }
}
