/*
 * Exposes the settings and scroll-bar properties of a WebView, taken from an ultimatewebview, as
 * pairs of get and set methods for B4A code. _initialize sets up three handles: a JavaObject on
 * the view for view-level calls, a Reflection whose Target is the result of getSettings() for
 * settings calls, and a JavaObject on this instance for the colour helpers at the end. Most
 * accessors check Phone.getSdkVersion() first; below the threshold a setter does nothing and a
 * getter returns false, 0 or an empty string. The app cache, geolocation and initial-focus getters
 * read fields written by their setters instead of querying the settings. _initialize must run
 * before any other method, because the handles are null until then.
 */
package com.bralezo;

import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ultimatewebviewsettings extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first innerInitialize loads the sub map by reflection, and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public WebViewWrapper _webviewmain = null;
    public JavaObject _webviewjavaobject = null;
    public Reflection _webviewreflector = null;
    public ultimatewebviewconstants _consts = null;
    public Phone _device = null;
    /**
     * Fields ending in 1 cache values that the matching getters return directly instead of asking
     * the settings object; only the matching setter changes them after _class_globals.
     */
    public boolean _appcacheenabled1 = false;
    public long _appcachemaxsize1 = 0L;
    public String _appcachepath1 = "";
    public String _geolocationdatabasepath1 = "";
    public boolean _geolocationenabled1 = false;
    public boolean _needinitialfocus1 = false;
    public JavaObject _nativeme = null;

    /**
     * Builds the BA context once per instance, then runs _class_globals, which replaces every
     * handle field with a fresh object; anything assigned to those fields before this call would
     * be overwritten.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.ultimatewebviewsettings");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			 {
			getClass().getMethod("_class_globals", ultimatewebviewsettings.class).invoke(this, new Object[]{null});
		} else
			 {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
    }

/**
 * Resets all state to defaults: empty wrappers that _initialize later fills, app cache disabled
 * with an empty path, and geolocation and initial focus enabled.
 */
public String  _class_globals() throws Exception{
_webviewmain = new WebViewWrapper();
_webviewjavaobject = new JavaObject();
_webviewreflector = new Reflection();
_consts = new com.bralezo.ultimatewebviewconstants();
_device = new Phone();
_appcacheenabled1 = anywheresoftware.b4a.keywords.Common.False;
// Until _setappcachemaxsize runs, the getter reports this default rather than anything taken from
// WebSettings.
_appcachemaxsize1 = Long.MAX_VALUE;
_appcachepath1 = "";
_geolocationdatabasepath1 = "";
// The geolocation getter reports true from this default until _setgeolocationenabled runs,
// whatever the settings object holds.
_geolocationenabled1 = anywheresoftware.b4a.keywords.Common.True;
_needinitialfocus1 = anywheresoftware.b4a.keywords.Common.True;
_nativeme = new JavaObject();
return "";
}
/**
 * Settings getters share one pattern: if the device SDK reaches the threshold, the named method
 * runs on the reflector's settings Target and its Object result is converted; otherwise a fixed
 * fallback is returned. For example, on SDK 10 this returns false without touching the settings.
 */
public boolean  _getallowcontentaccess() throws Exception{
if (_device.getSdkVersion()>=11) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getAllowContentAccess"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public boolean  _getallowfileaccess() throws Exception{
if (_device.getSdkVersion()>=3) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getAllowFileAccess"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public boolean  _getallowfileaccessfromfileurls() throws Exception{
if (_device.getSdkVersion()>=16) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getAllowFileAccessFromFileURLs"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public boolean  _getallowuniversalaccessfromfileurls() throws Exception{
if (_device.getSdkVersion()>=16) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getAllowUniversalAccessFromFileURLs"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Returns the cached flag, not a value read from the settings object, so it reflects only what
 * _setappcacheenabled last stored (false by default).
 */
public boolean  _getappcacheenabled() throws Exception{
if (_device.getSdkVersion()>=7) { 
return _appcacheenabled1;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Below SDK 7 this returns 0, even though the field defaults to Long.MAX_VALUE.
 */
public long  _getappcachemaxsize() throws Exception{
if (_device.getSdkVersion()>=7) { 
return _appcachemaxsize1;
 }else {
return 0L;
 }
}
/**
 * Holds the last non-empty path passed to _setappcachepath, or an empty string if there was none.
 */
public String  _getappcachepath() throws Exception{
if (_device.getSdkVersion()>=7) { 
return _appcachepath1;
 }else {
return "";
 }
}
/**
 * No SDK check here; the reflected call runs on every version.
 */
public boolean  _getblocknetworkimage() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getBlockNetworkImage"));
}
public boolean  _getblocknetworkloads() throws Exception{
if (_device.getSdkVersion()>=8) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getBlockNetworkLoads"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public boolean  _getbuiltinzoomcontrols() throws Exception{
if (_device.getSdkVersion()>=3) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getBuiltInZoomControls"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Numeric results come back as Object and go through ObjectToNumber before the int cast.
 */
public int  _getcachemode() throws Exception{
return (int) (BA.ObjectToNumber(_webviewreflector.RunMethod("getCacheMode")));
}
/**
 * Returns the constants object created in _class_globals and initialized in _initialize.
 */
public com.bralezo.ultimatewebviewconstants  _getconstants() throws Exception{
return _consts;
}
public String  _getcursivefontfamily() throws Exception{
return BA.ObjectToString(_webviewreflector.RunMethod("getCursiveFontFamily"));
}
public boolean  _getdatabaseenabled() throws Exception{
if (_device.getSdkVersion()>=5) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getDatabaseEnabled"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public String  _getdatabasepath() throws Exception{
if (_device.getSdkVersion()>=5) { 
return BA.ObjectToString(_webviewreflector.RunMethod("getDatabasePath"));
 }else {
return "";
 }
}
public int  _getdefaultfixedfontsize() throws Exception{
return (int) (BA.ObjectToNumber(_webviewreflector.RunMethod("getDefaultFixedFontSize")));
}
public int  _getdefaultfontsize() throws Exception{
return (int) (BA.ObjectToNumber(_webviewreflector.RunMethod("getDefaultFontSize")));
}
public String  _getdefaulttextencodingname() throws Exception{
return BA.ObjectToString(_webviewreflector.RunMethod("getDefaultTextEncodingName"));
}
/**
 * SDK 24 or later; older devices get 0.
 */
public int  _getdisabledactionmodemenuitems() throws Exception{
if (_device.getSdkVersion()>=24) { 
return (int) (BA.ObjectToNumber(_webviewreflector.RunMethod("getDisabledActionModeMenuItems")));
 }else {
return 0;
 }
}
public boolean  _getdisplayzoomcontrols() throws Exception{
if (_device.getSdkVersion()>=11) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getDisplayZoomControls"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public boolean  _getdomstorageenabled() throws Exception{
if (_device.getSdkVersion()>=7) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getDomStorageEnabled"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Reads the flag through the settings method enableSmoothTransition, which has no get prefix.
 */
public boolean  _getenablesmoothtransition() throws Exception{
if (_device.getSdkVersion()>=11) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("enableSmoothTransition"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public String  _getfantasyfontfamily() throws Exception{
return BA.ObjectToString(_webviewreflector.RunMethod("getFantasyFontFamily"));
}
public String  _getfixedfontfamily() throws Exception{
return BA.ObjectToString(_webviewreflector.RunMethod("getFixedFontFamily"));
}
/**
 * SDK 29 or later; older devices get 0.
 */
public int  _getforcedark() throws Exception{
if (_device.getSdkVersion()>=29) { 
return (int) (BA.ObjectToNumber(_webviewreflector.RunMethod("getForceDark")));
 }else {
return 0;
 }
}
/**
 * Returns the last non-empty path stored by _setgeolocationdatabasepath, not a value queried from
 * the settings.
 */
public String  _getgeolocationdatabasepath() throws Exception{
if (_device.getSdkVersion()>=5) { 
return _geolocationdatabasepath1;
 }else {
return "";
 }
}
public boolean  _getgeolocationenabled() throws Exception{
if (_device.getSdkVersion()>=5) { 
return _geolocationenabled1;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * View-level getters call the method on the WebView itself through the JavaObject handle, passing
 * Null as the argument array for a call with no arguments.
 */
public boolean  _gethorizontalfadingedgeenabled() throws Exception{
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("isHorizontalFadingEdgeEnabled",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public boolean  _gethorizontalscrollbarenabled() throws Exception{
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("isHorizontalScrollBarEnabled",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public boolean  _getjavascriptcanopenwindowsautomatically() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getJavaScriptCanOpenWindowsAutomatically"));
}
public boolean  _getjavascriptenabled() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getJavaScriptEnabled"));
}
public boolean  _getlighttouchenabled() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getLightTouchEnabled"));
}
public boolean  _getloadsimagesautomatically() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getLoadsImagesAutomatically"));
}
public boolean  _getloadwithoverviewmode() throws Exception{
if (_device.getSdkVersion()>=7) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getLoadWithOverviewMode"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public boolean  _getmediaplaybackrequiresusergesture() throws Exception{
if (_device.getSdkVersion()>=17) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getMediaPlaybackRequiresUserGesture"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public int  _getminimumfontsize() throws Exception{
return (int) (BA.ObjectToNumber(_webviewreflector.RunMethod("getMinimumFontSize")));
}
public int  _getminimumlogicalfontsize() throws Exception{
return (int) (BA.ObjectToNumber(_webviewreflector.RunMethod("getMinimumLogicalFontSize")));
}
public int  _getmixedcontentmode() throws Exception{
if (_device.getSdkVersion()>=21) { 
return (int) (BA.ObjectToNumber(_webviewreflector.RunMethod("getMixedContentMode")));
 }else {
return 0;
 }
}
/**
 * No SDK check and no query: returns the cached field, which is true until _setneedinitialfocus
 * changes it.
 */
public boolean  _getneedinitialfocus() throws Exception{
return _needinitialfocus1;
}
public boolean  _getoffscreenpreraster() throws Exception{
if (_device.getSdkVersion()>=23) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getOffscreenPreRaster"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public boolean  _getsafebrowsingenabled() throws Exception{
if (_device.getSdkVersion()>=26) { 
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getSafeBrowsingEnabled"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public String  _getsansseriffontfamily() throws Exception{
return BA.ObjectToString(_webviewreflector.RunMethod("getSansSerifFontFamily"));
}
public boolean  _getsaveformdata() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getSaveFormData"));
}
public boolean  _getsavepassword() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getSavePassword"));
}
/**
 * Starts at 0 and is overwritten only on SDK 16 or later, so older devices get 0.
 */
public int  _getscrollbardefaultdelaybeforefade() throws Exception{
int _res = 0;
if (_device.getSdkVersion()>=16) { 
_res = (int) (BA.ObjectToNumber(_webviewjavaobject.RunMethod("getScrollBarDefaultDelayBeforeFade",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));};
return _res;
}
public int  _getscrollbarfadeduration() throws Exception{
int _res = 0;
if (_device.getSdkVersion()>=16) { 
_res = (int) (BA.ObjectToNumber(_webviewjavaobject.RunMethod("getScrollBarFadeDuration",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));};
return _res;
}
public boolean  _getscrollbarfadingenabled() throws Exception{
if (_device.getSdkVersion()>=5) { 
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("isScrollbarFadingEnabled",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * With DipToCurrent(1) equal to 3, a 12-pixel bar gives 4; with a factor of 2, a 5-pixel bar gives
 * 2.5, which the int cast truncates to 2.
 */
public int  _getscrollbarsize() throws Exception{
if (_device.getSdkVersion()>=16) { 
// the view reports pixels; convert back to dip
return (int) (BA.ObjectToNumber(_webviewjavaobject.RunMethod("getScrollBarSize",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
 }else {
return 0;
 }
}
public String  _getseriffontfamily() throws Exception{
return BA.ObjectToString(_webviewreflector.RunMethod("getSerifFontFamily"));
}
public String  _getstandardfontfamily() throws Exception{
return BA.ObjectToString(_webviewreflector.RunMethod("getStandardFontFamily"));
}
/**
 * Uses supportMultipleWindows, which has no get prefix, as does supportZoom below.
 */
public boolean  _getsupportmultiplewindows() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("supportMultipleWindows"));
}
public boolean  _getsupportzoom() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("supportZoom"));
}
/**
 * SDK 14 or later; older devices get 0.
 */
public int  _gettextzoom() throws Exception{
if (_device.getSdkVersion()>=14) { 
return (int) (BA.ObjectToNumber(_webviewreflector.RunMethod("getTextZoom")));
 }else {
return 0;
 }
}
public String  _getuseragentstring() throws Exception{
if (_device.getSdkVersion()>=3) { 
return BA.ObjectToString(_webviewreflector.RunMethod("getUserAgentString"));
 }else {
return "";
 }
}
public boolean  _getusewideviewport() throws Exception{
return BA.ObjectToBoolean(_webviewreflector.RunMethod("getUseWideViewPort"));
}
public boolean  _getverticalfadingedgeenabled() throws Exception{
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("isVerticalFadingEdgeEnabled",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public boolean  _getverticalscrollbarenabled() throws Exception{
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("isVerticalScrollBarEnabled",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Copies the other view's settings into this one by pairing each of its getters with the matching
 * setter here. The source getters' fallbacks (false, 0, empty) reach setters that skip the same
 * low SDKs anyway. View-level properties such as scroll bars and fading edges are not part of the
 * copy.
 */
public String  _importsettingsfrom(com.bralezo.ultimatewebview _another) throws Exception{
_setallowcontentaccess(_another._getsettings()._getallowcontentaccess());
_setallowfileaccess(_another._getsettings()._getallowfileaccess());
_setallowfileaccessfromfileurls(_another._getsettings()._getallowfileaccessfromfileurls());
_setallowuniversalaccessfromfileurls(_another._getsettings()._getallowuniversalaccessfromfileurls());
// Copies the source's cached flag, so a source that was never set through its setter passes its
// default of false.
_setappcacheenabled(_another._getsettings()._getappcacheenabled());
// An untouched source passes Long.MAX_VALUE, which is then sent to setAppCacheMaxSize here as
// well.
_setappcachemaxsize(_another._getsettings()._getappcachemaxsize());
_setappcachepath(_another._getsettings()._getappcachepath());
_setblocknetworkimage(_another._getsettings()._getblocknetworkimage());
_setblocknetworkloads(_another._getsettings()._getblocknetworkloads());
_setbuiltinzoomcontrols(_another._getsettings()._getbuiltinzoomcontrols());
_setcachemode(_another._getsettings()._getcachemode());
_setcursivefontfamily(_another._getsettings()._getcursivefontfamily());
_setdatabaseenabled(_another._getsettings()._getdatabaseenabled());
_setdatabasepath(_another._getsettings()._getdatabasepath());
_setdefaultfixedfontsize(_another._getsettings()._getdefaultfixedfontsize());
_setdefaultfontsize(_another._getsettings()._getdefaultfontsize());
_setdefaulttextencodingname(_another._getsettings()._getdefaulttextencodingname());
_setdisabledactionmodemenuitems(_another._getsettings()._getdisabledactionmodemenuitems());
_setdisplayzoomcontrols(_another._getsettings()._getdisplayzoomcontrols());
_setdomstorageenabled(_another._getsettings()._getdomstorageenabled());
_setenablesmoothtransition(_another._getsettings()._getenablesmoothtransition());
_setfantasyfontfamily(_another._getsettings()._getfantasyfontfamily());
_setfixedfontfamily(_another._getsettings()._getfixedfontfamily());
_setforcedark(_another._getsettings()._getforcedark());
_setgeolocationdatabasepath(_another._getsettings()._getgeolocationdatabasepath());
_setgeolocationenabled(_another._getsettings()._getgeolocationenabled());
_setjavascriptcanopenwindowsautomatically(_another._getsettings()._getjavascriptcanopenwindowsautomatically());
_setjavascriptenabled(_another._getsettings()._getjavascriptenabled());
_setlighttouchenabled(_another._getsettings()._getlighttouchenabled());
_setloadsimagesautomatically(_another._getsettings()._getloadsimagesautomatically());
_setloadwithoverviewmode(_another._getsettings()._getloadwithoverviewmode());
_setmediaplaybackrequiresusergesture(_another._getsettings()._getmediaplaybackrequiresusergesture());
_setminimumfontsize(_another._getsettings()._getminimumfontsize());
_setminimumlogicalfontsize(_another._getsettings()._getminimumlogicalfontsize());
_setmixedcontentmode(_another._getsettings()._getmixedcontentmode());
_setneedinitialfocus(_another._getsettings()._getneedinitialfocus());
_setoffscreenpreraster(_another._getsettings()._getoffscreenpreraster());
_setsafebrowsingenabled(_another._getsettings()._getsafebrowsingenabled());
_setsansseriffontfamily(_another._getsettings()._getsansseriffontfamily());
_setsaveformdata(_another._getsettings()._getsaveformdata());
_setsavepassword(_another._getsettings()._getsavepassword());
_setseriffontfamily(_another._getsettings()._getseriffontfamily());
_setstandardfontfamily(_another._getsettings()._getstandardfontfamily());
_setsupportmultiplewindows(_another._getsettings()._getsupportmultiplewindows());
_setsupportzoom(_another._getsettings()._getsupportzoom());
_settextzoom(_another._getsettings()._gettextzoom());
_setuseragentstring(_another._getsettings()._getuseragentstring());
_setusewideviewport(_another._getsettings()._getusewideviewport());
return "";
}
/**
 * Order matters: innerInitialize resets the fields first, and only then are the real view and its
 * settings attached, so doing these steps the other way round would lose them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,com.bralezo.ultimatewebview _uwv) throws Exception{
innerInitialize(_ba);
_webviewmain = _uwv._getwebview();
// Wraps the underlying Android WebView so that view methods such as the scroll-bar setters can be
// invoked by name.
_webviewjavaobject = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _webviewmain.getObject()));
// From here on, every _webviewreflector call targets the settings object returned by getSettings,
// not the view.
_webviewreflector.Target = _webviewjavaobject.RunMethod("getSettings",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_consts._initialize(ba);
// wraps this instance so the native helpers below can be invoked by name
_nativeme = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this));
return "";
}
/**
 * Setter pattern: on a new enough SDK, the boolean is turned into the text true or false and
 * handed to RunMethod2 with a type name, which the Reflection library uses to convert the argument
 * for the one-parameter call. On older SDKs the call is skipped silently.
 */
public String  _setallowcontentaccess(boolean _value) throws Exception{
if (_device.getSdkVersion()>=11) { 
_webviewreflector.RunMethod2("setAllowContentAccess",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setallowfileaccess(boolean _value) throws Exception{
if (_device.getSdkVersion()>=3) { 
_webviewreflector.RunMethod2("setAllowFileAccess",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setallowfileaccessfromfileurls(boolean _value) throws Exception{
if (_device.getSdkVersion()>=16) { 
_webviewreflector.RunMethod2("setAllowFileAccessFromFileURLs",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setallowuniversalaccessfromfileurls(boolean _value) throws Exception{
if (_device.getSdkVersion()>=16) { 
_webviewreflector.RunMethod2("setAllowUniversalAccessFromFileURLs",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
/**
 * The cache field is set before the reflected call, so the getter already reports the new value if
 * that call then throws.
 */
public String  _setappcacheenabled(boolean _value) throws Exception{
if (_device.getSdkVersion()>=7) { 
_appcacheenabled1 = _value;
_webviewreflector.RunMethod2("setAppCacheEnabled",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
/**
 * The number is sent as text with the long type name; for example, 5242880 is passed as the string
 * 5242880.
 */
public String  _setappcachemaxsize(long _value) throws Exception{
if (_device.getSdkVersion()>=7) { 
_appcachemaxsize1 = _value;
_webviewreflector.RunMethod2("setAppCacheMaxSize",BA.NumberToString(_appcachemaxsize1),"java.lang.long");
 };
return "";
}
/**
 * An empty path is ignored on every SDK, leaving both the field and the settings unchanged; a null
 * path fails at the equals check.
 */
public String  _setappcachepath(String _path) throws Exception{
if (_device.getSdkVersion()>=7 && (_path).equals("") == false) { 
_appcachepath1 = _path;
_webviewreflector.RunMethod2("setAppCachePath",_path,"java.lang.String");
 };
return "";
}
public String  _setblocknetworkimage(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setBlockNetworkImage",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _setblocknetworkloads(boolean _value) throws Exception{
if (_device.getSdkVersion()>=8) { 
_webviewreflector.RunMethod2("setBlockNetworkLoads",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setbuiltinzoomcontrols(boolean _value) throws Exception{
if (_device.getSdkVersion()>=3) { 
_webviewreflector.RunMethod2("setBuiltInZoomControls",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
/**
 * Ints go through NumberToString with the int type name; a mode of 2 is sent as the text 2.
 */
public String  _setcachemode(int _value) throws Exception{
_webviewreflector.RunMethod2("setCacheMode",BA.NumberToString(_value),"java.lang.int");
return "";
}
public String  _setcursivefontfamily(String _fontfamily) throws Exception{
_webviewreflector.RunMethod2("setCursiveFontFamily",_fontfamily,"java.lang.String");
return "";
}
public String  _setdatabaseenabled(boolean _value) throws Exception{
if (_device.getSdkVersion()>=5) { 
_webviewreflector.RunMethod2("setDatabaseEnabled",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setdatabasepath(String _path) throws Exception{
if (_device.getSdkVersion()>=5) { 
_webviewreflector.RunMethod2("setDatabasePath",_path,"java.lang.String");
 };
return "";
}
public String  _setdefaultfixedfontsize(int _value) throws Exception{
_webviewreflector.RunMethod2("setDefaultFixedFontSize",BA.NumberToString(_value),"java.lang.int");
return "";
}
public String  _setdefaultfontsize(int _value) throws Exception{
_webviewreflector.RunMethod2("setDefaultFontSize",BA.NumberToString(_value),"java.lang.int");
return "";
}
public String  _setdefaulttextencodingname(String _value) throws Exception{
_webviewreflector.RunMethod2("setDefaultTextEncodingName",_value,"java.lang.String");
return "";
}
public String  _setdisabledactionmodemenuitems(int _value) throws Exception{
if (_device.getSdkVersion()>=24) { 
_webviewreflector.RunMethod2("setDisabledActionModeMenuItems",BA.NumberToString(_value),"java.lang.int");
 };
return "";
}
public String  _setdisplayzoomcontrols(boolean _value) throws Exception{
if (_device.getSdkVersion()>=11) { 
_webviewreflector.RunMethod2("setDisplayZoomControls",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setdomstorageenabled(boolean _value) throws Exception{
if (_device.getSdkVersion()>=7) { 
_webviewreflector.RunMethod2("setDomStorageEnabled",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setenablesmoothtransition(boolean _value) throws Exception{
if (_device.getSdkVersion()>=11) { 
_webviewreflector.RunMethod2("setEnableSmoothTransition",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setfantasyfontfamily(String _fontfamily) throws Exception{
_webviewreflector.RunMethod2("setFantasyFontFamily",_fontfamily,"java.lang.String");
return "";
}
public String  _setfixedfontfamily(String _fontfamily) throws Exception{
_webviewreflector.RunMethod2("setFixedFontFamily",_fontfamily,"java.lang.String");
return "";
}
public String  _setforcedark(int _value) throws Exception{
if (_device.getSdkVersion()>=29) { 
_webviewreflector.RunMethod2("setForceDark",BA.NumberToString(_value),"java.lang.int");
 };
return "";
}
/**
 * As with the app cache path, an empty path changes neither the field nor the settings, and a null
 * path fails at the equals check.
 */
public String  _setgeolocationdatabasepath(String _path) throws Exception{
if (_device.getSdkVersion()>=5 && (_path).equals("") == false) { 
_geolocationdatabasepath1 = _path;
_webviewreflector.RunMethod2("setGeolocationDatabasePath",_path,"java.lang.String");
 };
return "";
}
/**
 * The cache field is updated only when the SDK check passes, so on older devices the getter keeps
 * returning false.
 */
public String  _setgeolocationenabled(boolean _value) throws Exception{
if (_device.getSdkVersion()>=5) { 
_geolocationenabled1 = _value;
_webviewreflector.RunMethod2("setGeolocationEnabled",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
/**
 * The boolean goes straight into an Object array, because JavaObject.RunMethod takes real
 * arguments rather than text plus a type name.
 */
public String  _sethorizontalfadingedgeenabled(boolean _value) throws Exception{
_webviewjavaobject.RunMethod("setHorizontalFadingEdgeEnabled",new Object[]{_value});
return "";
}
public String  _sethorizontalscrollbarenabled(boolean _value) throws Exception{
_webviewjavaobject.RunMethod("setHorizontalScrollBarEnabled",new Object[]{_value});
return "";
}
/**
 * The view is unwrapped with getObject because the helper takes an Android WebView; the colour int
 * reaches it and becomes a ColorDrawable.
 */
public String  _sethorizontalscrollbarthumbcolor(int _value) throws Exception{
if (_device.getSdkVersion()>=29) { 
_nativeme.RunMethod("setHorizontalScrollbarThumbColor",new Object[]{_webviewmain.getObject(),_value});
 };
return "";
}
public String  _sethorizontalscrollbartrackcolor(int _value) throws Exception{
if (_device.getSdkVersion()>=29) { 
_nativeme.RunMethod("setHorizontalScrollbarTrackColor",new Object[]{_webviewmain.getObject(),_value});
 };
return "";
}
public String  _setjavascriptcanopenwindowsautomatically(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setJavaScriptCanOpenWindowsAutomatically",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _setjavascriptenabled(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setJavaScriptEnabled",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _setlighttouchenabled(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setLightTouchEnabled",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _setloadsimagesautomatically(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setLoadsImagesAutomatically",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _setloadwithoverviewmode(boolean _value) throws Exception{
if (_device.getSdkVersion()>=7) { 
_webviewreflector.RunMethod2("setLoadWithOverviewMode",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setmediaplaybackrequiresusergesture(boolean _value) throws Exception{
if (_device.getSdkVersion()>=17) { 
_webviewreflector.RunMethod2("setMediaPlaybackRequiresUserGesture",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setminimumfontsize(int _value) throws Exception{
_webviewreflector.RunMethod2("setMinimumFontSize",BA.NumberToString(_value),"java.lang.int");
return "";
}
public String  _setminimumlogicalfontsize(int _value) throws Exception{
_webviewreflector.RunMethod2("setMinimumLogicalFontSize",BA.NumberToString(_value),"java.lang.int");
return "";
}
public String  _setmixedcontentmode(int _value) throws Exception{
if (_device.getSdkVersion()>=21) { 
_webviewreflector.RunMethod2("setMixedContentMode",BA.NumberToString(_value),"java.lang.int");
 };
return "";
}
/**
 * Stored in the cache field for _getneedinitialfocus, with no SDK check.
 */
public String  _setneedinitialfocus(boolean _value) throws Exception{
_needinitialfocus1 = _value;
_webviewreflector.RunMethod2("setNeedInitialFocus",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _setoffscreenpreraster(boolean _value) throws Exception{
if (_device.getSdkVersion()>=23) { 
_webviewreflector.RunMethod2("setOffscreenPreRaster",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setsafebrowsingenabled(boolean _value) throws Exception{
if (_device.getSdkVersion()>=26) { 
_webviewreflector.RunMethod2("setSafeBrowsingEnabled",BA.ObjectToString(_value),"java.lang.boolean");
 };
return "";
}
public String  _setsansseriffontfamily(String _fontfamily) throws Exception{
_webviewreflector.RunMethod2("setSansSerifFontFamily",_fontfamily,"java.lang.String");
return "";
}
public String  _setsaveformdata(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setSaveFormData",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _setsavepassword(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setSavePassword",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
/**
 * View-level setter; on SDK 16 or later the int goes to the view unchanged, otherwise nothing
 * happens.
 */
public String  _setscrollbardefaultdelaybeforefade(int _value) throws Exception{
if (_device.getSdkVersion()>=16) { 
_webviewjavaobject.RunMethod("setScrollBarDefaultDelayBeforeFade",new Object[]{_value});
 };
return "";
}
public String  _setscrollbarfadeduration(int _value) throws Exception{
if (_device.getSdkVersion()>=16) { 
_webviewjavaobject.RunMethod("setScrollBarFadeDuration",new Object[]{_value});
 };
return "";
}
public String  _setscrollbarfadingenabled(boolean _value) throws Exception{
if (_device.getSdkVersion()>=5) { 
_webviewjavaobject.RunMethod("setScrollbarFadingEnabled",new Object[]{_value});
 };
return "";
}
/**
 * The dip size is scaled to pixels before the call; with DipToCurrent(1) equal to 3, a size of 4
 * becomes 12, which _getscrollbarsize divides back to 4.
 */
public String  _setscrollbarsize(int _size) throws Exception{
if (_device.getSdkVersion()>=16) { 
_webviewjavaobject.RunMethod("setScrollBarSize",new Object[]{_size*anywheresoftware.b4a.keywords.Common.DipToCurrent(1)});
 };
return "";
}
/**
 * No SDK check; the int is passed to the view as it is.
 */
public String  _setscrollbarstyle(int _value) throws Exception{
_webviewjavaobject.RunMethod("setScrollBarStyle",new Object[]{_value});
return "";
}
public String  _setseriffontfamily(String _fontfamily) throws Exception{
_webviewreflector.RunMethod2("setSerifFontFamily",_fontfamily,"java.lang.String");
return "";
}
public String  _setstandardfontfamily(String _fontfamily) throws Exception{
_webviewreflector.RunMethod2("setStandardFontFamily",_fontfamily,"java.lang.String");
return "";
}
public String  _setsupportmultiplewindows(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setSupportMultipleWindows",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _setsupportzoom(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setSupportZoom",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _settextzoom(int _value) throws Exception{
if (_device.getSdkVersion()>=14) { 
_webviewreflector.RunMethod2("setTextZoom",BA.NumberToString(_value),"java.lang.int");
 };
return "";
}
public String  _setuseragentstring(String _useragent) throws Exception{
if (_device.getSdkVersion()>=3) { 
_webviewreflector.RunMethod2("setUserAgentString",_useragent,"java.lang.String");
 };
return "";
}
public String  _setusewideviewport(boolean _value) throws Exception{
_webviewreflector.RunMethod2("setUseWideViewPort",BA.ObjectToString(_value),"java.lang.boolean");
return "";
}
public String  _setverticalfadingedgeenabled(boolean _value) throws Exception{
_webviewjavaobject.RunMethod("setVerticalFadingEdgeEnabled",new Object[]{_value});
return "";
}
public String  _setverticalscrollbarenabled(boolean _value) throws Exception{
_webviewjavaobject.RunMethod("setVerticalScrollBarEnabled",new Object[]{_value});
return "";
}
/**
 * Runs only on SDK 11 or later.
 */
public String  _setverticalscrollbarposition(int _value) throws Exception{
if (_device.getSdkVersion()>=11) { 
_webviewjavaobject.RunMethod("setVerticalScrollbarPosition",new Object[]{_value});
 };
return "";
}
public String  _setverticalscrollbarthumbcolor(int _value) throws Exception{
if (_device.getSdkVersion()>=29) { 
_nativeme.RunMethod("setVerticalScrollbarThumbColor",new Object[]{_webviewmain.getObject(),_value});
 };
return "";
}
public String  _setverticalscrollbartrackcolor(int _value) throws Exception{
if (_device.getSdkVersion()>=29) { 
_nativeme.RunMethod("setVerticalScrollbarTrackColor",new Object[]{_webviewmain.getObject(),_value});
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

// Invoked by name through NativeMe; the callers only do so on API 29 and above.
public void setHorizontalScrollbarThumbColor(WebView _wv,Integer _color){
// The Integer unboxes into the ColorDrawable constructor's int colour, so a null colour fails
// here.
_wv.setHorizontalScrollbarThumbDrawable(new ColorDrawable(_color));
}
public void setHorizontalScrollbarTrackColor(WebView _wv,Integer _color){
// Same as above for the horizontal track.
_wv.setHorizontalScrollbarTrackDrawable(new ColorDrawable(_color));
}
public void setVerticalScrollbarThumbColor(WebView _wv,Integer _color){
// Same as above for the vertical thumb.
_wv.setVerticalScrollbarThumbDrawable(new ColorDrawable(_color));
}
public void setVerticalScrollbarTrackColor(WebView _wv,Integer _color){
// Same as above for the vertical track.
_wv.setVerticalScrollbarTrackDrawable(new ColorDrawable(_color));
}
}
