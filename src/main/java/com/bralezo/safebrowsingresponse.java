/*
 * Keeps the SafeBrowsingResponse a WebView supplies when it flags a page as unsafe. _initialize
 * stores the response object. Each action casts it back and forwards one boolean: _backtosafety
 * leaves the page, _proceed continues to it, and _showinterstitial shows the warning page.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.Method;
import java.util.HashMap;

public class safebrowsingresponse extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _response = null;
    public int _threattype = 0;
    public String _threattypestring = "";
    /**
     * The BA is made once per instance; the class-wide sub table is loaded on first use and
     * reused.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.safebrowsingresponse");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", safebrowsingresponse.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_response = new Object();
_threattype = 0;
_threattypestring = "";
return "";
}
public String _initialize(BA ba,Object _safebrowsingresponse) throws Exception{
innerInitialize(ba);
_response = _safebrowsingresponse;
return "";
}
/**
 * _report chooses whether the threat is reported while the WebView leaves the page.
 */
public String _backtosafety(boolean _report) throws Exception{
((SafeBrowsingResponse) _response).backToSafety(_report);
return "";
}
public String _proceed(boolean _report) throws Exception{
((SafeBrowsingResponse) _response).proceed(_report);
return "";
}
/**
 * Leaves the choice to the user on the WebView's own warning page; _allowreporting decides whether
 * that page offers to report the threat.
 */
public String _showinterstitial(boolean _allowreporting) throws Exception{
((SafeBrowsingResponse) _response).showInterstitial(_allowreporting);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
