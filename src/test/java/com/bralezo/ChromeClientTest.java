/*
 * Drives the WebChromeClient that ultimatewebview installs, calling its callbacks directly to see
 * which module subs run and what they answer. Module M handles every event and appends its
 * arguments to the log string L, and Bare handles none. The fake JsResult and PermissionRequest
 * also write to L, so each test compares one expected log.
 */
package com.bralezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.*;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ChromeClientTest {
    public static class M { public static BA processBA; static String L = "";
        /**
         * Each call appends the bracketed list of its arguments; for example, e("title", "T") adds
         * [title, T].
         */
        static void e(Object... a) { L += Arrays.toString(a); }
        public static void _uwv_pageloadingprogresschanged(int p) { e("progress", p); }
        public static void _uwv_receivedtitle(String t) { e("title", t); }
        public static void _uwv_receivedicon(BitmapWrapper b) { e("icon", b == null ? null : b.getObject().getWidth()); }
        public static boolean _uwv_consolemessage(consolemessage m) throws Exception {
            e("console", m._getmessage(), m._getsourceid(), m._getlinenumber(), m._getmessagelevel()); return true; }
        public static boolean _uwv_jsalert(ultimatewebview._jsproperties p, jsresult r) throws Exception { e("alert", p.Url, p.Message); r._confirm(); return true; }
        public static boolean _uwv_jsconfirm(ultimatewebview._jsproperties p, jsresult r) throws Exception { e("confirm", p.Url, p.Message); r._confirm(); return true; }
        public static boolean _uwv_jsbeforeunload(ultimatewebview._jsproperties p, jsresult r) throws Exception { e("unload", p.Url, p.Message); r._confirm(); return true; }
        public static boolean _uwv_jsprompt(ultimatewebview._jsproperties p, jspromptresult r) throws Exception { e("prompt", p.Message, p.DefaultValue); r._confirm("x"); return true; }
        /**
         * Dropping the first 19 characters strips the android.permission. prefix, so
         * android.permission.CAMERA is logged as CAMERA.
         */
        public static void _uwv_permissionrequest(String p) { e("ask", p.substring(19)); }
    }
    public static class Bare { public static BA processBA; }

    /**
     * The callback logs done with the result the wrapper finally set.
     */
    static JsResult res() { return new JsResult(r -> M.e("done", r.getResult())); }

    static PermissionRequest request(String... resources) {
        return new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://o/"); }
            public String[] getResources() { return resources; }
            public void grant(String[] r) { M.e("grant", r.length); }
            public void deny() { M.e("deny"); } };
    }

    ultimatewebview uwv;

    /**
     * Builds the control for the given module, turns on its chrome client, and reads back the
     * client Robolectric saw installed on the WebView.
     */
    WebChromeClient client(Class<?> module) throws Exception {
        uwv = Modules.control(module);
        uwv._setwebchromeclientenabled(true);
        return shadowOf((WebView) uwv._getwebview().getObject()).getWebChromeClient();
    }

    @Test
    public void chromeEvents() throws Exception {
        WebChromeClient c = client(M.class);
        M.L = "";
        c.onProgressChanged(null, 40);
        c.onReceivedTitle(null, "T");
        c.onReceivedIcon(null, Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888));
        // A null icon reaches the handler as null, not as an empty wrapper.
        c.onReceivedIcon(null, null);
        assertTrue(c.onConsoleMessage(new ConsoleMessage("m", "s.js", 7, ConsoleMessage.MessageLevel.ERROR)));
        // A null URL and message appear as empty strings in the log, and each handler's confirm
        // ends as done with true.
        assertTrue(c.onJsAlert(null, null, null, res()));
        assertTrue(c.onJsConfirm(null, "u", "q", res()));
        assertTrue(c.onJsBeforeUnload(null, "u", null, res()));
        assertTrue(c.onJsPrompt(null, "u", "q", null, new JsPromptResult(r -> M.e("done", ((JsPromptResult) r).getStringResult()))));
        assertEquals("[progress, 40][title, T][icon, 3][icon, null][console, m, s.js, 7, ERROR][alert, , ][done, true]"
                + "[confirm, u, q][done, true][unload, u, ][done, true][prompt, q, ][done, x]", M.L);
    }

    @Test
    public void defaultsWithoutHandlers() throws Exception {
        WebChromeClient c = client(Bare.class);
        // With no handler subs, every callback returns false, leaving the WebView's default
        // handling in place.
        assertFalse(c.onConsoleMessage(new ConsoleMessage("m", "s.js", 7, ConsoleMessage.MessageLevel.LOG)));
        assertFalse(c.onJsAlert(null, "u", "m", res()));
        assertFalse(c.onJsConfirm(null, "u", "m", res()));
        assertFalse(c.onJsBeforeUnload(null, "u", "m", res()));
        assertFalse(c.onJsPrompt(null, "u", "m", "d", new JsPromptResult(r -> { })));
    }

    @Test
    public void permissionQueue() throws Exception {
        WebChromeClient c = client(M.class);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        M.L = "";
        app.grantPermissions("android.permission.CAMERA");
        // CAMERA is already granted, so a video request is granted at once with its one resource.
        c.onPermissionRequest(request(PermissionRequest.RESOURCE_VIDEO_CAPTURE));
        app.denyPermissions("android.permission.CAMERA");
        // With CAMERA denied, each needed permission is asked for in turn: CAMERA, then
        // RECORD_AUDIO, then MODIFY_AUDIO_SETTINGS. Each _grantpermission(true) answers the
        // current ask, and the third grants both resources.
        c.onPermissionRequest(request(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE));
        uwv._grantpermission(true);
        uwv._grantpermission(true);
        uwv._grantpermission(true);
        c.onGeolocationPermissionsShowPrompt("https://g/", (o, allow, retain) -> M.e("geo", o, allow, retain));
        // Refusing the location ask answers the geolocation prompt with allow and retain both
        // false.
        uwv._grantpermission(false);
        c.onPermissionRequest(request(PermissionRequest.RESOURCE_AUDIO_CAPTURE));
        // Refusing the audio ask denies that request.
        uwv._grantpermission(false);
        app.grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // Once both location permissions are held, the prompt is answered at once with allow true
        // and retain false.
        c.onGeolocationPermissionsShowPrompt("https://g/", (o, allow, retain) -> M.e("geo", o, allow, retain));
        assertEquals("[grant, 1][ask, CAMERA][ask, RECORD_AUDIO][ask, MODIFY_AUDIO_SETTINGS][grant, 2]"
                + "[ask, ACCESS_FINE_LOCATION][geo, https://g/, false, false][ask, RECORD_AUDIO][deny][geo, https://g/, true, false]", M.L);
    }
}
