/*
 * Wraps Android's MimeTypeMap singleton for B4A code. _initialize obtains the singleton through a
 * static JavaObject and makes it the Reflection target. Each query method then calls the
 * MimeTypeMap method of the same meaning by name, passing one String, and converts the result with
 * ObjectToString or ObjectToBoolean. _initialize must run before any query, because until then the
 * Reflection target is unset.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ultimatemimetypemap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	/**
	 * BA creation and the static sub table follow the same once-per-class pattern as the other
	 * classes. _class_globals then creates the JavaObject and Reflection helpers.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.ultimatemimetypemap");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ultimatemimetypemap.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public JavaObject _mimejo = null;
public Reflection _mimeref = null;

public String  _class_globals() throws Exception{
_mimejo = new JavaObject();
_mimeref = new Reflection();
return "";
}
public String  _extensionfrommimetype(String _mimetype) throws Exception{
return BA.ObjectToString(_mimeref.RunMethod2("getExtensionFromMimeType",_mimetype,"java.lang.String"));
}
public String  _fileextensionfromurl(String _url) throws Exception{
return BA.ObjectToString(_mimeref.RunMethod2("getFileExtensionFromUrl",_url,"java.lang.String"));
}
public boolean  _hasextension(String _extension) throws Exception{
return BA.ObjectToBoolean(_mimeref.RunMethod2("hasExtension",_extension,"java.lang.String"));
}
public boolean  _hasmimetype(String _mimetype) throws Exception{
return BA.ObjectToBoolean(_mimeref.RunMethod2("hasMimeType",_mimetype,"java.lang.String"));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_mimejo.InitializeStatic("android.webkit.MimeTypeMap");
// Casting Common.Null to Object[] calls the static getSingleton with no arguments. The single
// shared map instance then becomes the target.
_mimeref.Target = _mimejo.RunMethod("getSingleton",(Object[])(Common.Null));
return "";
}
public String  _mimetypefromextension(String _extension) throws Exception{
return BA.ObjectToString(_mimeref.RunMethod2("getMimeTypeFromExtension",_extension,"java.lang.String"));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored and every name gets SubNotFound, so no sub is dispatched here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
