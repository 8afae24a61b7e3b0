/*
 * Makes android.webkit.URLUtil's static helpers callable from B4A. _initialize wraps this instance
 * in a JavaObject and calls its create method by name to get a URLUtil instance, which becomes the
 * Reflection target. The string and boolean query methods call the static URLUtil methods by name
 * through that target. _decode instead calls decodeUrl on this instance through the JavaObject,
 * and decodeUrl passes the bytes to URLUtil.decode. _initialize must run first, since until then
 * the Reflection target is unset and _urlutiljo does not wrap this object.
 */
package com.bralezo;

import android.webkit.URLUtil;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ultimateurlutil extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	/**
	 * BA creation and the static sub table follow the same once-per-class pattern as the other
	 * classes. _class_globals then creates the two helpers.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.ultimateurlutil");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ultimateurlutil.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public JavaObject _urlutiljo = null;
public Reflection _urlutilref = null;
public URLUtil urlUtil;
public String  _class_globals() throws Exception{
_urlutiljo = new JavaObject();
_urlutilref = new Reflection();
return "";
}
public String  _composesearchurl(String _query,String _template,String _queryinhex) throws Exception{
// RunMethod4 names three String parameter types so that composeSearchUrl is matched as (query,
// template, placeholder). URLUtil replaces the placeholder in the template with the encoded query.
return BA.ObjectToString(_urlutilref.RunMethod4("composeSearchUrl",new Object[]{_query,_template,_queryinhex},new String[]{"java.lang.String","java.lang.String","java.lang.String"}));
}
public byte[]  _decode(byte[] _url) throws Exception{
// After _initialize, _urlutiljo wraps this object, so "decodeUrl" resolves to the method defined
// at the end of this class.
return (byte[]) _urlutiljo.RunMethod("decodeUrl",new Object[]{_url});
}
public String  _guessfilename(String _url,String _contentdisposition,String _mimetype) throws Exception{
// guessFileName builds a file name from the URL, the Content-Disposition header value and the MIME
// type, in that argument order.
return BA.ObjectToString(_urlutilref.RunMethod4("guessFileName",new Object[]{_url,_contentdisposition,_mimetype},new String[]{"java.lang.String","java.lang.String","java.lang.String"}));
}
public String  _guessurl(String _input) throws Exception{
// guessUrl turns loose user input into a URL string using URLUtil's own rules.
return BA.ObjectToString(_urlutilref.RunMethod2("guessUrl",_input,"java.lang.String"));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// From this point the JavaObject wraps this class rather than URLUtil, which lets create and
// decodeUrl be called by name.
_urlutiljo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
// The static URLUtil methods are reached through an instance target, so create supplies one.
_urlutilref.Target = _urlutiljo.RunMethod("create",(Object[])(Common.Null));
return "";
}
public boolean  _isabouturl(String _url) throws Exception{
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isAboutUrl",_url,"java.lang.String"));
}
public boolean  _isasseturl(String _url) throws Exception{
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isAssetUrl",_url,"java.lang.String"));
}
public boolean  _iscontenturl(String _url) throws Exception{
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isContentUrl",_url,"java.lang.String"));
}
public boolean  _isdataurl(String _url) throws Exception{
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isDataUrl",_url,"java.lang.String"));
}
public boolean  _isfileurl(String _url) throws Exception{
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isFileUrl",_url,"java.lang.String"));
}
/**
 * isHttpsUrl and isHttpUrl each test for their own scheme only, so an https address is not an http
 * URL here.
 */
public boolean  _ishttpsurl(String _url) throws Exception{
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isHttpsUrl",_url,"java.lang.String"));
}
public boolean  _ishttpurl(String _url) throws Exception{
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isHttpUrl",_url,"java.lang.String"));
}
public boolean  _isjavascripturl(String _url) throws Exception{
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isJavaScriptUrl",_url,"java.lang.String"));
}
public boolean  _isnetworkurl(String _url) throws Exception{
// isNetworkUrl accepts http and https URLs, so it is broader than either check above.
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isNetworkUrl",_url,"java.lang.String"));
}
public boolean  _isvalidurl(String _url) throws Exception{
return BA.ObjectToBoolean(_urlutilref.RunMethod2("isValidUrl",_url,"java.lang.String"));
}
public String  _stripanchor(String _url) throws Exception{
// stripAnchor drops everything from the first '#'. For example, "page.html#top" becomes
// "page.html".
return BA.ObjectToString(_urlutilref.RunMethod2("stripAnchor",_url,"java.lang.String"));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Called by name through JavaObject from _initialize.
public URLUtil create() {
// The instance is also kept in the public urlUtil field.
urlUtil = new URLUtil();
return urlUtil;
}
// Called by name through JavaObject from _decode.
public byte[] decodeUrl(Object url) {
// The parameter is typed Object because it arrives through JavaObject, and the cast requires a
// byte[]. URLUtil.decode throws IllegalArgumentException when the bytes contain a malformed
// escape.
byte[] bytes = (byte[]) url;
return URLUtil.decode(bytes);
}
}
