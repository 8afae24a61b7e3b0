/*
 * Wraps android.net.Uri behind a single JavaObject field, so one instance is either a handle on
 * the Uri class's static factories or a handle on one Uri value. _initialize must run first: it
 * sets up the runtime context and, with a null argument, points the field at the class. Factory
 * calls such as _parse, _fromfile, _fromparts, _normalizescheme and both _withappendedpath forms
 * replace the field with the Uri they return. After that, the getters and predicates read from
 * that value through reflective RunMethod calls. _buildupon hands the current value to
 * androidneturibuilder, whose _build comes back here as a new instance.
 */
package ba.uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class androidneturi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance of this class. It is loaded by reflection the first time any
     * instance is initialized, then passed to each later BA so the sub table is built once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call for this instance. Later _initialize
        // calls reuse it, but the globals step below still runs every time.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ba.uri.androidneturi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked directly by reflection; otherwise it is raised as
        // an event. Either way _androidneturijo is reset to a fresh empty JavaObject, so any Uri
        // held before a repeated _initialize is dropped.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ba.uri.androidneturi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Holds either the android.net.Uri class (static mode) or one Uri instance; every method below
     * reads or replaces it.
     */
    public anywheresoftware.b4j.object.JavaObject _androidneturijo = null;
public String  _class_globals() throws Exception{
_androidneturijo = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * A non-null _avain, such as the raw Uri that androidneturibuilder._build passes, becomes this
 * instance's value. Null leaves the wrapper on the class so the static factories can be called.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,Object _avain) throws Exception{
innerInitialize(ba);
// Without an instance, wrap the android.net.Uri class for its static methods
if (_avain== null) { 
_androidneturijo.InitializeStatic("android.net.Uri");
 }else {
_androidneturijo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _avain);
 };
return "";
}
/**
 * Replaces the wrapper with the Uri parsed from _avain. The return value is always the empty
 * string, so callers read the result through the getters or _toobject.
 */
public String  _parse(String _avain) throws Exception{
_androidneturijo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturijo.RunMethod("parse",new Object[]{_avain}));
return "";
}
/**
 * Returns a new builder seeded from the current Uri; the builder's _initialize wraps the object
 * because it is non-null, and this wrapper's own value is left unchanged.
 */
public ba.uri.androidneturibuilder  _buildupon() throws Exception{
ba.uri.androidneturibuilder _apuri = null;
_apuri = new ba.uri.androidneturibuilder();
_apuri._initialize(ba,_androidneturijo.RunMethod("buildUpon",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return _apuri;
}
/**
 * Returns the encoded string and leaves the wrapper unchanged.
 */
public String  _encode(String _avain) throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("encode",new Object[]{_avain}));
}
/**
 * Passes both strings through to the two-argument encode and leaves the wrapper unchanged.
 */
public String  _encode2(String _avain,String _encoding) throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("encode",new Object[]{_avain,_encoding}));
}
/**
 * _avain goes to the Uri's equals as given. To compare with another androidneturi, pass its
 * _toobject result, as _compareto does for its argument.
 */
public boolean  _equals(Object _avain) throws Exception{
return BA.ObjectToBoolean(_androidneturijo.RunMethod("equals",new Object[]{_avain}));
}
/**
 * _basepath and _relativefile are joined with one slash: "/data/files" and "a.txt" give
 * "/data/files/a.txt". The resulting java.io.File is unwrapped with getObject before fromFile, and
 * the returned Uri replaces the wrapper.
 */
public String  _fromfile(String _basepath,String _relativefile) throws Exception{
anywheresoftware.b4j.object.JavaObject _javafile = null;
_javafile = new anywheresoftware.b4j.object.JavaObject();
_javafile.InitializeNewInstance("java.io.File",new Object[]{_basepath+"/"+_relativefile});
_androidneturijo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturijo.RunMethod("fromFile",new Object[]{_javafile.getObject()}));
return "";
}
public String  _fromparts(String _scheme,String _ssp,String _fragment) throws Exception{
// The three parts go to fromParts in scheme, scheme-specific part, fragment order, and the result
// replaces the wrapper.
_androidneturijo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturijo.RunMethod("fromParts",new Object[]{_scheme,_ssp,_fragment}));
return "";
}
/**
 * This and the following getters run the named Uri method with no arguments and convert the result
 * with BA.ObjectToString. They need the wrapper to hold a Uri instance from _parse, another
 * factory call or _initialize with an object.
 */
public String  _getauthority() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getAuthority",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * _defvalue is passed through as the boolean argument, and the result is converted back with
 * BA.ObjectToBoolean.
 */
public boolean  _getbooleanqueryparameter(String _avain,boolean _defvalue) throws Exception{
return BA.ObjectToBoolean(_androidneturijo.RunMethod("getBooleanQueryParameter",new Object[]{_avain,_defvalue}));
}
public String  _getencodedauthority() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getEncodedAuthority",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getencodedfragment() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getEncodedFragment",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getencodedpath() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getEncodedPath",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getencodedquery() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getEncodedQuery",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getencodedschemespecificpart() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getEncodedSchemeSpecificPart",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getencodeduserinfo() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getEncodedUserInfo",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getfragment() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getFragment",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _gethost() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getHost",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getlastpathsegment() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getLastPathSegment",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getpath() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getPath",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public anywheresoftware.b4a.objects.collections.List  _getpathsegments() throws Exception{
anywheresoftware.b4a.objects.collections.List _aplista = null;
_aplista = new anywheresoftware.b4a.objects.collections.List();
// The java.util.List from getPathSegments is wrapped in a new B4A List through ConvertToWrapper.
return (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(_aplista, (java.util.List) (_androidneturijo.RunMethod("getPathSegments",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public int  _getport() throws Exception{
// The value RunMethod returns goes through BA.ObjectToNumber as a double and is then narrowed to
// int.
return (int) BA.ObjectToNumber(_androidneturijo.RunMethod("getPort",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getquery() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getQuery",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getqueryparameter(String _avain) throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getQueryParameter",new Object[]{_avain}));
}
public anywheresoftware.b4a.objects.collections.List  _getqueryparameters(String _avain) throws Exception{
// Returns every value for the key _avain as a B4A List, wrapping the java.util.List that
// getQueryParameters returns.
return (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_androidneturijo.RunMethod("getQueryParameters",new Object[]{_avain})));
}
public String  _getscheme() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getScheme",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getschemespecificpart() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getSchemeSpecificPart",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getuserinfo() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("getUserInfo",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public int  _hashcode() throws Exception{
return (int) BA.ObjectToNumber(_androidneturijo.RunMethod("hashCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public boolean  _isabsolute() throws Exception{
return BA.ObjectToBoolean(_androidneturijo.RunMethod("isAbsolute",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public boolean  _ishierarchical() throws Exception{
return BA.ObjectToBoolean(_androidneturijo.RunMethod("isHierarchical",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public boolean  _isopaque() throws Exception{
return BA.ObjectToBoolean(_androidneturijo.RunMethod("isOpaque",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public boolean  _isrelative() throws Exception{
return BA.ObjectToBoolean(_androidneturijo.RunMethod("isRelative",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _normalizescheme() throws Exception{
// Replaces the wrapper with the Uri returned by normalizeScheme.
_androidneturijo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturijo.RunMethod("normalizeScheme",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return "";
}
public int  _compareto(ba.uri.androidneturi _other) throws Exception{
// _other is unwrapped to its raw object with _toobject, so compareTo receives a Uri rather than
// the wrapper. _other must already be initialized.
return (int) BA.ObjectToNumber(_androidneturijo.RunMethod("compareTo",new Object[]{_other._toobject()}));
}
/**
 * Exposes the raw wrapped object, either a Uri or whatever _initialize was given, for passing to
 * Java or to another wrapper.
 */
public Object  _toobject() throws Exception{
return _androidneturijo.getObject();
}
public String  _tostring() throws Exception{
return BA.ObjectToString(_androidneturijo.RunMethod("toString",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _withappendedpath(ba.uri.androidneturi _basicuri,String _pathsegment) throws Exception{
// _basicuri is unwrapped, and the appended result replaces this instance's value, not _basicuri's.
_androidneturijo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturijo.RunMethod("withAppendedPath",new Object[]{_basicuri._toobject(),_pathsegment}));
return "";
}
public String  _withappendedpath2(Object _avainobj,String _pathsegment) throws Exception{
// Works like _withappendedpath but takes the base as a raw object, for callers that already hold
// an unwrapped Uri.
_androidneturijo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturijo.RunMethod("withAppendedPath",new Object[]{_avainobj,_pathsegment}));
return "";
}
/**
 * Records the sender and reports every sub name as not found, so this method dispatches no sub
 * itself.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
