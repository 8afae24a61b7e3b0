/*
 * Wraps a WebResourceError, passed in as a plain Object, so B4A code can read its description and
 * error code through reflection. WebResourceError exists only from API 23, so every method checks
 * the SDK level first. Below that level _initialize stores nothing, the getters return "" and 0,
 * and _toobject returns Null. On API 23 and later, _initialize must run before the getters.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.HashMap;

public class webresourceerror extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public Reflection _resourceerror = null;
    public Phone _device = null;
    /**
     * BA creation and the static sub table follow the same once-per-class pattern as the other
     * classes. _class_globals creates the Reflection and Phone helpers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.webresourceerror");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", webresourceerror.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_resourceerror = new Reflection();
_device = new Phone();
return "";
}
public String _getdescription() throws Exception{
Reflection _ref = null;
if (_device.getSdkVersion()>=23) { 
_ref = new Reflection();
// getDescription returns a CharSequence, so it is wrapped again and toString is called to get a
// String.
_ref.Target = _resourceerror.RunMethod("getDescription");
return BA.ObjectToString(_ref.RunMethod("toString"));
 };
return "";
}
public int _geterrorcode() throws Exception{
if (_device.getSdkVersion()>=23) { 
// The code is a WebViewClient ERROR_* value, converted from the returned number to int.
return (int)(BA.ObjectToNumber(_resourceerror.RunMethod("getErrorCode")));
 };
return 0;
}
public String _initialize(BA ba,Object _rso) throws Exception{
innerInitialize(ba);
if (_device.getSdkVersion()>=23) { 
// The object is stored without a type check. The getters later call WebResourceError methods on it
// by name.
_resourceerror.Target = _rso;
}
return "";
}
public Object _toobject() throws Exception{
if (_device.getSdkVersion()>=23) { 
return _resourceerror.Target;
 }else {
return Common.Null;
 }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
