/*
 * Wraps an android.net.Uri.Builder in one JavaObject field so a URI can be assembled step by step.
 * _initialize must run first: with a null argument it creates a new Builder, otherwise it wraps
 * the object it is given, as androidneturi._buildupon does. Each setter calls the builder method
 * of the same name and stores the object that method returns back into the field, so calls can
 * follow one another on the same instance. _build turns the current state into a new androidneturi
 * and leaves this builder usable.
 */
package ba.uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class androidneturibuilder extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static sub table, filled by reflection on the first initialize of any instance and reused by
     * every later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // Only the first _initialize of an instance creates its BA; repeat calls keep it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ba.uri.androidneturibuilder");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs class_globals either by reflection in shell mode or as an event. Both paths reset
        // _androidneturibuilderjo to an empty JavaObject before _initialize fills it.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ba.uri.androidneturibuilder.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Holds the wrapped Uri.Builder; every setter replaces it with the builder method's return
     * value.
     */
    public anywheresoftware.b4j.object.JavaObject _androidneturibuilderjo = null;
public String  _class_globals() throws Exception{
_androidneturibuilderjo = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * A non-null _avain has to be a Uri.Builder object, because every setter calls builder methods on
 * it by name.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,Object _avain) throws Exception{
innerInitialize(ba);
// Without an existing builder, create a new Uri.Builder instance
if (_avain== null) { 
_androidneturibuilderjo.InitializeNewInstance("android.net.Uri.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _avain);
 };
return "";
}
public String  _tostring() throws Exception{
return BA.ObjectToString(_androidneturibuilderjo.RunMethod("toString",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _scheme(String _s) throws Exception{
// Sets the scheme and stores the returned builder. The empty-string return carries no data, like
// every setter here.
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("scheme",new Object[]{_s}));
return "";
}
public String  _authority(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("authority",new Object[]{_s}));
return "";
}
public String  _encodedauthority(String _s) throws Exception{
// This and the other encoded variants pass _s to the builder's encoded method instead of the plain
// one; otherwise the flow matches _authority.
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("encodedAuthority",new Object[]{_s}));
return "";
}
public String  _fragment(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("fragment",new Object[]{_s}));
return "";
}
public String  _encodedfragment(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("encodedFragment",new Object[]{_s}));
return "";
}
public String  _appendpath(String _s) throws Exception{
// Each call adds one segment, so the order of calls sets the order of segments in the path.
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("appendPath",new Object[]{_s}));
return "";
}
public String  _appendencodedpath(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("appendEncodedPath",new Object[]{_s}));
return "";
}
public String  _appendqueryparameter(String _key,String _value) throws Exception{
// Each call adds one key/value pair. Repeating a key adds another pair, which
// androidneturi._getqueryparameters returns as a list.
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("appendQueryParameter",new Object[]{_key,_value}));
return "";
}
public ba.uri.androidneturi  _build() throws Exception{
ba.uri.androidneturi _andneturi = null;
_andneturi = new ba.uri.androidneturi();
// The built Uri is passed to a new androidneturi's _initialize, which wraps it because it is
// non-null. This builder's field is not changed, so further setters and another _build still work.
_andneturi._initialize(ba,_androidneturibuilderjo.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return _andneturi;
}
public String  _clearquery() throws Exception{
// Removes the query built so far, so later _appendqueryparameter calls start a new query.
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("clearQuery",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return "";
}
public String  _encodedopaquepart(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("encodedOpaquePart",new Object[]{_s}));
return "";
}
public String  _opaquepart(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("opaquePart",new Object[]{_s}));
return "";
}
public String  _encodedpath(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("encodedPath",new Object[]{_s}));
return "";
}
public String  _encodedquery(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("encodedQuery",new Object[]{_s}));
return "";
}
public String  _path(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("path",new Object[]{_s}));
return "";
}
public String  _query(String _s) throws Exception{
_androidneturibuilderjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _androidneturibuilderjo.RunMethod("query",new Object[]{_s}));
return "";
}
/**
 * Returns the raw Uri.Builder for code that needs the Java object rather than this wrapper.
 */
public Object  _toobject() throws Exception{
return _androidneturibuilderjo.getObject();
}
/**
 * Stores the sender and returns SubNotFound for every name, so no sub is dispatched through this
 * method.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
