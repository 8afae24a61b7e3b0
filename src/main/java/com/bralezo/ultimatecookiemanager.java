/*
 * Exposes WebView cookie settings to the app. Most calls go to the process-wide CookieManager, so
 * they affect every WebView in the app, not just the given control. Only the third-party setting
 * is per WebView; it reads _webviewcontrol._webview1, so those two calls need _initialize with a
 * live control first.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ultimatecookiemanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public ultimatewebview _webviewcontrol = null;
    /**
     * The BA is created once per instance, and the sub table is loaded once for the class.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.ultimatecookiemanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ultimatecookiemanager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_webviewcontrol = null;
return "";
}
public String _initialize(BA ba,ultimatewebview _control) throws Exception{
innerInitialize(ba);
_webviewcontrol = _control;
return "";
}
public String _setacceptcookies(boolean _accept) throws Exception{
CookieManager.getInstance().setAcceptCookie(_accept);
return "";
}
public boolean _getacceptcookies() throws Exception{
return CookieManager.getInstance().acceptCookie();
}
public String _setacceptfileschemecookies(boolean _accept) throws Exception{
// Called on the class, not the singleton, so this applies to the whole process.
CookieManager.setAcceptFileSchemeCookies(_accept);
return "";
}
public boolean _getacceptfileschemecookies() throws Exception{
return CookieManager.allowFileSchemeCookies();
}
public String _setacceptthirdpartycookies(boolean _accept) throws Exception{
// The WebView comes from the stored control; a null control, or one whose _webview1 is not set,
// fails here.
CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) _webviewcontrol._webview1.getObject(), _accept);
return "";
}
public boolean _getacceptthirdpartycookies() throws Exception{
return CookieManager.getInstance().acceptThirdPartyCookies((WebView) _webviewcontrol._webview1.getObject());
}
public String _flush() throws Exception{
// flush writes cookies held in memory to persistent storage, so recent changes survive if the
// process ends soon after.
CookieManager.getInstance().flush();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
