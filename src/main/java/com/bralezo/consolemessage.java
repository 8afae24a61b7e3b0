/*
 * Wraps a WebView ConsoleMessage that callers pass around as a plain Object. _create2 stores the
 * message in _message, and each getter casts it back to read one field. _initialize only sets up
 * the BA, so _create2 must run before any getter.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import android.webkit.ConsoleMessage;

import java.lang.reflect.Method;
import java.util.HashMap;

public class consolemessage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _message = null;
    /**
     * The BA is built only on the first call, so a repeated _initialize keeps this instance's BA.
     * The sub table is loaded once per class and shared by every instance through the static
     * htSubs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.consolemessage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", consolemessage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
// A plain Object cannot be cast to ConsoleMessage, so after this reset each getter throws until
// _create2 stores a real message.
_message = new Object();
return "";
}
public String _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String _create2(Object _consolemessage) throws Exception{
_message = _consolemessage;
return "";
}
public String _getmessage() throws Exception{
return ((ConsoleMessage) _message).message();
}
public int _getlinenumber() throws Exception{
return ((ConsoleMessage) _message).lineNumber();
}
public String _getsourceid() throws Exception{
return ((ConsoleMessage) _message).sourceId();
}
public String _getmessagelevel() throws Exception{
// Returns the enum constant's name, so an ERROR-level message gives the string ERROR.
return ((ConsoleMessage) _message).messageLevel().name();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
