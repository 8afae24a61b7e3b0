/*
 * Hosts an Android WebView inside a panel for the BA runtime and turns the WebView's callbacks
 * into events on a callback module. The callbacks come from three inner classes (MyWebViewClient,
 * MyChromeClient, MyDownloadListener) and from listeners created in _initialize. They pass through
 * getBA().raiseEvent into the matching lower-case on* method here, which wraps the raw objects and
 * calls the sub named eventName plus a suffix, and only when that sub exists. _initialize must run
 * first, because every field is rebuilt in _class_globals and the native WebView wrapper is
 * created there. Runtime permissions are asked for one at a time through the _PermissionRequest
 * event, and _grantpermission answers each one. File uploads and downloads keep their pending
 * state in fields between events: the chooser intents and page callback for uploads, and two
 * parallel lists of IDs and properties for downloads.
 */
package com.bralezo;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import ba.uri.androidneturi;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so that callSub can dispatch AfterLoadLayout and ShowFileChooser_End
 * directly. Every other sub is looked up by name in the table that innerInitialize fills.
 */
public class ultimatewebview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Sub-name-to-method table shared by every instance; the first instance to initialize fills it
	 * and later ones reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Written by MyWebViewClient before each override decision, so it holds the most recent URL
	 * the WebView asked about, network or not.
	 */
	public String overridenUrl;
	/**
	 * Written by MyWebViewClient.onPageFinished just before the onpagefinished event is raised.
	 */
	public String pageFinishedUrl;
	/**
	 * Written by MyWebViewClient.onPageStarted just before the onpagestarted event is raised.
	 */
	public String pageStartedUrl;
	public Common __c = null;
	public ultimatewebviewsettings _additionalsettings = null;
	public ultimatecookiemanager _ultimatecookiemanagermain = null;
	public ultimatemimetypemap _mimetypemapmain = null;
	public ultimateurlutil _urlutilmain = null;
	public ultimatewebviewconstants _ultimateconstants = null;
	public Phone _device = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public LabelWrapper _mlabel = null;
	/**
	 * Designer colour value. _afterloadlayout treats it, like 0, as "not set" and does not forward
	 * it to a setter.
	 */
	public int _defaultcolorconstant = 0;
	public WebViewWrapper _webview1 = null;
	public Timer _resizetimer = null;
	/**
	 * Stack of child-window wrappers created through _oncreatechildwindow; the last entry is the
	 * window shown on top, and _goback and _cangoback act on it first.
	 */
	public List _childwebviews = null;
	/**
	 * PermissionRequest held while its Android permissions are asked for; _grantpermission grants
	 * or denies it once the queue is done.
	 */
	public JavaObject _permissionrequest = null;
	/**
	 * Together with _fileuploadpermission, selects which kind of request _grantpermission answers
	 * when the queue empties: neither set means a page PermissionRequest, only this one means
	 * geolocation, only the other means a file chooser.
	 */
	public boolean _geolocationpermission = false;
	/**
	 * Origin passed back to the geolocation callback together with the final decision.
	 */
	public String _originatedurl = "";
	public JavaObject _geolocationpermissioncallback = null;
	public boolean _fileuploadpermission = false;
	/**
	 * Chooser intent kept while permissions are asked for, then handed to ShowFileChooser_End.
	 */
	public IntentWrapper _fileupmainintent = null;
	/**
	 * Extra camera and alternative-app intents that ShowFileChooser_End merges into one chooser
	 * with the main intent.
	 */
	public List _fileupotherintents = null;
	public boolean _fileupcaptureenabled = false;
	/**
	 * The page's ValueCallback<Uri[]>; every upload path ends by passing a result or null to it
	 * through SendResult or singleMultiFileUpload.
	 */
	public Object _uploadcontent = null;
	/**
	 * Camera output file name; each capture intent built in _showfile_chooser overwrites it with
	 * its own name.
	 */
	public Object _cameraoutputfilename = null;
	/**
	 * Activity-result listener created in _startactivityforresult; the result arrives as the ion
	 * event handled by _ion_event.
	 */
	public Object _ion = null;
	public fileprovider _provider = null;
	/**
	 * Queue of Android permission names still to be asked; the head is always the one last raised
	 * to _PermissionRequest.
	 */
	public List _requestedpermissions = null;
	/**
	 * Set by _onpagefinished from each finished load.
	 */
	public String _lastfinishedurl = "";
	/**
	 * Set by _onoverrideurl from each URL passed to it, in either API branch.
	 */
	public String _lastoverridenurl = "";
	public String _laststartedurl = "";
	/**
	 * Reflection wrapper over the native WebView; almost every WebView call in this class goes
	 * through it, so it must be set in _initialize before anything else runs.
	 */
	public JavaObject _webviewjavaobject = null;
	public JavaObject _webviewclientclass = null;
	public JavaObject _webchromeclientclass = null;
	public JavaObject _downloadlistenerclass = null;
	/**
	 * Instance of the inner ExtraJavaSubroutines, built with this class as its outer instance so
	 * its callbacks can raise events here.
	 */
	public JavaObject _javasubroutinesclass = null;
	/**
	 * The enabled state of the WebView client. _showfilechooser_end detaches the clients before
	 * launching the chooser, and _ion_event uses this value to re-attach them.
	 */
	public boolean _webviewclientvalue = false;
	/**
	 * Enabled state of the Chrome client, restored the same way after the file chooser returns.
	 */
	public boolean _webchromeclientvalue = false;
	public boolean _downloadlistenervalue = false;
	/**
	 * Download IDs returned by DownloadManager, kept index-aligned with _downpropertieslist so one
	 * index finds both.
	 */
	public List _downloadids = null;
	/**
	 * Properties recorded for each ID in _downloadids, at the same index.
	 */
	public List _downpropertieslist = null;

	/**
	 * Builds the BA object once per instance and loads the sub table once per class, then runs
	 * class_globals. In shell mode it runs through reflection; otherwise it goes through
	 * raiseEvent2. Every field is allocated in class_globals, so this must run before any other
	 * member is used.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			// The sub table passed here may still be null for the first instance; it is filled
			// just below and stored for later instances.
			ba = new BA(_ba, this, htSubs, "com.bralezo.ultimatewebview");
			if (htSubs == null) {
				ba.loadHtSubs(getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			getClass().getMethod("_class_globals", ultimatewebview.class).invoke(this, new Object[]{null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

    /**
     * Download record passed to the FileDownload events and taken back by _startfiledownload.
     * DownloadID stays 0 for the Initialized event because nothing has been enqueued yet.
     */
    public static class _downloadproperties{
		public boolean IsInitialized;
		public String Url;
		public String UserAgent;
		public String Cookies;
		public String FileName;
		public String FileExtension;
		public String ContentDisposition;
		public String MimeType;
		public long ContentLength;
		public long DownloadID;
		/**
		 * Resets every field to empty or zero and marks the record as initialized.
		 */
		public void  Initialize() {
			IsInitialized = true;
			Url = "";
			UserAgent = "";
			Cookies = "";
			FileName = "";
			FileExtension = "";
			ContentDisposition = "";
			MimeType = "";
			ContentLength = 0L;
			DownloadID = 0L;
		}
		@Override
		public String toString() {
			// Gives a field-by-field text form through the BA helper, for logging.
			return BA.TypeToString(this, false);
		}}
	/**
	 * Host and realm of an HTTP authentication request, sent alongside the handler wrapper to
	 * _ReceivedHttpAuthRequest.
	 */
	public static class _httpauthrequestproperties{
		public boolean IsInitialized;
		public String Host;
		public String Realm;
		public void  Initialize() {
			IsInitialized = true;
			Host = "";
			Realm = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Login request data. _onreceivedloginrequest turns null account or args into empty strings before
 * filling it.
 */
public static class _loginrequestproperties{
		public boolean IsInitialized;
		public String Realm;
		public String Account;
		public String Args;
		public void  Initialize() {
			IsInitialized = true;
			Realm = "";
			Account = "";
			Args = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Shared by the alert, confirm, before-unload and prompt events; DefaultValue is non-empty only
 * for prompts.
 */
public static class _jsproperties{
		public boolean IsInitialized;
		public String Url;
		public String Message;
		public String DefaultValue;
		public void  Initialize() {
			IsInitialized = true;
			Url = "";
			Message = "";
			DefaultValue = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Bounds given as left, top, width and height. The callback itself reports right and bottom, and
 * the width and height are derived from those.
 */
public static class _layoutchangeproperties{
		public boolean IsInitialized;
		public int Left;
		public int Top;
		public int Width;
		public int Height;
		public void  Initialize() {
			IsInitialized = true;
			Left = 0;
			Top = 0;
			Width = 0;
			Height = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Scroll position in pixels, used for the current and the previous position of one scroll change.
 */
public static class _scrollchangeproperties{
		public boolean IsInitialized;
		public int X;
		public int Y;
		public void  Initialize() {
			IsInitialized = true;
			X = 0;
			Y = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Allocates fresh helpers, wrappers and lists for every field. Calling it again after _initialize
 * would drop the WebView wrapper, the pending permission queue and the download lists.
 */
public String  _class_globals() throws Exception{
_additionalsettings = new ultimatewebviewsettings();
_ultimatecookiemanagermain = new ultimatecookiemanager();
_mimetypemapmain = new ultimatemimetypemap();
_urlutilmain = new ultimateurlutil();
_ultimateconstants = new ultimatewebviewconstants();
_device = new Phone();
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_mlabel = new LabelWrapper();
// This number is only compared in _afterloadlayout; integer properties equal to it are skipped.
_defaultcolorconstant = -984833;
_webview1 = new WebViewWrapper();
_resizetimer = new Timer();
_childwebviews = new List();
_permissionrequest = new JavaObject();
_geolocationpermission = false;
_originatedurl = "";
_geolocationpermissioncallback = new JavaObject();
_fileuploadpermission = false;
_fileupmainintent = new IntentWrapper();
_fileupotherintents = new List();
_fileupcaptureenabled = false;
_uploadcontent = new Object();
_cameraoutputfilename = new Object();
_ion = new Object();
_provider = new fileprovider();
_requestedpermissions = new List();
_lastfinishedurl = "";
_lastoverridenurl = "";
_laststartedurl = "";
_webviewjavaobject = new JavaObject();
_webviewclientclass = new JavaObject();
_webchromeclientclass = new JavaObject();
_downloadlistenerclass = new JavaObject();
_javasubroutinesclass = new JavaObject();
_webviewclientvalue = false;
_webchromeclientvalue = false;
_downloadlistenervalue = false;
_downloadids = new List();
_downpropertieslist = new List();
return "";
}
public String  _adapthtmlfile(String _filename) throws Exception{
String _filetext = File.ReadString(File.getDirAssets(),_filename);
if (_filetext.contains("file:///android_asset/")) { 
int _startpos = _filetext.indexOf("file:///android_asset/", 0);
while (_startpos != -1) {
// The character before the match decides the closing delimiter, so single- and double-quoted
// attributes are both handled.
if (_filetext.substring(_startpos-1,_startpos).equals("'")) { 
int _stoppos = _filetext.indexOf("'",_startpos);
String _inipath = _filetext.substring(_startpos,_stoppos);
String _endpath = _createpath(_inipath.replace("file:///android_asset/",""));
// Skips the replace when _createpath left the path unchanged, for example a bare file name with no
// separators.
if (!_inipath.equals(_endpath)) { 
_filetext = _filetext.replace(_inipath,_endpath);
 }
_startpos = _filetext.indexOf("file:///android_asset/",_stoppos);
}else if(_filetext.substring(_startpos-1,_startpos).equals("\"")) { 
int _stoppos = _filetext.indexOf("\"",_startpos);
String _inipath = _filetext.substring(_startpos,_stoppos);
String _endpath = _createpath(_inipath.replace("file:///android_asset/",""));
if (!_inipath.equals(_endpath)) { 
_filetext = _filetext.replace(_inipath,_endpath);
 }
_startpos = _filetext.indexOf("file:///android_asset/",_stoppos);
}else {
// Unquoted path: skip it and continue with the next occurrence
_startpos = _filetext.indexOf("file:///android_asset/",_startpos+1);
 }
 }
 }
return _filetext;
}
/**
 * Removes any interface already registered under the name, so a repeated call replaces it instead
 * of adding a second one. ultimatejavascriptinterface wrappers are unwrapped to their native
 * object, which is also given the WebView through setUltimateWebView. Every other object is
 * registered as it is.
 */
public String  _addjavascriptinterface(Object _value,String _name) throws Exception{
_removejavascriptinterface(_name);
String _classtype = Common.GetType(_value);
// Matched on the simple class name, ignoring case. For example
// "com.bralezo.ultimatejavascriptinterface" gives "ultimatejavascriptinterface".
if (_classtype.substring(_classtype.lastIndexOf(".")+1).toLowerCase().equals("ultimatejavascriptinterface")) { 
ultimatejavascriptinterface _temp = (ultimatejavascriptinterface) _value;
_webviewjavaobject.RunMethod("addJavascriptInterface",new Object[]{_temp._toobject(),_name});
JavaObject _interfaceobject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _temp._toobject());
_interfaceobject.RunMethod("setUltimateWebView",new Object[]{_webview1.getObject()});
}else {
_webviewjavaobject.RunMethod("addJavascriptInterface",new Object[]{_value,_name});
 }
return "";
}
/**
 * Applies the designer property map after layout. Each "TRUE"/"FALSE" string value, and each
 * integer that is neither 0 nor the default colour, calls the settings sub named "set" plus the
 * key, if that sub exists. For example, JavaScriptEnabled = "TRUE" calls
 * setJavaScriptEnabled(true). Named properties follow, and the WebView is added to the base panel
 * last so that it fills the panel.
 */
public String  _afterloadlayout(Map _propsmap) throws Exception{
int _limit = _propsmap.getSize()-1;
for (int k = 0; k <= _limit; k++) {
Object _propvalue = _propsmap.GetValueAt(k);
if (_propvalue instanceof String) { 
if (_propvalue.equals("TRUE") || _propvalue.equals("FALSE")) { 
String _methodname = "set"+BA.ObjectToString(_propsmap.GetKeyAt(k));
// The string is lower-cased first, so "TRUE" becomes "true", which the BA converter reads as
// boolean true.
boolean _methodarg = BA.ObjectToBoolean(BA.ObjectToString(_propvalue).toLowerCase());
if (Common.SubExists(ba,_additionalsettings,_methodname)) { 
Common.CallSubNew2(ba,_additionalsettings,_methodname,_methodarg);}
 }
 }else if (_propvalue instanceof Integer && (int) BA.ObjectToNumber(_propvalue)!=0 && (int) BA.ObjectToNumber(_propvalue)!=_defaultcolorconstant) { 
String _methodname = "set"+BA.ObjectToString(_propsmap.GetKeyAt(k));
int _methodarg2 = (int) BA.ObjectToNumber(_propvalue);
if (Common.SubExists(ba,_additionalsettings,_methodname)) { 
Common.CallSubNew2(ba,_additionalsettings,_methodname,_methodarg2);}
 }
}
_ultimatecookiemanagermain._setacceptcookies(BA.ObjectToBoolean(_propsmap.Get("AcceptCookies")));
_ultimatecookiemanagermain._setacceptfileschemecookies(BA.ObjectToBoolean(_propsmap.Get("AcceptFileSchemeCookies")));
_ultimatecookiemanagermain._setacceptthirdpartycookies(BA.ObjectToBoolean(_propsmap.Get("AcceptThirdPartyCookies")));
// Cookie changes are flushed only when at least one accept flag is on.
if (_ultimatecookiemanagermain._getacceptcookies() || _ultimatecookiemanagermain._getacceptfileschemecookies() || _ultimatecookiemanagermain._getacceptthirdpartycookies()) { 
_ultimatecookiemanagermain._flush();
 }
// A size of 0 or less leaves the application cache size unchanged.
if (BA.ObjectToLongNumber(_propsmap.Get("AppCacheMaxSize"))>0L) { 
_additionalsettings._setappcachemaxsize(BA.ObjectToLongNumber(_propsmap.Get("AppCacheMaxSize")));
 }
if (!BA.ObjectToString(_propsmap.Get("AppCachePath")).equals("")) { 
_additionalsettings._setappcachepath(BA.ObjectToString(_propsmap.Get("AppCachePath")));
 }
if (!BA.ObjectToString(_propsmap.Get("CacheMode")).equals("")) { 
int _cachemode;
// switchObjectToInt returns the position of the matching name, so "CACHEMODE_LOAD_NO_CACHE" gives
// case 2. An unknown name falls to default.
switch (BA.switchObjectToInt(BA.ObjectToString(_propsmap.Get("CacheMode")),"CACHEMODE_LOAD_DEFAULT","CACHEMODE_LOAD_CACHE_ELSE_NETWORK","CACHEMODE_LOAD_NO_CACHE","CACHEMODE_LOAD_CACHE_ONLY")) {
case 0: {
_cachemode = WebSettings.LOAD_DEFAULT;
 break; }
case 1: {
_cachemode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
 break; }
case 2: {
_cachemode = WebSettings.LOAD_NO_CACHE;
 break; }
case 3: {
_cachemode = WebSettings.LOAD_CACHE_ONLY;
 break; }
default: {
// -100 marks an unknown name, and such a name sets nothing.
_cachemode = -100;
 break; }
}
if (_cachemode!=-100) { 
_additionalsettings._setcachemode(_cachemode);}
 }
if (!BA.ObjectToString(_propsmap.Get("CursiveFontFamily")).equals("")) { 
_additionalsettings._setcursivefontfamily(BA.ObjectToString(_propsmap.Get("CursiveFontFamily")));
 }
if (!BA.ObjectToString(_propsmap.Get("DatabasePath")).equals("")) { 
_additionalsettings._setdatabasepath(BA.ObjectToString(_propsmap.Get("DatabasePath")));
 }
if (!BA.ObjectToString(_propsmap.Get("DefaultTextEncodingName")).equals("")) { 
_additionalsettings._setdefaulttextencodingname(BA.ObjectToString(_propsmap.Get("DefaultTextEncodingName")));
 }
if (!BA.ObjectToString(_propsmap.Get("DisabledActionModeMenuItems")).equals("")) { 
int _disabledmenuitems;
// -1 marks an unknown name.
switch (BA.switchObjectToInt(BA.ObjectToString(_propsmap.Get("DisabledActionModeMenuItems")),"MENU_ITEM_NONE","MENU_ITEM_PROCESS_TEXT","MENU_ITEM_SHARE","MENU_ITEM_WEB_SEARCH")) {
case 0: {
_disabledmenuitems = WebSettings.MENU_ITEM_NONE;
 break; }
case 1: {
_disabledmenuitems = WebSettings.MENU_ITEM_PROCESS_TEXT;
 break; }
case 2: {
_disabledmenuitems = WebSettings.MENU_ITEM_SHARE;
 break; }
case 3: {
_disabledmenuitems = WebSettings.MENU_ITEM_WEB_SEARCH;
 break; }
default: {
_disabledmenuitems = -1;
 break; }
}
if (_disabledmenuitems!=-1) { 
_additionalsettings._setdisabledactionmodemenuitems(_disabledmenuitems);}
 }
// Runs only when the stored value equals Boolean true; a string such as "True" would not match.
if (_propsmap.Get("EnableSlowWholeDocumentDraw").equals(true)) { 
_webviewjavaobject.RunMethod("enableSlowWholeDocumentDraw",(Object[]) Common.Null);
 }
if (!BA.ObjectToString(_propsmap.Get("FantasyFontFamily")).equals("")) { 
_additionalsettings._setfantasyfontfamily(BA.ObjectToString(_propsmap.Get("FantasyFontFamily")));
 }
if (!BA.ObjectToString(_propsmap.Get("FixedFontFamily")).equals("")) { 
_additionalsettings._setfixedfontfamily(BA.ObjectToString(_propsmap.Get("FixedFontFamily")));
 }
if (!BA.ObjectToString(_propsmap.Get("ForceDark")).equals("")) { 
int _forcedarkmodetoset;
switch (BA.switchObjectToInt(BA.ObjectToString(_propsmap.Get("ForceDark")),"FORCE_DARK_AUTO","FORCE_DARK_OFF","FORCE_DARK_ON")) {
case 0: {
_forcedarkmodetoset = WebSettings.FORCE_DARK_AUTO;
 break; }
case 1: {
_forcedarkmodetoset = WebSettings.FORCE_DARK_OFF;
 break; }
case 2: {
_forcedarkmodetoset = WebSettings.FORCE_DARK_ON;
 break; }
default: {
_forcedarkmodetoset = -1;
 break; }
}
if (_forcedarkmodetoset!=-1) { 
_additionalsettings._setforcedark(_forcedarkmodetoset);}
 }
if (!BA.ObjectToString(_propsmap.Get("GeolocationDatabasePath")).equals("")) { 
_additionalsettings._setgeolocationdatabasepath(BA.ObjectToString(_propsmap.Get("GeolocationDatabasePath")));
 }
// 0 or a negative scale leaves the WebView's own initial scale in place.
if ((int) BA.ObjectToNumber(_propsmap.Get("InitialScale"))>0) { 
_setinitialscale((int) BA.ObjectToNumber(_propsmap.Get("InitialScale")));
 }
// MIXED_CONTENT_DEFAULT leaves the WebView default untouched.
if (!BA.ObjectToString(_propsmap.Get("MixedContentMode")).equals("MIXED_CONTENT_DEFAULT")) { 
int _mixedcontentmodetoset;
switch (BA.switchObjectToInt(BA.ObjectToString(_propsmap.Get("MixedContentMode")),"MIXED_CONTENT_ALWAYS_ALLOW","MIXED_CONTENT_COMPATIBILITY_MODE","MIXED_CONTENT_NEVER_ALLOW")) {
case 0: {
_mixedcontentmodetoset = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
 break; }
case 1: {
_mixedcontentmodetoset = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
 break; }
case 2: {
_mixedcontentmodetoset = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
 break; }
default: {
_mixedcontentmodetoset = -1;
 break; }
}
if (_mixedcontentmodetoset!=-1) { 
_additionalsettings._setmixedcontentmode(_mixedcontentmodetoset);}
 }
if (_propsmap.Get("RequestFocus").equals(true)) { 
_webviewjavaobject.RunMethod("requestFocus",(Object[]) Common.Null);
 }
if (!BA.ObjectToString(_propsmap.Get("SansSerifFontFamily")).equals("")) { 
_additionalsettings._setsansseriffontfamily(BA.ObjectToString(_propsmap.Get("SansSerifFontFamily")));
 }
// DEFAULT_STYLE, like an unknown name, leaves the scrollbar style unchanged.
if (!BA.ObjectToString(_propsmap.Get("ScrollBarStyle")).equals("DEFAULT_STYLE")) { 
int _scrollbarstyletoset;
switch (BA.switchObjectToInt(BA.ObjectToString(_propsmap.Get("ScrollBarStyle")),"SCROLLBARS_INSIDE_OVERLAY","SCROLLBARS_INSIDE_INSET","SCROLLBARS_OUTSIDE_OVERLAY","SCROLLBARS_OUTSIDE_INSET")) {
case 0: {
// The scrollbar constants are read from the WebView at runtime, through reflection on its View
// fields.
_scrollbarstyletoset = (int) (BA.ObjectToNumber(_webviewjavaobject.GetField("SCROLLBARS_INSIDE_OVERLAY")));
 break; }
case 1: {
_scrollbarstyletoset = (int) (BA.ObjectToNumber(_webviewjavaobject.GetField("SCROLLBARS_INSIDE_INSET")));
 break; }
case 2: {
_scrollbarstyletoset = (int) (BA.ObjectToNumber(_webviewjavaobject.GetField("SCROLLBARS_OUTSIDE_OVERLAY")));
 break; }
case 3: {
_scrollbarstyletoset = (int) (BA.ObjectToNumber(_webviewjavaobject.GetField("SCROLLBARS_OUTSIDE_INSET")));
 break; }
default: {
_scrollbarstyletoset = -1;
 break; }
}
if (_scrollbarstyletoset!=-1) { 
_additionalsettings._setscrollbarstyle(_scrollbarstyletoset);}
 }
if (!BA.ObjectToString(_propsmap.Get("SerifFontFamily")).equals("")) { 
_additionalsettings._setseriffontfamily(BA.ObjectToString(_propsmap.Get("SerifFontFamily")));
 }
// The download, Chrome and WebView clients are attached only when their designer flags are on, so
// no events of that kind arrive otherwise.
if (BA.ObjectToBoolean(_propsmap.Get("SetDownloadListener"))) { 
_setdownloadlistenerenabled(true);
 }
if (BA.ObjectToBoolean(_propsmap.Get("SetWebChromeClient"))) { 
_setwebchromeclientenabled(true);
 }
if (BA.ObjectToBoolean(_propsmap.Get("SetWebViewClient"))) { 
_setwebviewclientenabled(true);
 }
if (!BA.ObjectToString(_propsmap.Get("StandardFontFamily")).equals("")) { 
_additionalsettings._setstandardfontfamily(BA.ObjectToString(_propsmap.Get("StandardFontFamily")));
 }
if (!BA.ObjectToString(_propsmap.Get("UserAgentString")).equals("")) { 
_additionalsettings._setuseragentstring(BA.ObjectToString(_propsmap.Get("UserAgentString")));
 }
if (!BA.ObjectToString(_propsmap.Get("VerticalScrollbarPosition")).equals("")) { 
int _verticalscrollbartoset;
switch (BA.switchObjectToInt(BA.ObjectToString(_propsmap.Get("VerticalScrollbarPosition")),"SCROLLBAR_POSITION_DEFAULT","SCROLLBAR_POSITION_LEFT","SCROLLBAR_POSITION_RIGHT")) {
case 0: {
_verticalscrollbartoset = View.SCROLLBAR_POSITION_DEFAULT;
 break; }
case 1: {
_verticalscrollbartoset = View.SCROLLBAR_POSITION_LEFT;
 break; }
case 2: {
_verticalscrollbartoset = View.SCROLLBAR_POSITION_RIGHT;
 break; }
default: {
_verticalscrollbartoset = -1;
 break; }
}
if (_verticalscrollbartoset!=-1) { 
_additionalsettings._setverticalscrollbarposition(_verticalscrollbartoset);}
 }
// The WebView takes the base panel's size at this moment; later size changes go through _setwidth,
// _setheight or the resize timer.
_mbase.AddView(_webview1.getObject(),0,0,_mbase.getWidth(),_mbase.getHeight());
return "";
}
public String  _bringtofront() throws Exception{
_mbase.BringToFront();
return "";
}
/**
 * Any open child window counts as a way back, because _goback then navigates or closes the top
 * child before it touches the main WebView.
 */
public boolean  _cangoback() throws Exception{
if (_childwebviews.getSize()>0) { 
return true;
 }else {
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("canGoBack",(Object[]) Common.Null));
 }
}
public boolean  _cangobackorforward(int _steps) throws Exception{
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("canGoBackOrForward",new Object[]{_steps}));
}
public boolean  _cangoforward() throws Exception{
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("canGoForward",(Object[]) Common.Null));
}
/**
 * Asks MyWebViewClient.takeScreenshot for an in-memory copy without saving a file. A null result
 * becomes an uninitialized bitmap wrapper instead of an exception.
 */
public CanvasWrapper.BitmapWrapper  _capturescreenshottobitmap() throws Exception{
Object _objectbitmap = _webviewclientclass.RunMethod("takeScreenshot",new Object[]{_webview1.getObject(),false,"","","",0});
CanvasWrapper.BitmapWrapper _bitmap;
if (_objectbitmap!= null) { 
_bitmap = new CanvasWrapper.BitmapWrapper();
_bitmap.Initialize3((Bitmap) _objectbitmap);
 }else {
_bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
 }
return _bitmap;
}
/**
 * The format is lower-cased so that "PNG" matches "png"; a format that is not jpg, png or webp is
 * written as JPEG. True means the file was written. The returned bitmap is only needed to confirm
 * that, so it is recycled at once.
 */
public boolean  _capturescreenshottoimagefile(String _path,String _imagefilename,String _imagesaveformat,int _quality) throws Exception{
_imagesaveformat = _imagesaveformat.toLowerCase();
Object _objectbitmap = _webviewclientclass.RunMethod("takeScreenshot",new Object[]{_webview1.getObject(),true,_path,_imagefilename,_imagesaveformat,_quality});
if (_objectbitmap!= null) { 
_javasubroutinesclass.RunMethod("recycleBitmap",new Object[]{_objectbitmap});
return true;
 }else {
return false;
 }
}
public String  _clearcache(boolean _includediskfiles) throws Exception{
_webviewjavaobject.RunMethod("clearCache",new Object[]{_includediskfiles});
return "";
}
public String  _clearfocus() throws Exception{
_webviewjavaobject.RunMethod("clearFocus",(Object[]) Common.Null);
return "";
}
public String  _clearformdata() throws Exception{
_webviewjavaobject.RunMethod("clearFormData",(Object[]) Common.Null);
return "";
}
public String  _clearhistory() throws Exception{
_webviewjavaobject.RunMethod("clearHistory",(Object[]) Common.Null);
return "";
}
public String  _clearmatches() throws Exception{
// These small version checks gate calls by API level; below the level the call does nothing.
if (_device.getSdkVersion()>=3) { 
_webviewjavaobject.RunMethod("clearMatches",(Object[]) Common.Null);
 }
return "";
}
public String  _clearsslpreferences() throws Exception{
_webviewjavaobject.RunMethod("clearSslPreferences",(Object[]) Common.Null);
return "";
}
public String  _computescroll() throws Exception{
_webviewjavaobject.RunMethod("computeScroll",(Object[]) Common.Null);
return "";
}
public String  _createpath(String _filename) throws Exception{
if (_filename.contains("/")) { 
return "file:///android_asset/"+_filename.replace("/","%5C");}
else if(_filename.contains("\\")) { 
return "file:///android_asset/"+_filename.replace("\\","%5C");}
else {
return "file:///android_asset/"+_filename;}
}
/**
 * Called by the designer with the panel and label it created. Views on the panel built by
 * _initialize are removed first, the designer's panel is adopted, and AfterLoadLayout is sent
 * through callSub. That step applies the properties and adds the WebView to the new panel.
 */
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase.RemoveAllViews();
_mbase = _base;
_mlabel = _lbl;
Common.CallSubNew2(ba,this,"AfterLoadLayout",_props);
return "";
}
public String  _doupdatevisitedhistory(String _url,boolean _isreload) throws Exception{
// Raised from MyWebViewClient.doUpdateVisitedHistory; isReload is true when the WebView reloads
// the current entry.
if (Common.SubExists(ba,_mcallback,_meventname+"_UpdateVisitedHistory")) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_UpdateVisitedHistory",_url,_isreload);
 }
return "";
}
public String  _enableslowwholedocumentdraw() throws Exception{
if (_device.getSdkVersion()>=21) { 
_webviewjavaobject.RunMethod("enableSlowWholeDocumentDraw",(Object[]) Common.Null);
 }
return "";
}
/**
 * Receives the script result from ExtraJavaSubroutines.evaluateJavascript and posts it with
 * CallSubDelayed2, so the handler runs on a later message-loop turn.
 */
public String  _evaluatejavascriptrequestresult(String _result) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_ExecuteJavaScriptResult")) { 
Common.CallSubDelayed2(ba,_mcallback,_meventname+"_ExecuteJavaScriptResult",_result);
 }
return "";
}
/**
 * Runs a script and discards its result; _executejavascript2 is the variant that reports the
 * result through _ExecuteJavaScriptResult.
 */
public String  _executejavascript(String _script) throws Exception{
if (_device.getSdkVersion()>=19) { 
_webviewjavaobject.RunMethod("evaluateJavascript",new Object[]{_script,Common.Null});
 }
return "";
}
public String  _executejavascript2(String _script) throws Exception{
if (_device.getSdkVersion()>=19) { 
_javasubroutinesclass.RunMethod("evaluateJavascript",new Object[]{_webview1.getObject(),_script});
 }
return "";
}
/**
 * Called by the app from its _FileChooserInitialized handler, with the upload callback and the
 * parameters it received. When isevent is true, that value is passed as the capture flag, so
 * camera intents are always offered. When it is false, the page's own capture setting decides.
 */
public String  _filechooserstart(Object _uploadcontentvalue,filechooserparams _fileparams,boolean _isevent) throws Exception{
if (!_isevent) { 
_showfile_chooser(_uploadcontentvalue,_fileparams._getaccepttypes(),_fileparams._getiscaptureenabled(),_fileparams._getintent(),_fileparams._getmode());
 }else {
_showfile_chooser(_uploadcontentvalue,_fileparams._getaccepttypes(),_isevent,_fileparams._getintent(),_fileparams._getmode());
 }
return "";
}
/**
 * Highlights every match asynchronously; _findnext steps through the matches and _clearmatches
 * removes them.
 */
public String  _findallasync(String _find) throws Exception{
if (_device.getSdkVersion()>=16) { 
_webviewjavaobject.RunMethod("findAllAsync",new Object[]{_find});
 }
return "";
}
public ConcreteViewWrapper  _findfocus() throws Exception{
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _webviewjavaobject.RunMethod("findFocus",(Object[]) Common.Null));
}
public String  _findnext(boolean _forward) throws Exception{
if (_device.getSdkVersion()>=3) { 
_webviewjavaobject.RunMethod("findNext",new Object[]{_forward});
 }
return "";
}
public String  _flingscroll(int _vx,int _vy) throws Exception{
_webviewjavaobject.RunMethod("flingScroll",new Object[]{_vx,_vy});
return "";
}
/**
 * getAccessibilityClassName returns a CharSequence, which is turned into a String through
 * toString. Below API 23 the result is an empty string.
 */
public String  _getaccessibilityclassname() throws Exception{
String _classname;
if (_device.getSdkVersion()>=23) { 
JavaObject _strobj = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _webviewjavaobject.RunMethod("getAccessibilityClassName",(Object[]) Common.Null));
_classname = BA.ObjectToString(_strobj.RunMethod("toString",(Object[]) Common.Null));
 }else {
_classname = "";
 }
return _classname;
}
/**
 * Gets the callback module's processBA from a static field. The module's string form is expected
 * to start with "class ", so "class b4a.example.main" is read as "b4a.example.main". The WebView
 * client and startActivityForResult both use this BA.
 */
public Object  _getba() throws Exception{
JavaObject _callbackmodule = new JavaObject();
_callbackmodule.InitializeStatic(BA.ObjectToString(_mcallback).substring("class ".length()));
return _callbackmodule.GetField("processBA");
}
public ultimatewebviewconstants  _getconstants() throws Exception{
return _ultimateconstants;
}
public int  _getcontentheight() throws Exception{
return (int) (BA.ObjectToNumber(_webviewjavaobject.RunMethod("getContentHeight",(Object[]) Common.Null)));
}
public ultimatecookiemanager  _getcookiemanager() throws Exception{
return _ultimatecookiemanagermain;
}
/**
 * Each call returns a new wrapper bound to this instance, not a cached list.
 */
public webbackforwardlist  _getcopybackforwardlist() throws Exception{
webbackforwardlist _bflist = new webbackforwardlist();
_bflist._initialize(ba,this);
return _bflist;
}
public boolean  _getdownloadlistenerenabled() throws Exception{
return _downloadlistenervalue;
}
public boolean  _getenabled() throws Exception{
return _mbase.getEnabled();
}
/**
 * Any failure getting the favicon is recorded as the last exception and returns an uninitialized
 * wrapper.
 */
public CanvasWrapper.BitmapWrapper  _getfavicon() throws Exception{
CanvasWrapper.BitmapWrapper _icon;
try {
_icon = new CanvasWrapper.BitmapWrapper();
_icon.Initialize3((Bitmap) _webviewjavaobject.RunMethod("getFavicon",(Object[]) Common.Null));
if (_icon== null) { 
_icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);}
 } 
       catch (Exception e) {
			ba.setLastException(e);
_icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
 }
return _icon;
}
public int  _getheight() throws Exception{
return _webview1.getHeight();
}
public boolean  _getisprivatebrowsingenabled() throws Exception{
if (_device.getSdkVersion()>=11) { 
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("isPrivateBrowsingEnabled",(Object[]) Common.Null));
 }else {
return false;
 }
}
public int  _getleft() throws Exception{
return _mbase.getLeft();
}
public ultimatemimetypemap  _getmimetypemap() throws Exception{
return _mimetypemapmain;
}
public boolean  _getoncheckistexteditor() throws Exception{
if (_device.getSdkVersion()>=3) { 
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("onCheckIsTextEditor",(Object[]) Common.Null));
 }else {
return false;
 }
}
public String  _getoriginalurl() throws Exception{
if (_device.getSdkVersion()>=3) { 
return BA.ObjectToString(_webviewjavaobject.RunMethod("getOriginalUrl",(Object[]) Common.Null));
 }else {
return "";
 }
}
public int[]  _getpadding() throws Exception{
return _webview1.getPadding();
}
public Object  _getparent() throws Exception{
return _mbase.getParent();
}
public int  _getprogress() throws Exception{
return (int) (BA.ObjectToNumber(_webviewjavaobject.RunMethod("getProgress",(Object[]) Common.Null)));
}
/**
 * Below API 27 the result is null and no native call is made.
 */
public androidneturi  _getsafebrowsingprivacypolicyurl() throws Exception{
androidneturi _ans;
if (_device.getSdkVersion()>=27) { 
Object _obj = _webviewjavaobject.RunMethod("getSafeBrowsingPrivacyPolicyUrl",(Object[]) Common.Null);
_ans = new androidneturi();
_ans._initialize(ba,_obj);
 }else {
_ans = (androidneturi) Common.Null;
 }
return _ans;
}
public ultimatewebviewsettings  _getsettings() throws Exception{
return _additionalsettings;
}
public Object  _gettag() throws Exception{
return _mbase.getTag();
}
public String  _gettext() throws Exception{
return _mlabel.getText();
}
public String  _gettitle() throws Exception{
return BA.ObjectToString(_webviewjavaobject.RunMethod("getTitle",(Object[]) Common.Null));
}
public int  _gettop() throws Exception{
return _mbase.getTop();
}
public String  _geturl() throws Exception{
return BA.ObjectToString(_webviewjavaobject.RunMethod("getUrl",(Object[]) Common.Null));
}
public ultimateurlutil  _geturlutil() throws Exception{
return _urlutilmain;
}
/**
 * Restarts the 20 ms one-shot resize timer before handing out the panel, so that a resize the
 * caller makes to the panel is copied to the WebView on the next tick.
 */
public ConcreteViewWrapper  _getview() throws Exception{
_resizetimer.setEnabled(true);
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _mbase.getObject());
}
public boolean  _getvisible() throws Exception{
return _mbase.getVisible();
}
public boolean  _getwebchromeclientenabled() throws Exception{
return _webchromeclientvalue;
}
public WebViewWrapper  _getwebview() throws Exception{
return _webview1;
}
public boolean  _getwebviewclientenabled() throws Exception{
return _webviewclientvalue;
}
public int  _getwidth() throws Exception{
return _webview1.getWidth();
}
/**
 * With child windows open, only the top child is acted on: it goes back in its own history if it
 * can; otherwise it is destroyed and popped. Focus then moves to the next child, or to the main
 * WebView when none remain. For example, with two children and the top one at its first page, the
 * top is destroyed and the remaining child comes to the front.
 */
public String  _goback() throws Exception{
if (_childwebviews.getSize()>0) { 
ultimatewebview _currentwebview = (ultimatewebview) _childwebviews.Get(_childwebviews.getSize()-1);
WebViewWrapper _currentwebviewobject = _currentwebview._getwebview();
JavaObject _currentwebviewjavaobject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _currentwebviewobject.getObject());
if (BA.ObjectToBoolean(_currentwebviewjavaobject.RunMethod("canGoBack",(Object[]) Common.Null))) { 
_currentwebviewjavaobject.RunMethod("goBack",(Object[]) Common.Null);
 }else {
_currentwebview._removeview();
_childwebviews.RemoveAt(_childwebviews.getSize()-1);
if (_childwebviews.getSize()>0) { 
ultimatewebview _topwebview = (ultimatewebview) _childwebviews.Get(_childwebviews.getSize()-1);
_topwebview._bringtofront();
_topwebview._getwebview().RequestFocus();
 }else {
_mbase.BringToFront();
_webview1.Invalidate();
_webview1.RequestFocus();
 }
 }
 }else {
_webviewjavaobject.RunMethod("goBack",(Object[]) Common.Null);
 }
return "";
}
public String  _gobackorforward(int _steps) throws Exception{
_webviewjavaobject.RunMethod("goBackOrForward",new Object[]{_steps});
return "";
}
public String  _goforward() throws Exception{
_webviewjavaobject.RunMethod("goForward",(Object[]) Common.Null);
return "";
}
/**
 * Adds the needed permissions to the queue and raises _PermissionRequest for the first one. The
 * chooser itself opens only after the last grant, through _grantpermission. Both flags are set so
 * that the final answer goes to the chooser path.
 */
public String  _grantfileuploadpermissions(List _requestedpermissionstemp) throws Exception{
// With permissions needed but no _PermissionRequest handler to ask for them, the chooser opens at
// once, as with nothing to request.
if (_requestedpermissionstemp.getSize()>0 && Common.SubExists(ba,_mcallback,_meventname+"_PermissionRequest")) { 
_requestedpermissions.AddAll(_requestedpermissionstemp);
_geolocationpermission = false;
_fileuploadpermission = true;
if (_requestedpermissions.getSize()>0) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_PermissionRequest",_requestedpermissions.Get(0));
 }
 }else {
// Posted, not called inline, so the chooser starts once the current event has returned.
Common.CallSubDelayed2(ba,this,"ShowFileChooser_End",new Object[]{_fileupmainintent.getObject(),_fileupotherintents.getObject(),_fileupcaptureenabled});
 }
return "";
}
/**
 * Queues the location permissions from MyChromeClient and keeps the geolocation callback and
 * origin for the final answer. Without a _PermissionRequest handler nothing is queued and the
 * callback is not invoked here.
 */
public String  _grantgeolocationpermissions(List _requestedpermissionstemp,Object _callback,String _origin) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_PermissionRequest")) { 
_requestedpermissions.AddAll(_requestedpermissionstemp);
_geolocationpermission = true;
_fileuploadpermission = false;
_originatedurl = _origin;
_geolocationpermissioncallback = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _callback);
if (_requestedpermissions.getSize()>0) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_PermissionRequest",_requestedpermissions.Get(0));
 }
 }
return "";
}
/**
 * Consumes the head of the permission queue. A grant removes it and either raises the next one or,
 * when the queue is empty, gives the final answer for the pending request kind. A denial clears
 * the whole queue and refuses at once. For example, with [CAMERA, RECORD_AUDIO], two grants pass
 * through RECORD_AUDIO and then answer the request.
 */
public String  _grantpermission(boolean _isgranted) throws Exception{
if (_isgranted) { 
_requestedpermissions.RemoveAt(0);
if (_requestedpermissions.getSize()>0) { 
if (Common.SubExists(ba,_mcallback,_meventname+"_PermissionRequest")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_PermissionRequest",_requestedpermissions.Get(0));
 }
 }else {
if (!_geolocationpermission && !_fileuploadpermission) { 
// The result is applied through MyChromeClient, which grants all resources of the stored request
// or denies it.
_webchromeclientclass.RunMethod("saveRequestResult",new Object[]{true,_permissionrequest.getObject()});
 }else if(_geolocationpermission && !_fileuploadpermission) { 
_webchromeclientclass.RunMethod("saveGeolocationResult",new Object[]{true,_geolocationpermissioncallback.getObject(),_originatedurl});
 }else if(!_geolocationpermission && _fileuploadpermission) { 
Common.CallSubDelayed2(ba,this,"ShowFileChooser_End",new Object[]{_fileupmainintent.getObject(),_fileupotherintents.getObject(),_fileupcaptureenabled});
 }
 }
 }else {
_requestedpermissions.Clear();
if (!_geolocationpermission && !_fileuploadpermission) { 
_webchromeclientclass.RunMethod("saveRequestResult",new Object[]{false,_permissionrequest.getObject()});
 }else if(_geolocationpermission && !_fileuploadpermission) { 
_webchromeclientclass.RunMethod("saveGeolocationResult",new Object[]{false,_geolocationpermissioncallback.getObject(),_originatedurl});
 }else if(!_geolocationpermission && _fileuploadpermission) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Need to allow all requested permissions"),true);
// The page's upload callback is answered with null, so later file choosers can still open.
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this)).RunMethod("SendResult",new Object[]{Common.Null,_uploadcontent});
 }
 }
return "";
}
/**
 * Stores the page's PermissionRequest and queues the Android permissions it still lacks. Clearing
 * both flags means _grantpermission will answer this request.
 */
public String  _grantrequestedpermissions(List _requestedpermissionstemp,Object _request) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_PermissionRequest")) { 
_requestedpermissions.AddAll(_requestedpermissionstemp);
_permissionrequest = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _request);
_geolocationpermission = false;
_fileuploadpermission = false;
if (_requestedpermissions.getSize()>0) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_PermissionRequest",_requestedpermissions.Get(0));
 }
 }
return "";
}
/**
 * Sets the event name and callback, then creates the WebView wrapper and its reflection handle
 * before anything else, because every listener and helper below uses them. Each CreateEvent prefix
 * routes callbacks to the matching *_event method here, and the last argument is the value
 * returned when no handler answers. The base panel and label get defaults only if the designer has
 * not supplied them.
 */
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_webview1.Initialize(ba,"WebView1");
_webviewjavaobject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _webview1.getObject());
// Routed to _onfocuschangelistener_event.
_webviewjavaobject.RunMethod("setOnFocusChangeListener",new Object[]{_webviewjavaobject.CreateEvent(ba,"android.view.View.OnFocusChangeListener","OnFocusChangeListener",Common.Null)});
// The false default means that when no _OnKeyEvent sub exists, the key is not consumed.
_webviewjavaobject.RunMethod("setOnKeyListener",new Object[]{_webviewjavaobject.CreateEvent(ba,"android.view.View.OnKeyListener","OnKeyListener",false)});
if (_device.getSdkVersion()>=23) { 
// View scroll listeners exist only from API 23.
_webviewjavaobject.RunMethod("setOnScrollChangeListener",new Object[]{_webviewjavaobject.CreateEvent(ba,"android.view.View.OnScrollChangeListener","OnScrollChangeListener",Common.Null)});
 }
_webviewjavaobject.RunMethod("setOnTouchListener",new Object[]{_webviewjavaobject.CreateEvent(ba,"android.view.View.OnTouchListener","OnTouchListener",false)});
if (_device.getSdkVersion()>=11) { 
// Layout-change listeners exist only from API 11.
_webviewjavaobject.RunMethod("addOnLayoutChangeListener",new Object[]{_webviewjavaobject.CreateEvent(ba,"android.view.View.OnLayoutChangeListener","OnLayoutChangeListener",Common.Null)});
 }
if (_device.getSdkVersion()>=28) { 
_webviewjavaobject.RunMethod("addOnUnhandledKeyEventListener",new Object[]{_webviewjavaobject.CreateEvent(ba,"android.view.View.OnUnhandledKeyEventListener","OnUnhandledKeyEventListener",false)});
 }
if (!_mbase.IsInitialized()) { 
_mbase.Initialize(ba,"mBase");
_mbase.SetLayout(Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(200),Common.DipToCurrent(200));
_mbase.AddView(_webview1.getObject(),0,0,_mbase.getWidth(),_mbase.getHeight());
 }
if (!_mlabel.IsInitialized()) { 
_mlabel.Initialize(ba,"mLabel");
_mlabel.setText(BA.ObjectToCharSequence(""));
 }
// 20 ms one-shot; _getview enables it and _resizetimer_tick disables it again.
_resizetimer.Initialize(ba,"ResizeTimer",20L);
_additionalsettings._initialize(ba,this);
_provider._initialize(ba);
_requestedpermissions.Initialize();
// Built with this instance as its constructor argument, because ExtraJavaSubroutines is an inner
// class.
_javasubroutinesclass.InitializeNewInstance("com.bralezo.ultimatewebview.ExtraJavaSubroutines",new Object[]{this});
_ultimatecookiemanagermain._initialize(ba,this);
_ultimateconstants._initialize(ba);
_mimetypemapmain._initialize(ba);
_urlutilmain._initialize(ba);
_childwebviews.Initialize();
// Remove leftover camera capture files from the shared folder
List _capturefilelist = File.ListFiles(_provider._sharedfolder);
int _limit = _capturefilelist.getSize()-1;
for (int i = 0; i <= _limit; i++) {
if (!File.IsDirectory(_provider._sharedfolder,BA.ObjectToString(_capturefilelist.Get(i))) && BA.ObjectToString(_capturefilelist.Get(i)).startsWith("Capture_")) { 
File.Delete(_provider._sharedfolder,BA.ObjectToString(_capturefilelist.Get(i)));
 }
}
return "";
}
public String  _invalidate() throws Exception{
_mbase.Invalidate();
_webview1.Invalidate();
return "";
}
public String  _invokezoompicker() throws Exception{
_webviewjavaobject.RunMethod("invokeZoomPicker",(Object[]) Common.Null);
return "";
}
/**
 * Handles the chooser activity's result. It first re-attaches the clients that
 * _showfilechooser_end detached. eventdata[0] is the result code and eventdata[1] the returned
 * intent. A null intent with RESULT_OK is taken as a camera capture: the Capture_ file is looked
 * up in the shared folder, and the last matching name in the listing wins. Otherwise the intent's
 * selected files go to singleMultiFileUpload.
 */
public Object  _ion_event(String _methodname,Object[] _eventdata) throws Exception{
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
_setwebviewclientenabled(_webviewclientvalue);
_setwebchromeclientenabled(_webchromeclientvalue);
// Any code other than RESULT_OK, including a cancel, answers the page's callback with null below.
if ((int) BA.ObjectToNumber(_eventdata[0])==Activity.RESULT_OK) { 
if (_eventdata[1]== null) { 
try {
String _capturefilename = "";
List _capturefilelist = File.ListFiles(_provider._sharedfolder);
int _limit = _capturefilelist.getSize()-1;
for (int _i = 0; _i <= _limit; _i++) {
if (!File.IsDirectory(_provider._sharedfolder,BA.ObjectToString(_capturefilelist.Get(_i))) && BA.ObjectToString(_capturefilelist.Get(_i)).startsWith("Capture_")) { 
_capturefilename = BA.ObjectToString(_capturefilelist.Get(_i));
 }
}
IntentWrapper _result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _eventdata[1]);
// A file found here is sent as a provider URI; if no file was written, a "data" extra in the
// intent is tried next.
if (File.Exists(_provider._sharedfolder,_capturefilename)) { 
_jo.RunMethod("SendResult",new Object[]{_provider._getfileuri(_capturefilename),_uploadcontent});
 }else if (_result.HasExtra("data")) { 
JavaObject _resultjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
_jo.RunMethod("SendResult",new Object[]{_resultjo.RunMethodJO("getExtras",(Object[]) Common.Null).RunMethod("get",new Object[]{"data"}),_uploadcontent});
 }else {
_jo.RunMethod("SendResult",new Object[]{Common.Null,_uploadcontent});
 }
 } catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("512058656",BA.ObjectToString(Common.LastException(ba)),0);
_jo.RunMethod("SendResult",new Object[]{Common.Null,_uploadcontent});
 }
 }else {
try {
// A cast or upload failure is only logged; no fallback answer follows.
IntentWrapper _result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _eventdata[1]);
_javasubroutinesclass.RunMethod("singleMultiFileUpload",new Object[]{_result.getObject(),_uploadcontent});
 } catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("512058663",BA.ObjectToString(Common.LastException(ba)),0);
 }
 }
 }else {
_jo.RunMethod("SendResult",new Object[]{Common.Null,_uploadcontent});
 }
return Common.Null;
}
public boolean  _isfocused() throws Exception{
if (_device.getSdkVersion()>=26) { 
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("isFocused",(Object[]) Common.Null));
 }else {
return false;
 }
}
public String  _loaddata(String _data,String _mimetype,String _encoding) throws Exception{
_webviewjavaobject.RunMethod("loadData",new Object[]{_data,_mimetype,_encoding});
return "";
}
public String  _loaddatawithbaseurl(String _baseurl,String _data,String _mimetype,String _encoding,String _historyurl) throws Exception{
_webviewjavaobject.RunMethod("loadDataWithBaseURL",new Object[]{_baseurl,_data,_mimetype,_encoding,_historyurl});
return "";
}
/**
 * Loads an asset by a path the caller may write with a leading slash or backslash and in any case.
 * The path is lower-cased, stripped of one leading separator, and "/" is turned into "\". For
 * example "/Www/Index.html" becomes "www\index.html". When HTML adaption is requested, HTML files
 * are rewritten by _adapthtmlfile and loaded as data with an asset base URL. Every other file is
 * loaded by its file URI.
 */
public String  _loadfilefromdirassets(String _filename,boolean _ishtmlfileadaption) throws Exception{
String _lowerpath = _filename.toLowerCase();
if (_lowerpath.startsWith("/") || _lowerpath.startsWith("\\")) { 
_lowerpath = _lowerpath.substring(1);
 }
String _path;
if (_lowerpath.contains("/")) { 
_path = _lowerpath.replace("/","\\").trim();
 }else {
_path = _lowerpath;
 }
if (File.Exists(File.getDirAssets(),_path)) { 
String _extension = _mimetypemapmain._fileextensionfromurl(BA.ObjectToString(_javasubroutinesclass.RunMethod("FileUri",new Object[]{File.getDirAssets(),_path})));
// The MIME type is derived from the URI's extension, so only files that map to text/html take the
// adaption path.
if (_mimetypemapmain._mimetypefromextension(_extension).equals("text/html")) { 
if (_ishtmlfileadaption) { 
String _filetext = _adapthtmlfile(_path);
// Empty adapted text loads nothing.
if (!_filetext.equals("")) { 
_webviewjavaobject.RunMethod("loadDataWithBaseURL",new Object[]{"file:///android_asset/"+_path,_filetext,"text/html","UTF8",Common.Null});
 }
 }else {
_webviewjavaobject.RunMethod("loadUrl",new Object[]{BA.ObjectToString(_javasubroutinesclass.RunMethod("FileUri",new Object[]{File.getDirAssets(),_path}))});
 }
 }else {
_webviewjavaobject.RunMethod("loadUrl",new Object[]{BA.ObjectToString(_javasubroutinesclass.RunMethod("FileUri",new Object[]{File.getDirAssets(),_path}))});
 }
 }else {
Common.LogImpl("59109535","File (file:///android_asset/"+_lowerpath+") does not exist!",0);
 }
return "";
}
public String  _loadhtmlstring(String _data) throws Exception{
_webviewjavaobject.RunMethod("loadDataWithBaseURL",new Object[]{"file:///",_data,"text/html","UTF8",Common.Null});
return "";
}
public String  _loadurl(String _url) throws Exception{
_webviewjavaobject.RunMethod("loadUrl",new Object[]{_url});
return "";
}
/**
 * The headers map is passed as its underlying Java map; below API 8 nothing loads.
 */
public String  _loadurl2(String _url,Map _additionalheaders) throws Exception{
if (_device.getSdkVersion()>=8) { 
_webviewjavaobject.RunMethod("loadUrl",new Object[]{_url,_additionalheaders.getObject()});
 }
return "";
}
/**
 * Returning true tells the WebView that the message was handled; false, also used when no handler
 * exists, lets the WebView log it itself.
 */
public boolean  _onconsolemessage(Object _consolemessageobject) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_ConsoleMessage")) { 
consolemessage _consolemessage = new consolemessage();
_consolemessage._initialize(ba);
_consolemessage._create2(_consolemessageobject);
return BA.ObjectToBoolean(Common.CallSubNew2(ba,_mcallback,_meventname+"_ConsoleMessage",_consolemessage));
 }else {
return false;
 }
}
/**
 * Asks the app for a child wrapper through _CreateChildWindow. The child is pushed on the stack,
 * sized to fill the base panel, added to it and brought to the front. Its native WebView is
 * returned for MyChromeClient.onCreateWindow to put into the window transport. A null from the
 * app, a missing handler, or any exception returns null, and then no window is created.
 */
public Object  _oncreatechildwindow(boolean _isdialog,boolean _isusergesture) throws Exception{
Object _result;
try {
if (Common.SubExists(ba,_mcallback,_meventname+"_CreateChildWindow")) { 
ultimatewebview _createdwebview = (ultimatewebview) Common.CallSubNew3(ba,_mcallback,_meventname+"_CreateChildWindow",_isdialog,_isusergesture);
if (_createdwebview!= null) { 
// The same instance returned again is taken off the panel first, and kept alive, so the list never
// holds it twice.
if (_childwebviews.IndexOf(_createdwebview)>-1) { 
((ultimatewebview) _childwebviews.Get(_childwebviews.IndexOf(_createdwebview)))._getview().RemoveView();
_childwebviews.RemoveAt(_childwebviews.IndexOf(_createdwebview));
 }
_childwebviews.Add(_createdwebview);
_createdwebview._getview().setLeft(0);
_createdwebview._getview().setTop(0);
_createdwebview._getview().setWidth(_mbase.getWidth());
_createdwebview._getview().setHeight(_mbase.getHeight());
_createdwebview._getwebview().setLeft(0);
_createdwebview._getwebview().setTop(0);
_createdwebview._getwebview().setWidth(_createdwebview._getview().getWidth());
_createdwebview._getwebview().setHeight(_createdwebview._getview().getHeight());
_mbase.AddView(_createdwebview._getview().getObject(),0,0,_mbase.getWidth(),_mbase.getHeight());
_createdwebview._bringtofront();
_createdwebview._getwebview().RequestFocus();
// The native WebView, not the wrapper, is returned, because the transport takes a WebView.
_result = _createdwebview._getwebview().getObject();
 }else {
_result = Common.Null;
 }
 }else {
_result = Common.Null;
 }
 } catch (Exception e) {
			ba.setLastException(e);
_result = Common.Null;
 }
return _result;
}
/**
 * Reported by the download-complete receiver. Only IDs recorded by _ondownloadstart are handled;
 * any other ID is ignored. After the event the entry is removed at the same index from both lists,
 * so they stay aligned.
 */
public String  _ondownloadcomplete(Object _context,boolean _iscomplete,long _downloadid) throws Exception{
if (_downloadids.IndexOf(_downloadid)>-1) { 
int _index = _downloadids.IndexOf(_downloadid);
_downloadproperties _downloadproperties = (_downloadproperties) _downpropertieslist.Get(_index);
if (Common.SubExists(ba,_mcallback,_meventname+"_FileDownloadCompleted")) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_FileDownloadCompleted",_iscomplete,_downloadproperties);
 }
_downpropertieslist.RemoveAt(_index);
_downloadids.RemoveAt(_index);
 }
return "";
}
/**
 * Raised by MyDownloadListener.onDownloadStart when the page starts a download; nothing is
 * enqueued at this point. The app is expected to pass the properties to _startfiledownload.
 * FileExtension keeps the dot, so "report.pdf" gives ".pdf".
 */
public String  _ondownloadinitialized(String _url,String _useragent,String _cookies,String _filename,String _contentdisposition,String _mimetype,long _contentlength,long _downloadid) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_FileDownloadInitialized")) { 
_downloadproperties _downloadproperties = new _downloadproperties();
_downloadproperties.Initialize();
_downloadproperties.Url = _url;
_downloadproperties.UserAgent = _useragent;
_downloadproperties.ContentDisposition = _contentdisposition;
_downloadproperties.MimeType = _mimetype;
_downloadproperties.ContentLength = _contentlength;
_downloadproperties.Cookies = _cookies;
_downloadproperties.FileName = _filename;
_downloadproperties.FileExtension = _filename.substring(_filename.lastIndexOf("."));
_downloadproperties.DownloadID = _downloadid;
Common.CallSubNew2(ba,_mcallback,_meventname+"_FileDownloadInitialized",_downloadproperties);
 }
return "";
}
/**
 * Raised after DownloadManager enqueued a file; it carries the real ID. The ID and properties are
 * recorded only when a _FileDownloadStarted handler exists, so only then does _ondownloadcomplete
 * find the entry later.
 */
public String  _ondownloadstart(String _url,String _useragent,String _cookies,String _filename,String _contentdisposition,String _mimetype,long _contentlength,long _downloadid) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_FileDownloadStarted")) { 
_downloadproperties _downloadproperties = new _downloadproperties();
_downloadproperties.Initialize();
_downloadproperties.Url = _url;
_downloadproperties.UserAgent = _useragent;
_downloadproperties.ContentDisposition = _contentdisposition;
_downloadproperties.MimeType = _mimetype;
_downloadproperties.ContentLength = _contentlength;
_downloadproperties.Cookies = _cookies;
_downloadproperties.FileName = _filename;
_downloadproperties.FileExtension = _filename.substring(_filename.lastIndexOf("."));
_downloadproperties.DownloadID = _downloadid;
_downloadids.Add(_downloadid);
_downpropertieslist.Add(_downloadproperties);
Common.CallSubNew2(ba,_mcallback,_meventname+"_FileDownloadStarted",_downloadproperties);
 }
return "";
}
/**
 * The focus listener passes (view, hasFocus), so element 1 is the new focus state.
 */
public String  _onfocuschangelistener_event(String _methodname,Object[] _eventdata) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_OnFocusChange")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_OnFocusChange",_eventdata[1]);
 }
return "";
}
/**
 * The handler returns whether it answers the dialog itself through the jsresult wrapper. Returning
 * false, as when no handler exists, lets the WebView show its default dialog.
 */
public boolean  _onjsalert(String _url,String _message,Object _result) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_JsAlert")) { 
String _urlvalue = _url == null ? "" : _url;
String _messagevalue = _message == null ? "" : _message;
jsresult _jsresult = new jsresult();
_jsresult._initialize(ba,_result);
_jsproperties _jsproperties = new _jsproperties();
_jsproperties.Initialize();
_jsproperties.Url = _urlvalue;
_jsproperties.Message = _messagevalue;
_jsproperties.DefaultValue = "";
return BA.ObjectToBoolean(Common.CallSubNew3(ba,_mcallback,_meventname+"_JsAlert",_jsproperties,_jsresult));
 }else {
return false;
 }
}
public boolean  _onjsbeforeunload(String _url,String _message,Object _result) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_JsBeforeUnload")) { 
String _urlvalue = _url == null ? "" : _url;
String _messagevalue = _message == null ? "" : _message;
jsresult _jsresult = new jsresult();
_jsresult._initialize(ba,_result);
_jsproperties _jsproperties = new _jsproperties();
_jsproperties.Initialize();
_jsproperties.Url = _urlvalue;
_jsproperties.Message = _messagevalue;
_jsproperties.DefaultValue = "";
return BA.ObjectToBoolean(Common.CallSubNew3(ba,_mcallback,_meventname+"_JsBeforeUnload",_jsproperties,_jsresult));
 }else {
return false;
 }
}
public boolean  _onjsconfirm(String _url,String _message,Object _result) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_JsConfirm")) { 
String _urlvalue = _url == null ? "" : _url;
String _messagevalue = _message == null ? "" : _message;
jsresult _jsresult = new jsresult();
_jsresult._initialize(ba,_result);
_jsproperties _jsproperties = new _jsproperties();
_jsproperties.Initialize();
_jsproperties.Url = _urlvalue;
_jsproperties.Message = _messagevalue;
_jsproperties.DefaultValue = "";
return BA.ObjectToBoolean(Common.CallSubNew3(ba,_mcallback,_meventname+"_JsConfirm",_jsproperties,_jsresult));
 }else {
return false;
 }
}
/**
 * Like the other dialogs, but the result wrapper can return text to the page, and a null default
 * becomes an empty string.
 */
public boolean  _onjsprompt(String _url,String _message,String _defaultvalue,Object _result) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_JsPrompt")) { 
String _urlvalue = _url == null ? "" : _url;
String _messagevalue = _message == null ? "" : _message;
String _additionalvalue = _defaultvalue == null ? "" : _defaultvalue;
jspromptresult _jspromptresult = new jspromptresult();
_jspromptresult._initialize(ba,_result);
_jsproperties _jsproperties = new _jsproperties();
_jsproperties.Initialize();
_jsproperties.Url = _urlvalue;
_jsproperties.Message = _messagevalue;
_jsproperties.DefaultValue = _additionalvalue;
return BA.ObjectToBoolean(Common.CallSubNew3(ba,_mcallback,_meventname+"_JsPrompt",_jsproperties,_jspromptresult));
 }else {
return false;
 }
}
/**
 * onKey passes (view, keyCode, event), so elements 1 and 2 go to the handler. Its result decides
 * whether the key is consumed.
 */
public Object  _onkeylistener_event(String _methodname,Object[] _eventdata) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_OnKeyEvent")) { 
return Common.CallSubNew3(ba,_mcallback,_meventname+"_OnKeyEvent",_eventdata[1],_eventdata[2]);
 }else {
return false;
 }
}
/**
 * The layout listener passes (view, left, top, right, bottom, oldLeft, oldTop, oldRight,
 * oldBottom). Width and height are right minus left and bottom minus top. For example, left 10 and
 * right 310 give width 300.
 */
public String  _onlayoutchangelistener_event(String _methodname,Object[] _eventdata) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_OnLayoutChange")) { 
_layoutchangeproperties _newbounds = new _layoutchangeproperties();
_newbounds.Initialize();
_newbounds.Left = (int) BA.ObjectToNumber(_eventdata[1]);
_newbounds.Top = (int) BA.ObjectToNumber(_eventdata[2]);
_newbounds.Width = (int) (BA.ObjectToNumber(_eventdata[3])-BA.ObjectToNumber(_eventdata[1]));
_newbounds.Height = (int) (BA.ObjectToNumber(_eventdata[4])-BA.ObjectToNumber(_eventdata[2]));
_layoutchangeproperties _oldbounds = new _layoutchangeproperties();
_oldbounds.Initialize();
_oldbounds.Left = (int) BA.ObjectToNumber(_eventdata[5]);
_oldbounds.Top = (int) BA.ObjectToNumber(_eventdata[6]);
_oldbounds.Width = (int) (BA.ObjectToNumber(_eventdata[7])-BA.ObjectToNumber(_eventdata[5]));
_oldbounds.Height = (int) (BA.ObjectToNumber(_eventdata[8])-BA.ObjectToNumber(_eventdata[6]));
Common.CallSubNew3(ba,_mcallback,_meventname+"_OnLayoutChange",_newbounds,_oldbounds);
 }
return "";
}
public String  _onloadresource(String _url) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_LoadResource")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_LoadResource",_url);
 }
return "";
}
/**
 * On API 24 and later, url is a WebResourceRequest; below that it is a plain URL string. Each kind
 * has its own pair of events. A non-null intent means MyWebViewClient found an external app for a
 * non-network URL. The returned boolean is the WebView's override decision, so true stops the
 * WebView from loading the URL; it is false when no handler exists.
 */
public boolean  _onoverrideurl(Object _url,Object _intent) throws Exception{
if (_device.getSdkVersion()>=24) { 
webresourcerequest _request = new webresourcerequest();
_request._initialize(ba,_url);
_lastoverridenurl = _request._getgeturl();
if (_intent== null) { 
if (Common.SubExists(ba,_mcallback,_meventname+"_OverrideUrl2")) { 
return BA.ObjectToBoolean(Common.CallSubNew2(ba,_mcallback,_meventname+"_OverrideUrl2",_request));
 }else {
return false;
 }
 }else {
IntentWrapper _intentwrap = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _intent);
if (Common.SubExists(ba,_mcallback,_meventname+"_OverrideUrlWithExternalAppIntent2")) { 
return BA.ObjectToBoolean(Common.CallSubNew3(ba,_mcallback,_meventname+"_OverrideUrlWithExternalAppIntent2",_request,_intentwrap));
 }else {
return false;
 }
 }
 }else {
String _str = BA.ObjectToString(_url);
_lastoverridenurl = _str;
if (_intent== null) { 
if (Common.SubExists(ba,_mcallback,_meventname+"_OverrideUrl")) { 
return BA.ObjectToBoolean(Common.CallSubNew2(ba,_mcallback,_meventname+"_OverrideUrl",_str));
 }else {
return false;
 }
 }else {
IntentWrapper _intentwrap = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _intent);
if (Common.SubExists(ba,_mcallback,_meventname+"_OverrideUrlWithExternalAppIntent")) { 
return BA.ObjectToBoolean(Common.CallSubNew3(ba,_mcallback,_meventname+"_OverrideUrlWithExternalAppIntent",_str,_intentwrap));
 }else {
return false;
 }
 }
 }
}
public String  _onpagecommitvisible(String _url) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_PageCommitVisible")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_PageCommitVisible",_url);
 }
return "";
}
public String  _onpagefinished(String _url) throws Exception{
_lastfinishedurl = _url;
if (Common.SubExists(ba,_mcallback,_meventname+"_PageFinished")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_PageFinished",_url);
 }
return "";
}
/**
 * The favicon is wrapped only when MyWebViewClient reported one; otherwise the handler receives
 * null.
 */
public String  _onpagestarted(String _url,boolean _hasfavicon,Object _favicon) throws Exception{
if (_hasfavicon) { 
CanvasWrapper.BitmapWrapper _favico = new CanvasWrapper.BitmapWrapper();
_favico.Initialize3((Bitmap) _favicon);
if (Common.SubExists(ba,_mcallback,_meventname+"_PageStarted")) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_PageStarted",_url,_favico);
 }
 }else {
if (Common.SubExists(ba,_mcallback,_meventname+"_PageStarted")) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_PageStarted",_url,Common.Null);
 }
 }
return "";
}
public String  _onprogresschanged(int _progress) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_PageLoadingProgressChanged")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_PageLoadingProgressChanged",_progress);
 }
return "";
}
/**
 * Both objects are wrapped before _ReceivedError2 is raised; this is the request-based error
 * callback, separate from the legacy _receivederror raised directly by MyWebViewClient.
 */
public String  _onreceivederror2(Object _request,Object _error) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_ReceivedError2")) { 
webresourcerequest _req = new webresourcerequest();
_req._initialize(ba,_request);
webresourceerror _err = new webresourceerror();
_err._initialize(ba,_error);
Common.CallSubNew3(ba,_mcallback,_meventname+"_ReceivedError2",_req,_err);
 }
return "";
}
/**
 * The handler wrapper lets the app proceed with credentials or cancel; nothing answers the request
 * here when no handler exists.
 */
public String  _onreceivedhttpauthrequest(Object _handler,String _host,String _realm) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_ReceivedHttpAuthRequest")) { 
httpauthhandler _handler1 = new httpauthhandler();
_handler1._initialize(ba,_handler);
_httpauthrequestproperties _httpauthrequestproperties = new _httpauthrequestproperties();
_httpauthrequestproperties.Initialize();
_httpauthrequestproperties.Host = _host;
_httpauthrequestproperties.Realm = _realm;
Common.CallSubNew3(ba,_mcallback,_meventname+"_ReceivedHttpAuthRequest",_handler1,_httpauthrequestproperties);
 }
return "";
}
/**
 * The native response is wrapped through _create3 after _initialize, so the handler sees status
 * and headers in the wrapper's own form.
 */
public String  _onreceivedhttperror(Object _request,Object _response) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_ReceivedHttpError")) { 
webresourcerequest _request1 = new webresourcerequest();
_request1._initialize(ba,_request);
webresourceresponse _httpresponse = new webresourceresponse();
_httpresponse._initialize(ba);
_httpresponse._create3(_response);
Common.CallSubNew3(ba,_mcallback,_meventname+"_ReceivedHttpError",_request1,_httpresponse);
 }
return "";
}
public String  _onreceivedicon(boolean _hasicon,Object _icon) throws Exception{
if (_hasicon) { 
CanvasWrapper.BitmapWrapper _favico = new CanvasWrapper.BitmapWrapper();
_favico.Initialize3((Bitmap) _icon);
if (Common.SubExists(ba,_mcallback,_meventname+"_ReceivedIcon")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_ReceivedIcon",_favico);
 }
 }else {
if (Common.SubExists(ba,_mcallback,_meventname+"_ReceivedIcon")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_ReceivedIcon",Common.Null);
 }
 }
return "";
}
public String  _onreceivedloginrequest(String _realm,String _account,String _args) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_ReceivedLoginRequest")) { 
_loginrequestproperties _loginrequestproperties = new _loginrequestproperties();
_loginrequestproperties.Initialize();
if (_account== null) { 
_account = "";}
if (_args== null) { 
_args = "";}
// Realm gets the same null-to-empty treatment inline as account and args above.
_loginrequestproperties.Realm = _realm == null ? "" : _realm;
_loginrequestproperties.Account = _account;
_loginrequestproperties.Args = _args;
Common.CallSubNew2(ba,_mcallback,_meventname+"_ReceivedLoginRequest",_loginrequestproperties);
 }
return "";
}
public String  _onreceivedtitle(String _title) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_ReceivedTitle")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_ReceivedTitle",_title);
 }
return "";
}
/**
 * MyWebViewClient returns true to the system after raising this, whatever the handler does.
 */
public String  _onrenderprocessgone(boolean _didcrash,int _rendererpriority) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_RenderProcessGone")) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_RenderProcessGone",_didcrash,_rendererpriority);
 }
return "";
}
/**
 * Nothing is raised below API 27, even when a handler exists. The threat code is kept as a number
 * and, when known, also as the constant's name.
 */
public String  _onsafebrowsinghit(Object _request,int _threattype,Object _safebrowsingresponse) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_SafeBrowsingHit")) { 
if (_device.getSdkVersion()>=27) { 
webresourcerequest _requestval = new webresourcerequest();
_requestval._initialize(ba,_request);
safebrowsingresponse _response = new safebrowsingresponse();
_response._initialize(ba,_safebrowsingresponse);
String _threattypename = "";
// An unknown code keeps its number with an empty name.
switch (_threattype) {
case WebViewClient.SAFE_BROWSING_THREAT_UNKNOWN: {
_threattypename = "SAFE_BROWSING_THREAT_UNKNOWN";
 break; }
case WebViewClient.SAFE_BROWSING_THREAT_MALWARE: {
_threattypename = "SAFE_BROWSING_THREAT_MALWARE";
 break; }
case WebViewClient.SAFE_BROWSING_THREAT_PHISHING: {
_threattypename = "SAFE_BROWSING_THREAT_PHISHING";
 break; }
case WebViewClient.SAFE_BROWSING_THREAT_UNWANTED_SOFTWARE: {
_threattypename = "SAFE_BROWSING_THREAT_UNWANTED_SOFTWARE";
 break; }
case WebViewClient.SAFE_BROWSING_THREAT_BILLING: {
_threattypename = "SAFE_BROWSING_THREAT_BILLING";
 break; }
default: {
 break; }
}
_response._threattype = _threattype;
_response._threattypestring = _threattypename;
Common.CallSubNew3(ba,_mcallback,_meventname+"_SafeBrowsingHit",_requestval,_response);
 }
 }
return "";
}
public String  _onscalechanged(float _oldscale,float _newscale) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_ScaleChanged")) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_ScaleChanged",_oldscale,_newscale);
 }
return "";
}
/**
 * The scroll listener passes (view, scrollX, scrollY, oldScrollX, oldScrollY).
 */
public String  _onscrollchangelistener_event(String _methodname,Object[] _eventdata) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_OnScrollChange")) { 
_scrollchangeproperties _newpos = new _scrollchangeproperties();
_newpos.Initialize();
_newpos.X = (int) BA.ObjectToNumber(_eventdata[1]);
_newpos.Y = (int) BA.ObjectToNumber(_eventdata[2]);
_scrollchangeproperties _oldpos = new _scrollchangeproperties();
_oldpos.Initialize();
_oldpos.X = (int) BA.ObjectToNumber(_eventdata[3]);
_oldpos.Y = (int) BA.ObjectToNumber(_eventdata[4]);
Common.CallSubNew3(ba,_mcallback,_meventname+"_OnScrollChange",_newpos,_oldpos);
 }
return "";
}
/**
 * Returning true tells the WebView that the callback will be answered later, normally through
 * _filechooserstart. Without a _FileChooserInitialized handler, false makes the WebView cancel the
 * chooser.
 */
public boolean  _onshowfilechooser(Object _uploadcallback,Object _fileparams) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_FileChooserInitialized")) { 
filechooserparams _chooserparams = new filechooserparams();
_chooserparams._initialize(ba,_fileparams);
Common.CallSubNew3(ba,_mcallback,_meventname+"_FileChooserInitialized",_uploadcallback,_chooserparams);
return true;
 }else {
return false;
 }
}
/**
 * The touch listener passes (view, event); the handler's result decides whether the touch is
 * consumed.
 */
public Object  _ontouchlistener_event(String _methodname,Object[] _eventdata) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_OnTouch")) { 
return Common.CallSubNew2(ba,_mcallback,_meventname+"_OnTouch",_eventdata[1]);
 }else {
return false;
 }
}
/**
 * Raised from the WebView client's onUnhandledKeyEvent; the key code is read through reflection
 * and sent with the raw event.
 */
public String  _onunhandledkeyevent(Object _keyeventobject) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_OnUnhandledKeyEvent")) { 
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _keyeventobject);
int _keycode = (int) BA.ObjectToNumber(_jo.RunMethod("getKeyCode",(Object[]) Common.Null));
Common.CallSubNew3(ba,_mcallback,_meventname+"_OnUnhandledKeyEvent",_keycode,_keyeventobject);
 }
return "";
}
/**
 * The View-level listener, available from API 28. Its return value tells the view whether the key
 * was handled, and false is returned when no handler exists.
 */
public Object  _onunhandledkeyeventlistener_event(String _methodname,Object[] _eventdata) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_OnUnhandledKeyEvent2")) { 
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _eventdata[1]);
return Common.CallSubNew3(ba,_mcallback,_meventname+"_OnUnhandledKeyEvent2",_jo.RunMethod("getKeyCode",(Object[]) Common.Null),_eventdata[1]);
 }else {
return false;
 }
}
public String  _pagedown(boolean _bottom) throws Exception{
_webviewjavaobject.RunMethod("pageDown",new Object[]{_bottom});
return "";
}
public String  _pageup(boolean _top) throws Exception{
_webviewjavaobject.RunMethod("pageUp",new Object[]{_top});
return "";
}
public String  _pause() throws Exception{
if (_device.getSdkVersion()>=11) { 
_webviewjavaobject.RunMethod("onPause",(Object[]) Common.Null);
 }
return "";
}
public String  _pausetimers() throws Exception{
_webviewjavaobject.RunMethod("pauseTimers",(Object[]) Common.Null);
return "";
}
public String  _posturl(String _url,byte[] _postdata) throws Exception{
if (_device.getSdkVersion()>=5) { 
_webviewjavaobject.RunMethod("postUrl",new Object[]{_url,_postdata});
 }
return "";
}
/**
 * The print job is named from the package name through ExtraJavaSubroutines.printWebView, using
 * the activity context from the BA.
 */
public String  _printcontent() throws Exception{
JavaObject _jo = new JavaObject();
_jo.InitializeContext(ba);
_javasubroutinesclass.RunMethod("printWebView",new Object[]{_jo.getObject(),_webview1.getObject(),B4AApplication.getPackageName()});
return "";
}
public String  _reload() throws Exception{
_webviewjavaobject.RunMethod("reload",(Object[]) Common.Null);
return "";
}
public String  _removejavascriptinterface(String _name) throws Exception{
if (_device.getSdkVersion()>=11) { 
_webviewjavaobject.RunMethod("removeJavascriptInterface",new Object[]{_name});
 }
return "";
}
/**
 * Detaches the WebView and the base panel, then destroys the WebView. The instance cannot load
 * pages afterwards, and _goback uses this to close child windows.
 */
public String  _removeview() throws Exception{
_webview1.RemoveView();
_mbase.RemoveView();
_webviewjavaobject.RunMethod("destroy",(Object[]) Common.Null);
return "";
}
public boolean  _requestfocus() throws Exception{
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("requestFocus",(Object[]) Common.Null));
}
/**
 * Disables itself first, so it acts once per _getview call. It only resizes when the WebView and
 * the panel differ in size.
 */
public String  _resizetimer_tick() throws Exception{
_resizetimer.setEnabled(false);
if (_webview1.getWidth()!=_mbase.getWidth() || _webview1.getHeight()!=_mbase.getHeight()) { 
_webview1.setLeft(0);
_webview1.setTop(0);
_webview1.setWidth(_mbase.getWidth());
_webview1.setHeight(_mbase.getHeight());
 }
return "";
}
public String  _resume() throws Exception{
if (_device.getSdkVersion()>=11) { 
_webviewjavaobject.RunMethod("onResume",(Object[]) Common.Null);
 }
return "";
}
public String  _resumetimers() throws Exception{
_webviewjavaobject.RunMethod("resumeTimers",(Object[]) Common.Null);
return "";
}
public String  _savewebarchive(String _basename) throws Exception{
if (_device.getSdkVersion()>=11) { 
_webviewjavaobject.RunMethod("saveWebArchive",new Object[]{_basename});
 }
return "";
}
public String  _sendtoback() throws Exception{
_mbase.SendToBack();
return "";
}
public String  _setbackgroundcolor(int _bgc) throws Exception{
_webviewjavaobject.RunMethod("setBackgroundColor",new Object[]{_bgc});
return "";
}
public String  _setcolor(int _color) throws Exception{
_mbase.setColor(_color);
_webview1.setColor(_color);
return "";
}
public String  _setcookiemanager(ultimatecookiemanager _cookiemanagertoset) throws Exception{
_ultimatecookiemanagermain = _cookiemanagertoset;
return "";
}
public String  _setdatadirectorysuffix(String _suffix) throws Exception{
if (_device.getSdkVersion()>=28) { 
_webviewjavaobject.RunMethod("setDataDirectorySuffix",new Object[]{_suffix});
 }
return "";
}
/**
 * The listener and its download-complete receiver are created only on first enabling; later calls
 * reuse them. Disabling detaches the listener and clears both pending lists, so completions
 * arriving later for those IDs are ignored.
 */
public String  _setdownloadlistenerenabled(boolean _enable) throws Exception{
if (_enable) { 
if (!_downloadlistenerclass.IsInitialized()) { 
_downloadlistenerclass.InitializeNewInstance("com.bralezo.ultimatewebview.MyDownloadListener",new Object[]{this});
// Registers the download-complete receiver on the application context.
_downloadlistenerclass.RunMethod("setBroadcastReceiver",(Object[]) Common.Null);
 }
_webviewjavaobject.RunMethod("setDownloadListener",new Object[]{_downloadlistenerclass.getObject()});
if (!_downloadids.IsInitialized()) { 
_downloadids.Initialize();}
if (!_downpropertieslist.IsInitialized()) { 
_downpropertieslist.Initialize();}
 }else {
_webviewjavaobject.RunMethod("setDownloadListener",new Object[]{Common.Null});
if (_downloadids.IsInitialized()) { 
_downloadids.Clear();}
if (_downpropertieslist.IsInitialized()) { 
_downpropertieslist.Clear();}
 }
_downloadlistenervalue = _enable;
return "";
}
/**
 * Changes both views only when both are in the opposite state; if the panel and the WebView
 * differ, the call changes neither.
 */
public String  _setenabled(boolean _e) throws Exception{
if (_e) { 
if (!_mbase.getEnabled() && !_webview1.getEnabled()) { 
_mbase.setEnabled(true);
_webview1.setEnabled(true);
 }
 }else {
if (_mbase.getEnabled() && _webview1.getEnabled()) { 
_mbase.setEnabled(false);
_webview1.setEnabled(false);
 }
 }
return "";
}
/**
 * The WebView takes the panel's resulting height and is pinned to the top.
 */
public String  _setheight(int _height) throws Exception{
_mbase.setHeight(_height);
_webview1.setHeight(_mbase.getHeight());
_webview1.setTop(0);
return "";
}
public String  _setinitialscale(int _initialscale) throws Exception{
_webviewjavaobject.RunMethod("setInitialScale",new Object[]{_initialscale});
return "";
}
public String  _setleft(int _left) throws Exception{
_mbase.setLeft(_left);
return "";
}
public String  _setmimetypemap(ultimatemimetypemap _mimetypemaptoset) throws Exception{
_mimetypemapmain = _mimetypemaptoset;
return "";
}
public String  _setnetworkavailable(boolean _networkup) throws Exception{
if (_device.getSdkVersion()>=3) { 
_webviewjavaobject.RunMethod("setNetworkAvailable",new Object[]{_networkup});
 }
return "";
}
public String  _setoverscrollmode(int _overscrollmode) throws Exception{
if (_device.getSdkVersion()>=9) { 
_webviewjavaobject.RunMethod("setOverScrollMode",new Object[]{_overscrollmode});
 }
return "";
}
public String  _setpadding(int[] _padding) throws Exception{
_webview1.setPadding(_padding);
return "";
}
public String  _setrendererprioritypolicy(int _rendererrequestedpriority,boolean _waivedwhennotvisible) throws Exception{
if (_device.getSdkVersion()>=26) { 
_webviewjavaobject.RunMethod("setRendererPriorityPolicy",new Object[]{_rendererrequestedpriority,_waivedwhennotvisible});
 }
return "";
}
public String  _setsettings(ultimatewebviewsettings _settingstoset) throws Exception{
_additionalsettings = _settingstoset;
return "";
}
public String  _settag(Object _tag) throws Exception{
_mbase.setTag(_tag);
return "";
}
public String  _settext(String _text) throws Exception{
_mlabel.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _settop(int _top) throws Exception{
_mbase.setTop(_top);
return "";
}
public String  _seturlutil(ultimateurlutil _urlutiltoset) throws Exception{
_urlutilmain = _urlutiltoset;
return "";
}
/**
 * Like _setenabled, both views change only when both are in the opposite state.
 */
public String  _setvisible(boolean _visible) throws Exception{
if (_visible) { 
if (!_mbase.getVisible() && !_webview1.getVisible()) { 
_mbase.setVisible(true);
_webview1.setVisible(true);
 }
 }else {
if (_mbase.getVisible() && _webview1.getVisible()) { 
_mbase.setVisible(false);
_webview1.setVisible(false);
 }
 }
return "";
}
/**
 * The Chrome client is created once and reused; disabling sets a null client, so dialogs, progress
 * and file chooser events stop.
 */
public String  _setwebchromeclientenabled(boolean _enable) throws Exception{
if (_enable) { 
if (!_webchromeclientclass.IsInitialized()) { 
_webchromeclientclass.InitializeNewInstance("com.bralezo.ultimatewebview.MyChromeClient",new Object[]{this});
 }
_webviewjavaobject.RunMethod("setWebChromeClient",new Object[]{_webchromeclientclass.getObject()});
 }else {
_webviewjavaobject.RunMethod("setWebChromeClient",new Object[]{Common.Null});
 }
_webchromeclientvalue = _enable;
return "";
}
/**
 * The client is created once. It is also given the callback module's BA and the event name, which
 * it uses for the legacy _receivederror event it raises directly.
 */
public String  _setwebviewclientenabled(boolean _enable) throws Exception{
if (_enable) { 
if (!_webviewclientclass.IsInitialized()) { 
_webviewclientclass.InitializeNewInstance("com.bralezo.ultimatewebview.MyWebViewClient",new Object[]{this});
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_webviewclientclass.RunMethod("initializeBA",new Object[]{_jo.getObject(),_meventname});
 }
_webviewjavaobject.RunMethod("setWebViewClient",new Object[]{_webviewclientclass.getObject()});
 }else {
_webviewjavaobject.RunMethod("setWebViewClient",new Object[]{Common.Null});
 }
_webviewclientvalue = _enable;
return "";
}
public String  _setwidth(int _width) throws Exception{
_mbase.setWidth(_width);
_webview1.setWidth(_mbase.getWidth());
_webview1.setLeft(0);
return "";
}
/**
 * Lets the app supply a response for a resource request. A null from the handler, or no handler,
 * returns null, and the WebView then loads the resource normally.
 */
public Object  _shouldinterceptrequest(Object _request) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_ShouldInterceptRequest")) { 
webresourcerequest _req = new webresourcerequest();
_req._initialize(ba,_request);
webresourceresponse _response = (webresourceresponse) Common.CallSubNew2(ba,_mcallback,_meventname+"_ShouldInterceptRequest",_req);
if (_response!= null) { 
return _response._toobject();
 }else {
return Common.Null;
 }
 }else {
return Common.Null;
 }
}
/**
 * True tells the WebView that the app handles the key, so the WebView does not process it.
 */
public boolean  _shouldoverridekeyevent(Object _keyeventobject) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_OnShouldOverrideKeyEvent")) { 
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _keyeventobject);
int _keycode = (int) BA.ObjectToNumber(_jo.RunMethod("getKeyCode",(Object[]) Common.Null));
return BA.ObjectToBoolean(Common.CallSubNew3(ba,_mcallback,_meventname+"_OnShouldOverrideKeyEvent",_keycode,_keyeventobject));
 }else {
return false;
 }
}
/**
 * Builds the file chooser from the page's parameters and asks for the permissions it needs. Blank
 * and "null" accepted types are dropped, and a GET_CONTENT intent is built when the page gave
 * none. Camera capture intents are added when capture is on, and the intent type is normalised
 * into MIME types. Alternative apps are collected too. The result is stored in fields and passed
 * to _grantfileuploadpermissions, which later posts ShowFileChooser_End.
 */
public String  _showfile_chooser(Object _uploadcontentvalue,String[] _acceptedtypes,boolean _iscaptureenabled,IntentWrapper _fileupintent,int _filechoosermode) throws Exception{
List _reqpermissionslist = new List();
List _otherintentlist = new List();
IntentWrapper _cleanintentwrap = new IntentWrapper();
_otherintentlist.Initialize();
_reqpermissionslist.Initialize();
// Stored before any early return, so the page callback is available to every later answer.
_uploadcontent = _uploadcontentvalue;
if (_filechoosermode==WebChromeClient.FileChooserParams.MODE_SAVE) { 
if (_reqpermissionslist.IndexOf("android.permission.WRITE_EXTERNAL_STORAGE")==-1) { 
// Storage permissions are requested only up to API 28.
if (_device.getSdkVersion()<=28) { 
_reqpermissionslist.Add("android.permission.WRITE_EXTERNAL_STORAGE");}
 }
 }else if((_filechoosermode==WebChromeClient.FileChooserParams.MODE_OPEN || _filechoosermode==WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) && _reqpermissionslist.IndexOf("android.permission.READ_EXTERNAL_STORAGE")==-1) { 
if (_device.getSdkVersion()<=28) { 
_reqpermissionslist.Add("android.permission.READ_EXTERNAL_STORAGE");}
 }
if (_acceptedtypes.length>0) { 
List _acceptedtypelistclean = new List();
_acceptedtypelistclean.Initialize();
for (int _i = 0; _i <= _acceptedtypes.length-1; _i++) {
// Drops empty entries and the literal text "null".
if (!_acceptedtypes[_i].equals("") && !_acceptedtypes[_i].equals("null") && _acceptedtypes[_i]!= null) { 
_acceptedtypelistclean.Add(_acceptedtypes[_i]);
 }
}
String[] _acceptedtypescleanarray;
if (_acceptedtypelistclean.getSize()>0) { 
_acceptedtypescleanarray = new String[_acceptedtypelistclean.getSize()];
Arrays.fill(_acceptedtypescleanarray,"");
for (int _i = 0; _i <= _acceptedtypelistclean.getSize()-1; _i++) {
_acceptedtypescleanarray[_i] = BA.ObjectToString(_acceptedtypelistclean.Get(_i));
}
 }else {
_acceptedtypescleanarray = new String[0];
 }
_acceptedtypelistclean.Clear();
_acceptedtypes = _acceptedtypescleanarray;
 }
if (_fileupintent.IsInitialized() && _uploadcontent!= null) { 
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _fileupintent.getObject());
Object _type = _jo.RunMethod("getType",(Object[]) Common.Null);
if (_type.equals("") || _type.equals("null") || _type== null) { 
_fileupintent.SetType("*/*");
 }
 }else {
if (_fileupintent.IsInitialized() || _uploadcontent== null) { 
Common.LogImpl("511796535","WEB Source did not pass the required parameters or parameters are incorrect.",0);
return "";
 }
_cleanintentwrap.Initialize("android.intent.action.GET_CONTENT","");
_cleanintentwrap.AddCategory("android.intent.category.OPENABLE");
_cleanintentwrap.SetType("*/*");
_fileupintent = _cleanintentwrap;
 }
if (_acceptedtypes.length>0) { 
_fileupintent.PutExtra("android.intent.extra.MIME_TYPES",_acceptedtypes);}
// Only MODE_OPEN_MULTIPLE allows selecting several files, which singleMultiFileUpload later reads
// from the ClipData.
if (_filechoosermode==WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) { 
_fileupintent.PutExtra("android.intent.extra.ALLOW_MULTIPLE",true);
 }
// Remove previous camera capture files before starting a new chooser
List _capturefilelist = File.ListFiles(_provider._sharedfolder);
for (int _i = 0; _i <= _capturefilelist.getSize()-1; _i++) {
if (!File.IsDirectory(_provider._sharedfolder,BA.ObjectToString(_capturefilelist.Get(_i))) && BA.ObjectToString(_capturefilelist.Get(_i)).startsWith("Capture_")) { 
File.Delete(_provider._sharedfolder,BA.ObjectToString(_capturefilelist.Get(_i)));
 }
}
if (_iscaptureenabled) { 
String _acceptedmimetypes = "";
for (int _i = 0; _i <= _acceptedtypes.length-1; _i++) {
if (_acceptedtypes[_i].contains("/")) { 
if (_i==_acceptedtypes.length-1) { 
_acceptedmimetypes = _acceptedmimetypes+_acceptedtypes[_i];
 }else {
_acceptedmimetypes = _acceptedmimetypes+_acceptedtypes[_i]+";";
 }
 }
}
if (!_acceptedmimetypes.equals("")) { 
// An image type adds a photo capture intent writing to the provider URI, plus the camera
// permission.
if (_acceptedmimetypes.contains("image")) { 
IntentWrapper _imagefile = new IntentWrapper();
_imagefile.Initialize("android.media.action.IMAGE_CAPTURE","");
_cameraoutputfilename = "Capture_tempimage.jpg";
if (File.Exists(_provider._sharedfolder,BA.ObjectToString(_cameraoutputfilename))) { 
File.Delete(_provider._sharedfolder,BA.ObjectToString(_cameraoutputfilename));
 }
_imagefile.PutExtra("output",_provider._getfileuri(BA.ObjectToString(_cameraoutputfilename)));
_otherintentlist.Add(_imagefile.getObject());
if (_reqpermissionslist.IndexOf("android.permission.CAMERA")==-1) { 
_reqpermissionslist.Add("android.permission.CAMERA");
 }
 }
// A video type adds a video capture intent, plus camera and audio permissions.
if (_acceptedmimetypes.contains("video")) { 
IntentWrapper _videofile = new IntentWrapper();
_videofile.Initialize("android.media.action.VIDEO_CAPTURE","");
_cameraoutputfilename = "Capture_tempvideo.mp4";
if (File.Exists(_provider._sharedfolder,BA.ObjectToString(_cameraoutputfilename))) { 
File.Delete(_provider._sharedfolder,BA.ObjectToString(_cameraoutputfilename));
 }
_videofile.PutExtra("output",_provider._getfileuri(BA.ObjectToString(_cameraoutputfilename)));
_otherintentlist.Add(_videofile.getObject());
if (_reqpermissionslist.IndexOf("android.permission.CAMERA")==-1) { 
_reqpermissionslist.Add("android.permission.CAMERA");
 }
if (_reqpermissionslist.IndexOf("android.permission.RECORD_AUDIO")==-1) { 
_reqpermissionslist.Add("android.permission.RECORD_AUDIO");
 }
if (_reqpermissionslist.IndexOf("android.permission.MODIFY_AUDIO_SETTINGS")==-1) { 
_reqpermissionslist.Add("android.permission.MODIFY_AUDIO_SETTINGS");
 }
 }
 }else {
// With no full MIME type among the accepted types, photo and video capture are both offered.
IntentWrapper _imagefile = new IntentWrapper();
_imagefile.Initialize("android.media.action.IMAGE_CAPTURE","");
_cameraoutputfilename = "Capture_tempimage.jpg";
if (File.Exists(_provider._sharedfolder,BA.ObjectToString(_cameraoutputfilename))) { 
File.Delete(_provider._sharedfolder,BA.ObjectToString(_cameraoutputfilename));
 }
_imagefile.PutExtra("output",_provider._getfileuri(BA.ObjectToString(_cameraoutputfilename)));
_otherintentlist.Add(_imagefile.getObject());
if (_reqpermissionslist.IndexOf("android.permission.CAMERA")==-1) { 
_reqpermissionslist.Add("android.permission.CAMERA");
 }
IntentWrapper _videofile = new IntentWrapper();
_videofile.Initialize("android.media.action.VIDEO_CAPTURE","");
_cameraoutputfilename = "Capture_tempvideo.mp4";
if (File.Exists(_provider._sharedfolder,BA.ObjectToString(_cameraoutputfilename))) { 
File.Delete(_provider._sharedfolder,BA.ObjectToString(_cameraoutputfilename));
 }
_videofile.PutExtra("output",_provider._getfileuri(BA.ObjectToString(_cameraoutputfilename)));
_otherintentlist.Add(_videofile.getObject());
if (_reqpermissionslist.IndexOf("android.permission.CAMERA")==-1) { 
_reqpermissionslist.Add("android.permission.CAMERA");
 }
if (_reqpermissionslist.IndexOf("android.permission.RECORD_AUDIO")==-1) { 
_reqpermissionslist.Add("android.permission.RECORD_AUDIO");
 }
if (_reqpermissionslist.IndexOf("android.permission.MODIFY_AUDIO_SETTINGS")==-1) { 
_reqpermissionslist.Add("android.permission.MODIFY_AUDIO_SETTINGS");
 }
 }
 }
JavaObject _intentjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _fileupintent.getObject());
String _mimetypetypes = BA.ObjectToString(_intentjo.RunMethod("getType",(Object[]) Common.Null));
// Types given as extensions or comma separated lists are converted to MIME types
if (_mimetypetypes.contains(".") || _mimetypetypes.contains(",") || !_mimetypetypes.contains("/")) { 
List _typearraylist = new List();
_typearraylist.Initialize();
if (_mimetypetypes.contains(",")) { 
String[] _extratypes = Regex.Split(",",_mimetypetypes);
for (int _i = 0; _i <= _extratypes.length-1; _i++) {
String _tempvalue;
if (_extratypes[_i].startsWith(".")) { 
_tempvalue = _extratypes[_i].substring(_extratypes[_i].indexOf(".")+1).trim();
 }else {
_tempvalue = _extratypes[_i].trim();
 }
if (!_tempvalue.contains(".")) { 
String _mimetype = _mimetypemapmain._mimetypefromextension(_tempvalue);
if (!_mimetype.equals("null") && _typearraylist.IndexOf(_mimetype)==-1) { 
_typearraylist.Add(_mimetype);
 }
 }else {
// An entry with inner dots, such as "tar.gz", is split and each part is looked up on its own.
String[] _parts = Regex.Split("[.]",_tempvalue);
for (int _o = 0; _o <= _parts.length-1; _o++) {
String _mimetype = _mimetypemapmain._mimetypefromextension(_parts[_o]);
if (!_mimetype.equals("null") && _typearraylist.IndexOf(_mimetype)==-1) { 
_typearraylist.Add(_mimetype);
 }
}
 }
}
String[] _extramimetypes = new String[0];
String _settype;
if (_typearraylist.getSize()>0) { 
// A single type is set directly as the intent type; it does not go into the extra.
if (_typearraylist.getSize()==1) { 
_settype = BA.ObjectToString(_typearraylist.Get(0));
_typearraylist.Clear();
 }else {
_settype = "*/*";
_extramimetypes = new String[_typearraylist.getSize()];
Arrays.fill(_extramimetypes,"");
for (int _i = 0; _i <= _typearraylist.getSize()-1; _i++) {
_extramimetypes[_i] = BA.ObjectToString(_typearraylist.Get(_i));
}
_typearraylist.Clear();
 }
 }else {
_settype = "*/*";
 }
_fileupintent.SetType(_settype);
if (_extramimetypes.length>0) { 
_fileupintent.PutExtra("android.intent.extra.MIME_TYPES",_extramimetypes);}
 }else {
// A single entry without a comma, such as ".pdf", is converted the same way and gives
// "application/pdf".
String _tempvalue;
if (_mimetypetypes.startsWith(".")) { 
_tempvalue = _mimetypetypes.substring(_mimetypetypes.indexOf(".")+1).trim();
 }else {
_tempvalue = _mimetypetypes.trim();
 }
if (_tempvalue.contains(".")) { 
String[] _parts = Regex.Split("[.]",_tempvalue);
for (int _i = 0; _i <= _parts.length-1; _i++) {
String _mimetype = _mimetypemapmain._mimetypefromextension(_parts[_i]);
if (!_mimetype.equals("null") && _typearraylist.IndexOf(_mimetype)==-1) { 
_typearraylist.Add(_mimetype);
 }
}
 }else {
String _mimetype = _mimetypemapmain._mimetypefromextension(_tempvalue);
if (!_mimetype.equals("null") && _typearraylist.IndexOf(_mimetype)==-1) { 
_typearraylist.Add(_mimetype);
 }
 }
String[] _extramimetypes = new String[0];
String _settype;
if (_typearraylist.getSize()>0) { 
if (_typearraylist.getSize()==1) { 
_settype = BA.ObjectToString(_typearraylist.Get(0));
_typearraylist.Clear();
 }else {
_settype = "*/*";
_extramimetypes = new String[_typearraylist.getSize()];
Arrays.fill(_extramimetypes,"");
for (int _i = 0; _i <= _typearraylist.getSize()-1; _i++) {
_extramimetypes[_i] = BA.ObjectToString(_typearraylist.Get(_i));
}
_typearraylist.Clear();
 }
 }else {
_settype = "*/*";
 }
_fileupintent.SetType(_settype);
if (_extramimetypes.length>0) { 
_fileupintent.PutExtra("android.intent.extra.MIME_TYPES",_extramimetypes);}
 }
 }
// Other apps that can handle the main intent are offered as extra explicit intents in the merged
// chooser.
List _tempintentlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _javasubroutinesclass.RunMethod("createExtraIntentList",new Object[]{_fileupintent.getObject()}));
if (_tempintentlist.IsInitialized() && _tempintentlist.getSize()>0) { 
_otherintentlist.AddAll(_tempintentlist);
 }
// Kept in fields so that _grantpermission can start the chooser after the last permission is
// granted.
_fileupmainintent = _fileupintent;
_fileupotherintents = _otherintentlist;
_fileupcaptureenabled = _iscaptureenabled;
_grantfileuploadpermissions(_reqpermissionslist);
return "";
}
/**
 * Called through callSub with one Object[] holding the main intent, the other intents and the
 * capture flag. When there are extra intents they are merged into one system chooser. Attached
 * clients are detached before the activity starts, and _ion_event restores them from the enabled
 * flags.
 */
public String  _showfilechooser_end(Object[] _eventdata) throws Exception{
IntentWrapper _fileupintent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _eventdata[0]);
List _otherintentlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _eventdata[1]);
if (_otherintentlist.getSize()>0) { 
_fileupintent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _javasubroutinesclass.RunMethod("mergeIntents",new Object[]{_fileupintent.getObject(),_otherintentlist.getObject()}));
 }
if (_fileupintent.IsInitialized()) { 
if (_webviewclientvalue) { 
_webviewjavaobject.RunMethod("setWebViewClient",new Object[]{Common.Null});}
if (_webchromeclientvalue) { 
_webviewjavaobject.RunMethod("setWebChromeClient",new Object[]{Common.Null});}
_startactivityforresult(_fileupintent);
 }
return "";
}
/**
 * Starts the activity through the callback module's BA, so the result arrives as the ion event and
 * reaches _ion_event.
 */
public String  _startactivityforresult(IntentWrapper _file) throws Exception{
JavaObject _p = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_ion = _p.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null);
_p.RunMethod("startActivityForResult",new Object[]{_ion,_file.getObject()});
return "";
}
/**
 * Hands the recorded properties to MyDownloadListener.startDownload, which enqueues the file and
 * raises ondownloadstart with the real ID.
 */
public String  _startfiledownload(_downloadproperties _downloadproperties,String _description,boolean _scanbymediascanner,boolean _shownotification) throws Exception{
if (_device.getSdkVersion()>=9) { 
_downloadlistenerclass.RunMethod("startDownload",new Object[]{_downloadproperties.Url,_downloadproperties.UserAgent,_downloadproperties.Cookies,_downloadproperties.FileName,_downloadproperties.ContentDisposition,_downloadproperties.MimeType,_downloadproperties.ContentLength,_description,_scanbymediascanner,_shownotification});
 }
return "";
}
public String  _stoploading() throws Exception{
_webviewjavaobject.RunMethod("stopLoading",(Object[]) Common.Null);
return "";
}
public String  _zoomby(float _zoomfactor) throws Exception{
if (_device.getSdkVersion()>=21) { 
_webviewjavaobject.RunMethod("zoomBy",new Object[]{_zoomfactor});
 }
return "";
}
public boolean  _zoomin() throws Exception{
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("zoomIn",(Object[]) Common.Null));
}
public boolean  _zoomout() throws Exception{
return BA.ObjectToBoolean(_webviewjavaobject.RunMethod("zoomOut",(Object[]) Common.Null));
}
/**
 * Fast path for the two subs called by name from this class; any other name returns SubNotFound.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// The first argument is cast to the type each sub expects: a Map for AfterLoadLayout, an Object[]
// for ShowFileChooser_End.
return BA.fastSubCompare(_sub, "AFTERLOADLAYOUT") ? _afterloadlayout((Map) _args[0])
        : BA.fastSubCompare(_sub, "SHOWFILECHOOSER_END") ? _showfilechooser_end((Object[]) _args[0])
        : BA.SubDelegator.SubNotFound;
}
/**
 * Invoked by name through a JavaObject wrapper. A single URI is wrapped in a one-element array,
 * and null tells the page that nothing was chosen.
 */
public void SendResult(Uri uri, ValueCallback<Uri[]> callback) {
if (uri != null) {
callback.onReceiveValue(new Uri[]{uri});
} else {
callback.onReceiveValue(null);
}
}

/**
 * Helper methods invoked through reflection from _javasubroutinesclass; as an inner class it can
 * raise events on this instance's BA.
 */
public class ExtraJavaSubroutines {
	/**
	 * Returns explicit copies of the intent for every activity that can handle it, leaving out the
	 * package of the default resolver. A failure on one entry skips only that entry.
	 */
	public java.util.List<Intent> createExtraIntentList(Intent intent) {
		java.util.List<Intent> list = new ArrayList<>();
		PackageManager packageManager = BA.applicationContext.getPackageManager();
		String defaultPackage = packageManager.resolveActivity(intent, 0).activityInfo.packageName.trim();
		for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
			try {
				if (!defaultPackage.equals(info.activityInfo.packageName.trim())) {
					Intent copy = (Intent) intent.clone();
					copy.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
					list.add(copy);
				}
			} catch (Exception e) {}
		}
		return list;
	}

	/**
	 * Wraps the main intent in a system chooser titled "Choose App" and lists the extra intents as
	 * initial choices.
	 */
	public Intent mergeIntents(Intent intent, java.util.List<Intent> list) {
		Intent[] intents = new Intent[list.size()];
		list.toArray(intents);
		Intent chooser = Intent.createChooser(new Intent(), "Choose App");
		chooser.putExtra(Intent.EXTRA_INTENT, intent);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		return chooser;
	}

	/**
	 * Turns a file path into a file URL; any failure returns an empty string.
	 */
	public String fileToUrl(String path) {
		String url = "";
		try {
			url = new java.io.File(path).toURI().toURL().toString();
		} catch (Exception e) {}
		return url;
	}

	/**
	 * Collects the selected URIs from ClipData when several files were chosen. A non-null data
	 * string replaces them with that single URI. Any exception leaves the result as it was at that
	 * point, and the callback is always answered, with null when nothing was read.
	 */
	public void singleMultiFileUpload(Intent intent, ValueCallback<Uri[]> callback) {
		Uri[] uris = null;
		try {
			String dataString = intent.getDataString();
			ClipData clipData = intent.getClipData();
			if (clipData != null) {
				uris = new Uri[clipData.getItemCount()];
				for (int i = 0; i < clipData.getItemCount(); i++) {
					uris[i] = clipData.getItemAt(i).getUri();
				}
			}
			uris = dataString != null ? new Uri[]{Uri.parse(dataString)} : uris;
		} catch (Exception e) {}
		callback.onReceiveValue(uris);
	}

	public void recycleBitmap(Bitmap bitmap) {
		bitmap.recycle();
	}

	/**
	 * The script result is raised as evaluatejavascriptrequestresult on this class's BA, which
	 * reaches _evaluatejavascriptrequestresult.
	 */
	public void evaluateJavascript(WebView view, String script) {
		view.evaluateJavascript(script, new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String result) {
				ultimatewebview.this.getBA().raiseEvent(this, "evaluatejavascriptrequestresult", result);
			}
		});
	}

	public Context getWebViewContext(Object view) {
		return ((WebView) view).getContext();
	}

	/**
	 * From API 21 the adapter takes the job name; older levels use the no-argument adapter.
	 */
	public void printWebView(Context context, WebView view, String packageName) {
		PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
		String jobName = packageName + " Document";
		printManager.print(jobName,
				Build.VERSION.SDK_INT >= 21 ? view.createPrintDocumentAdapter(jobName)
				: view.createPrintDocumentAdapter(), new PrintAttributes.Builder().build());
	}

	public String FileUri(String dir, String fileName) throws IOException {
		return !dir.equals(File.getDirAssets()) ? "file://" + File.Combine(dir, urlencode(fileName))
				: File.virtualAssetsFolder == null ? "file:///android_asset/" + urlencode(fileName.toLowerCase(BA.cul))
				: "file://"
				+ File.Combine(File.virtualAssetsFolder, urlencode(File.getUnpackedVirtualAssetFile(fileName)));
	}

	/**
	 * URLEncoder writes spaces as "+", and those are turned into %20; a literal "+" is already
	 * %2B, so "a b+c" gives "a%20b%2Bc".
	 */
	private String urlencode(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(value, "utf8").replace("+", "%20");
	}
}

/**
 * Receives page downloads from the WebView and starts them through DownloadManager. A receiver
 * held here reports completions back as ondownloadcomplete.
 */
public class MyDownloadListener implements DownloadListener {
	/**
	 * Reports each completion: true only when the download's row exists and its status is
	 * successful.
	 */
	private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// -1 is used when the broadcast carries no ID; such an ID is not in _downloadids and
			// is ignored there.
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
			if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
				DownloadManager downloadManager = (DownloadManager) BA.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(downloadId);
				Cursor cursor = downloadManager.query(query);
				if (cursor.moveToFirst()) {
					// Any status other than success, or a row that no longer exists, is reported as
					// not complete.
					if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
						ultimatewebview.this.getBA()
								.raiseEventFromUI(this, "ondownloadcomplete", context, true, downloadId);
					} else {
						ultimatewebview.this.getBA()
								.raiseEventFromUI(this, "ondownloadcomplete", context, false, downloadId);
					}
				} else {
					ultimatewebview.this.getBA()
							.raiseEventFromUI(this, "ondownloadcomplete", context, false, downloadId);
				}
				// The cursor is closed whether a row was found or not.
				cursor.close();
			} else {
				ultimatewebview.this.getBA().raiseEventFromUI(this, "ondownloadcomplete", context, false, downloadId);
			}
		}
	};

	/**
	 * Called once when the listener is first created in _setdownloadlistenerenabled.
	 */
	public void setBroadcastReceiver() {
		BA.applicationContext.registerReceiver(onDownloadComplete,
				new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		String fileName = URLUtil.guessFileName(url, contentDisposition, MimeTypeMap.getFileExtensionFromUrl(url));
		String cookie = CookieManager.getInstance().getCookie(url);
		String cookies = cookie == null ? "" : cookie;
		ultimatewebview.this.getBA().raiseEventFromUI(this, "ondownloadinitialized", url, userAgent, cookies, fileName, contentDisposition, mimeType, contentLength, 0);
	}

	/**
	 * Sends the page's cookies and user agent with the request, so the download runs in the same
	 * session, and saves it under the public Downloads folder with the given name. The ID from
	 * enqueue is raised with ondownloadstart.
	 */
	public void startDownload(String url, String userAgent, String cookies, String fileName, String contentDisposition, String mimeType, Long contentLength, String description,
			Boolean scanByMediaScanner, Boolean showNotification) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setMimeType(mimeType);
		request.addRequestHeader("cookie", cookies);
		request.addRequestHeader("User-Agent", userAgent);
		request.setDescription(description);
		request.setTitle(fileName);
		if (scanByMediaScanner) {
			request.allowScanningByMediaScanner();
		}
		if (showNotification) {
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		} else {
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
		}
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
		Long downloadId = ((DownloadManager) BA.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
		ultimatewebview.this.getBA().raiseEventFromUI(this, "ondownloadstart", url, userAgent, cookies, fileName, contentDisposition, mimeType, contentLength, downloadId);
	}
}

/**
 * Forwards page dialogs, progress, icons, titles, console messages, file choosers, child windows
 * and permission prompts as events. saveRequestResult and saveGeolocationResult let
 * _grantpermission deliver its decision later.
 */
public class MyChromeClient extends WebChromeClient {
	@Override
	public void onPermissionRequest(PermissionRequest request) {
		// A request whose Android permissions are all granted is granted at once; otherwise it
		// waits for the app's answer through grantrequestedpermissions.
		java.util.List<Object> missingPermissions = getMissingPermissions(request.getResources());
		if (missingPermissions.size() == 0) {
			request.grant(request.getResources());
		} else {
			List list = new List();
			list.setObject(missingPermissions);
			ultimatewebview.this.getBA().raiseEvent(this, "grantrequestedpermissions", list, request);
		}
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// Geolocation is mapped to the location permissions with the internal "GEOLOCATION" name;
		// it is allowed at once when both are held, without remembering the decision.
		java.util.List<Object> missingPermissions = getMissingPermissions(new String[]{"GEOLOCATION"});
		if (missingPermissions.size() == 0) {
			callback.invoke(origin, true, false);
		} else {
			List list = new List();
			list.setObject(missingPermissions);
			ultimatewebview.this.getBA().raiseEvent(this, "grantgeolocationpermissions", list, callback, origin);
		}
	}

	// Returns the Android permissions needed for the given resources that are not granted yet
	private java.util.List<Object> getMissingPermissions(String[] resources) {
		// Below API 23, runtime permissions are granted at install, so the list is empty.
		// Otherwise each resource maps to its permissions, and those not yet granted are returned.
		// For example, audio capture gives RECORD_AUDIO and MODIFY_AUDIO_SETTINGS.
		java.util.List<Object> list;
		if (Build.VERSION.SDK_INT >= 23) {
			java.util.List<Object> requiredPermissions = new ArrayList<>();
			for (String resource : resources) {
				if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
					requiredPermissions.add(Manifest.permission.CAMERA);
				} else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
					requiredPermissions.add(Manifest.permission.RECORD_AUDIO);
					requiredPermissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
				} else if ("GEOLOCATION".equals(resource)) {
					// A page in view needs only fine and coarse location, not background location.
					requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
					requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
				}
			}
			list = new ArrayList<>();
			for (Object permission : requiredPermissions) {
				BA.Log(permission.toString());
				// Every result other than granted counts as missing.
				if (ActivityCompat.checkSelfPermission(BA.applicationContext.getApplicationContext(), permission.toString())
						!= PackageManager.PERMISSION_GRANTED) {
					list.add(permission);
				}
			}
		} else {
			list = new ArrayList<>();
		}
		return list;
	}

	/**
	 * Grants every resource the page asked for, or denies the whole request.
	 */
	public void saveRequestResult(Boolean granted, PermissionRequest request) {
		if (granted) {
			request.grant(request.getResources());
		} else {
			request.deny();
		}
	}

	/**
	 * The third argument false means the decision is not remembered for the origin.
	 */
	public void saveGeolocationResult(Boolean granted, GeolocationPermissions.Callback callback, String origin) {
		if (granted) {
			callback.invoke(origin, true, false);
		} else {
			callback.invoke(origin, false, false);
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// The result of the on* method decides whether the app shows the dialog; that method
		// returns false when no handler exists.
		return (Boolean) ultimatewebview.this.getBA().raiseEvent(this, "onjsalert", url, message, result);
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
		return (Boolean) ultimatewebview.this.getBA().raiseEvent(this, "onjsbeforeunload", url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return (Boolean) ultimatewebview.this.getBA().raiseEvent(this, "onjsconfirm", url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		return (Boolean) ultimatewebview.this.getBA().raiseEvent(this, "onjsprompt", url, message, defaultValue, result);
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		ultimatewebview.this.getBA().raiseEvent(this, "onprogresschanged", progress);
	}

	/**
	 * The icon flag lets _onreceivedicon tell a missing icon apart before wrapping.
	 */
	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		if (icon != null) {
			ultimatewebview.this.getBA().raiseEvent(this, "onreceivedicon", true, icon);
		} else {
			ultimatewebview.this.getBA().raiseEvent(this, "onreceivedicon", false, null);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		ultimatewebview.this.getBA().raiseEvent(this, "onreceivedtitle", title);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {
		return (Boolean) ultimatewebview.this.getBA().raiseEvent(this, "onconsolemessage", message);
	}

	/**
	 * The boolean from _onshowfilechooser tells the WebView whether the callback will be answered.
	 */
	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
			WebChromeClient.FileChooserParams params) {
		return (Boolean) ultimatewebview.this.getBA().raiseEvent(this, "onshowfilechooser", callback, params);
	}

	/**
	 * Gets a child WebView from _oncreatechildwindow. When there is one, loading in the opener is
	 * stopped, the child goes into the window transport and the message is sent to complete the
	 * window. Null means no window is created.
	 */
	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
		WebView childView = (WebView) ultimatewebview.this.getBA().raiseEvent(this, "oncreatechildwindow", isDialog, isUserGesture);
		boolean created;
		if (childView != null) {
			view.stopLoading();
			((WebView.WebViewTransport) message.obj).setWebView(childView);
			message.sendToTarget();
			created = true;
		} else {
			created = false;
		}
		return created;
	}
}

/**
 * Forwards navigation, loading, error, authentication, key and safe-browsing callbacks as events
 * and decides URL overrides. It also takes screenshots for the capture methods.
 */
public class MyWebViewClient extends WebViewClient {
	/**
	 * BA of the callback module, set by initializeBA and used only for the legacy error event.
	 */
	private BA mBA;
	private String mEventName;

	public void initializeBA(BA mBA, String mEventName) {
		this.mBA = mBA;
		this.mEventName = mEventName;
	}

	/**
	 * Copies the drawing cache into a non-mutable RGB_565 bitmap so that the cache can be
	 * destroyed at once. When saving, the copy is returned only after a successful write; a write
	 * failure is logged and returns null. Without saving, the copy is returned directly.
	 */
	public Bitmap takeScreenshot(WebView view, Boolean saveToFile, String dir, String fileName, String format, Integer quality) {
		Bitmap bitmap = null;
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap drawingCache = view.getDrawingCache(true);
		Bitmap copy;
		if (drawingCache != null) {
			copy = drawingCache.copy(Bitmap.Config.RGB_565, false);
		} else {
			copy = null;
		}
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(false);
		if (saveToFile) {
			if (copy != null) {
				java.io.File file = new java.io.File(dir, fileName);
				try (OutputStream stream = new FileOutputStream(file)) {
					if ("jpg".equals(format)) {
						copy.compress(Bitmap.CompressFormat.JPEG, quality, stream);
					} else if ("png".equals(format)) {
						copy.compress(Bitmap.CompressFormat.PNG, quality, stream);
					} else if ("webp".equals(format)) {
						copy.compress(Bitmap.CompressFormat.WEBP, quality, stream);
					} else {
						copy.compress(Bitmap.CompressFormat.JPEG, quality, stream);
					}
					stream.flush();
					bitmap = copy;
				} catch (Exception e) {
					BA.Log(e.toString());
				}
			}
		} else if (copy != null) {
			bitmap = copy;
		}
		return bitmap;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		ultimatewebview.this.getBA().raiseEvent(this, "doupdatevisitedhistory", url, isReload);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		ultimatewebview.this.getBA().raiseEvent(this, "onloadresource", url);
	}

	@Override
	public void onPageCommitVisible(WebView view, String url) {
		ultimatewebview.this.getBA().raiseEvent(this, "onpagecommitvisible", url);
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		ultimatewebview.this.getBA().raiseEvent(this, "onreceivederror2", request, error);
	}

	/**
	 * Legacy error callback: the event is raised directly on the callback module as the
	 * lower-cased event name plus "_receivederror", only if that sub exists.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		String eventName = mEventName.toLowerCase() + "_receivederror";
		if (mBA.subExists(eventName)) {
			Object[] params = {errorCode, description, failingUrl};
			mBA.raiseEventFromUI(this, eventName, params);
		}
	}

	@Override
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
		ultimatewebview.this.getBA().raiseEvent(this, "onreceivedhttperror", request, response);
	}

	/**
	 * A null from the event lets the WebView fetch the resource itself.
	 */
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		return (WebResourceResponse) ultimatewebview.this.getBA()
				.raiseEvent(this, "shouldinterceptrequest", request);
	}

	/**
	 * Network URLs go to onoverrideurl with no intent. Any other scheme is parsed as an intent URI
	 * and, when an activity can handle it, sent with that intent. An unresolvable intent or an
	 * exception returns true, so the WebView does not load the URL and no event is raised. For
	 * example, "tel:123" resolves to a dialer and is raised with the intent.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String overridenUrl) {
		boolean result = true;
		try {
			if (URLUtil.isNetworkUrl(overridenUrl)) {
				ultimatewebview.this.overridenUrl = overridenUrl;
				result = (Boolean) ultimatewebview.this.getBA().raiseEvent(this, "onoverrideurl", overridenUrl, null);
			} else {
				ultimatewebview.this.overridenUrl = overridenUrl;
				Intent intent = Intent.parseUri(overridenUrl, Intent.URI_INTENT_SCHEME);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// Clearing the component and the selector makes the system resolve the intent by
				// action, data and BROWSABLE category, not by a class the URI names.
				intent.setComponent(null);
				intent.setSelector(null);
				result = intent.resolveActivity(BA.applicationContext.getPackageManager()) != null
						? ((Boolean) ultimatewebview.this.getBA()
						.raiseEvent(this, "onoverrideurl", overridenUrl, intent)).booleanValue() : true;
			}
		} catch (Exception e) {}
		return result;
	}

	/**
	 * Same decision as the string variant, but the request object is passed on, so _onoverrideurl
	 * builds a request wrapper on API 24 and later.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		boolean result = true;
		try {
			if (URLUtil.isNetworkUrl(request.getUrl().toString())) {
				ultimatewebview.this.overridenUrl = request.getUrl().toString();
				result = (Boolean) ultimatewebview.this.getBA().raiseEvent(this, "onoverrideurl", request, null);
			} else {
				ultimatewebview.this.overridenUrl = request.getUrl().toString();
				Intent intent = Intent.parseUri(request.getUrl().toString(), Intent.URI_INTENT_SCHEME);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);
				result = intent.resolveActivity(BA.applicationContext.getPackageManager()) != null
						? ((Boolean) ultimatewebview.this.getBA().raiseEvent(this, "onoverrideurl", request, intent))
						.booleanValue() : true;
			}
		} catch (Exception e) {}
		return result;
	}

	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		ultimatewebview.this.getBA().raiseEvent(this, "onscalechanged", oldScale, newScale);
	}

	/**
	 * The favicon flag tells _onpagestarted whether to wrap a bitmap or pass null.
	 */
	@Override
	public void onPageStarted(WebView view, String pageStartedUrl, Bitmap favicon) {
		ultimatewebview.this.pageStartedUrl = pageStartedUrl;
		if (favicon != null) {
			ultimatewebview.this.getBA()
					.raiseEvent(this, "onpagestarted", ultimatewebview.this.pageStartedUrl, true, favicon);
		} else {
			ultimatewebview.this.getBA()
					.raiseEvent(this, "onpagestarted", ultimatewebview.this.pageStartedUrl, false, null);
		}
	}

	@Override
	public void onPageFinished(WebView view, String pageFinishedUrl) {
		ultimatewebview.this.pageFinishedUrl = pageFinishedUrl;
		ultimatewebview.this.getBA().raiseEvent(this, "onpagefinished", ultimatewebview.this.pageFinishedUrl);
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		ultimatewebview.this.getBA().raiseEvent(this, "onreceivedhttpauthrequest", handler, host, realm);
	}

	@Override
	public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
		ultimatewebview.this.getBA().raiseEvent(this, "onreceivedloginrequest", realm, account, args);
	}

	@Override
	public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse response) {
		ultimatewebview.this.getBA().raiseEvent(this, "onsafebrowsinghit", request, threatType, response);
	}

	/**
	 * Returning true tells the system the app has dealt with the lost renderer.
	 */
	@Override
	public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
		ultimatewebview.this.getBA()
				.raiseEvent(this, "onrenderprocessgone", detail.didCrash(), detail.rendererPriorityAtExit());
		return true;
	}

	/**
	 * The result decides whether the WebView skips its own handling of the key.
	 */
	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		return (Boolean) ultimatewebview.this.getBA().raiseEvent(this, "shouldoverridekeyevent", event);
	}

	@Override
	public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		ultimatewebview.this.getBA().raiseEvent(this, "onunhandledkeyevent", event);
	}
}
}
