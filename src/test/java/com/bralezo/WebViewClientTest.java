/*
 * Checks that the control's web view client turns each engine callback into the matching _uwv_
 * event and passes the handler's answer back to the engine. client enables the client on a control
 * built for a module and reads it from the web view's shadow. M logs each event into L and returns
 * fixed answers; Bare has no handlers. Tests call the client directly with hand-made requests,
 * then compare L with the expected sequence or check the answers given when a handler is missing.
 */
package com.bralezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.*;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientTest {
    public static class M { public static BA processBA; static String L = "";
        static void e(Object... a) { L += Arrays.toString(a); }
        public static void _uwv_pagestarted(String u, BitmapWrapper f) { e("start", u, f == null ? null : f.getObject().getWidth()); }
        public static void _uwv_pagefinished(String u) { e("fin", u); }
        public static void _uwv_pagecommitvisible(String u) { e("vis", u); }
        public static void _uwv_loadresource(String u) { e("res", u); }
        public static void _uwv_updatevisitedhistory(String u, boolean r) { e("hist", u, r); }
        public static boolean _uwv_overrideurl2(webresourcerequest r) throws Exception { e("ov2", r._getgeturl()); return true; }
        /**
         * Logs the intent's data and selector, so the test can see that the selector is gone by
         * the time the handler gets the intent.
         */
        public static boolean _uwv_overrideurlwithexternalappintent2(webresourcerequest r, IntentWrapper i) throws Exception { e("ext2", r._getgeturl(), i.getObject().getDataString(), i.getObject().getSelector()); return false; }
        public static boolean _uwv_overrideurl(String u) { e("ov", u); return true; }
        public static boolean _uwv_overrideurlwithexternalappintent(String u, IntentWrapper i) { e("ext", u, i.getObject().getScheme()); return false; }
        public static void _uwv_receivederror2(webresourcerequest r, webresourceerror x) throws Exception { e("err2", r._getgeturl(), x._geterrorcode(), x._getdescription()); }
        public static void _uwv_receivederror(int c, String d, String u) { e("err", c, d, u); }
        public static void _uwv_receivedhttperror(webresourcerequest r, webresourceresponse x) throws Exception { e("http", r._getgeturl(), x._getstatuscode(), x._getreasonphrase()); }
        /**
         * Only .css requests get a response, with just a MIME type set; returning null leaves
         * loading to the engine.
         */
        public static webresourceresponse _uwv_shouldinterceptrequest(webresourcerequest r) throws Exception {
            if (!r._getgeturl().endsWith(".css")) return null;
            webresourceresponse x = new webresourceresponse(); x._initialize(processBA); x._setmimetype("text/css"); return x; }
        public static void _uwv_receivedloginrequest(ultimatewebview._loginrequestproperties p) { e("login", p.Realm, p.Account, p.Args); }
        /**
         * _proceed forwards to the engine's handler, whose proceed the test also logs.
         */
        public static void _uwv_receivedhttpauthrequest(httpauthhandler h, ultimatewebview._httpauthrequestproperties p) throws Exception { e("auth", p.Host, p.Realm); h._proceed("u", "p"); }
        public static void _uwv_scalechanged(float a, float b) { e("scale", a, b); }
        public static void _uwv_safebrowsinghit(webresourcerequest r, safebrowsingresponse s) throws Exception { e("safe", r._getgeturl(), s._threattype, s._threattypestring); s._backtosafety(true); }
        public static void _uwv_renderprocessgone(boolean c, int p) { e("gone", c, p); }
        public static boolean _uwv_onshouldoverridekeyevent(int k, Object ev) { e("key", k, ev instanceof KeyEvent); return true; }
        public static void _uwv_onunhandledkeyevent(int k, Object ev) { e("unhandled", k); }
    }
    public static class Bare { public static BA processBA; }

    /**
     * A main-frame GET with no gesture or redirect; only the URL varies.
     */
    static WebResourceRequest req(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    static WebViewClient client(Class<?> module) throws Exception {
        ultimatewebview uwv = Modules.control(module);
        // Enabled before reading, so the shadow holds the control's client.
        uwv._setwebviewclientenabled(true);
        return shadowOf((WebView) uwv._getwebview().getObject()).getWebViewClient();
    }

    @Test
    public void pageEvents() throws Exception {
        WebViewClient c = client(M.class);
        M.L = "";
        // A 3 x 3 favicon reaches the handler wrapped, so width 3 is logged; a null favicon
        // arrives as null.
        c.onPageStarted(null, "https://a/", Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888));
        c.onPageStarted(null, "https://a/", null);
        c.onPageFinished(null, "https://a/");
        c.onPageCommitVisible(null, "https://a/");
        c.onLoadResource(null, "https://a/i.png");
        c.doUpdateVisitedHistory(null, "https://a/", true);
        // An https link raises overrideurl2, and its true becomes the answer.
        assertTrue(c.shouldOverrideUrlLoading(null, req("https://b/")));
        c.onReceivedError(null, req("https://c/"), new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "no host"; } });
        c.onReceivedHttpError(null, req("https://c/"), new WebResourceResponse("text/html", "utf-8", 404, "Gone", new HashMap<>(), null));
        assertEquals("text/css", c.shouldInterceptRequest(null, req("https://a/s.css")).getMimeType());
        assertNull(c.shouldInterceptRequest(null, req("https://a/s.js")));
        // Null realm and args reach the handler as empty strings, shown as blanks in the log.
        c.onReceivedLoginRequest(null, null, "acc", null);
        c.onReceivedHttpAuthRequest(null, new HttpAuthHandler() {
            public void proceed(String u, String p) { M.e("proceed", u, p); } }, "h", "r");
        c.onScaleChanged(null, 1f, 2f);
        // Threat 2 reaches the handler as both the number and the constant's name, and its
        // backToSafety call reaches the engine's response.
        c.onSafeBrowsingHit(null, req("https://d/"), 2, new SafeBrowsingResponse() {
            public void showInterstitial(boolean b) { }
            public void proceed(boolean b) { }
            public void backToSafety(boolean b) { M.e("back", b); } });
        assertTrue(c.onRenderProcessGone(null, new RenderProcessGoneDetail() {
            public boolean didCrash() { return true; }
            public int rendererPriorityAtExit() { return 2; } }));
        // Back is key code 4; it goes to both the override event and the unhandled event.
        KeyEvent k = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(c.shouldOverrideKeyEvent(null, k));
        c.onUnhandledKeyEvent(null, k);
        // The old int form of onReceivedError raises its event through the main looper, so it is
        // missing from L until the looper idles.
        c.onReceivedError(null, -2, "d", "https://e/");
        assertEquals("[start, https://a/, 3][start, https://a/, null][fin, https://a/][vis, https://a/][res, https://a/i.png]"
                + "[hist, https://a/, true][ov2, https://b/][err2, https://c/, -2, no host][http, https://c/, 404, Gone]"
                + "[login, , acc, ][auth, h, r][proceed, u, p][scale, 1.0, 2.0]"
                + "[safe, https://d/, 2, SAFE_BROWSING_THREAT_PHISHING][back, true][gone, true, 2][key, 4, true][unhandled, 4]", M.L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(M.L.endsWith("[err, -2, d, https://e/]"));
    }

    @Test
    public void nonNetworkSchemesAndStringForm() throws Exception {
        // A mail app that opens mailto links from a browser, registered so such links resolve to
        // an activity.
        ComponentName mail = new ComponentName("com.mail", "com.mail.Compose");
        IntentFilter f = new IntentFilter("android.intent.action.VIEW");
        f.addCategory("android.intent.category.DEFAULT");
        f.addCategory("android.intent.category.BROWSABLE");
        f.addDataScheme("mailto");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(mail);
        pm.addIntentFilterForActivity(mail, f);
        WebViewClient c = client(M.class);
        M.L = "";
        // A mailto link with an app raises the external-app event instead of overrideurl2, and the
        // handler's false is returned.
        assertFalse(c.shouldOverrideUrlLoading(null, req("mailto:a@b.c")));
        // A scheme that no app handles raises no event, and the client answers true.
        assertTrue(c.shouldOverrideUrlLoading(null, req("nowhere:x")));
        // a selector would let the link reach an activity that is not browsable
        assertFalse(c.shouldOverrideUrlLoading(null, req("intent:a@b.c#Intent;scheme=mailto;SEL;component=com.mail/.Hidden;end")));
        int sdk = Build.VERSION.SDK_INT;
        // Lowered so the String overload, which the engine uses below level 24, is taken; the
        // finally block restores the level for the rest of the test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23); // the engine's String form
        try {
            assertTrue(c.shouldOverrideUrlLoading(null, "https://b/"));
            assertFalse(c.shouldOverrideUrlLoading(null, "mailto:a@b.c"));
            assertTrue(c.shouldOverrideUrlLoading(null, "nowhere:x"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The intent link reaches the handler as its mailto data with no selector; the String
        // forms raise the old events ov and ext, the latter with the link's scheme.
        assertEquals("[ext2, mailto:a@b.c, mailto:a@b.c, null][ext2, intent:a@b.c#Intent;scheme=mailto;SEL;component=com.mail/.Hidden;end, mailto:a@b.c, null][ov, https://b/][ext, mailto:a@b.c, mailto]", M.L);
    }

    @Test
    public void defaultsWithoutHandlers() throws Exception {
        // Without handlers the client lets every link load, intercepts nothing and leaves key
        // events to the engine.
        WebViewClient c = client(Bare.class);
        assertFalse(c.shouldOverrideUrlLoading(null, req("https://b/")));
        assertNull(c.shouldInterceptRequest(null, req("https://b/")));
        assertFalse(c.shouldOverrideKeyEvent(null, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
