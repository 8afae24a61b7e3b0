/*
 * Keeps the JsPromptResult from a page's JavaScript prompt so the app can answer it. _initialize
 * stores the result object. _confirm returns a typed value to the page, and _cancel dismisses the
 * prompt.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import android.webkit.JsPromptResult;

import java.lang.reflect.Method;
import java.util.HashMap;

public class jspromptresult extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _result = null;
    /**
     * The BA is built once per instance, and the sub table is loaded once for the class.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.jspromptresult");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", jspromptresult.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_result = new Object();
return "";
}
public String _initialize(BA ba,Object _jspromptresult) throws Exception{
innerInitialize(ba);
_result = _jspromptresult;
return "";
}
/**
 * The value becomes what the page's prompt call receives. In ChromeClientTest, confirming with x
 * makes the result callback see x.
 */
public String _confirm(String _value) throws Exception{
((JsPromptResult) _result).confirm(_value);
return "";
}
public String _cancel() throws Exception{
((JsPromptResult) _result).cancel();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
