/*
 * Keeps the HttpAuthHandler from a WebView authentication request so the app can answer it later.
 * _initialize stores the handler. _proceed then sends a user name and password, or _cancel
 * declines the request.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import android.webkit.HttpAuthHandler;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpauthhandler extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _handler = null;
    /**
     * The BA is made only when absent; the static sub table is loaded once and then shared by all
     * instances.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.httpauthhandler");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", httpauthhandler.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_handler = new Object();
return "";
}
public String _initialize(BA ba,Object _authhandler) throws Exception{
innerInitialize(ba);
_handler = _authhandler;
return "";
}
/**
 * Both values go straight to the handler; nothing here checks for null or empty credentials.
 */
public String _proceed(String _user,String _password) throws Exception{
((HttpAuthHandler) _handler).proceed(_user, _password);
return "";
}
public String _cancel() throws Exception{
((HttpAuthHandler) _handler).cancel();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
