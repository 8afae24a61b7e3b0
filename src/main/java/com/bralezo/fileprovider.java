/*
 * Shares files from a folder named shared inside the app's private files directory, through
 * content URIs built by FileProvider. _initialize creates that folder and remembers its absolute
 * path. _getfileuri resolves a file name against that path, so _initialize must run first.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import androidx.core.content.FileProvider;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _sharedfolder = "";
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String _initialize(BA ba) throws Exception{
innerInitialize(ba);
java.io.File _folder = new java.io.File(BA.applicationContext.getFilesDir(), "shared");
// Creating the folder here lets callers write into _sharedfolder directly. mkdirs returns false
// when the folder already exists, and that result is not used.
_folder.mkdirs();
_sharedfolder = _folder.getAbsolutePath();
return "";
}
public Object _getfileuri(String _filename) throws Exception{
// The authority is the package name plus .provider, so for package a.b it is a.b.provider. It must
// match a FileProvider declared for the app, and the file must sit under a path that provider
// exposes, or getUriForFile throws IllegalArgumentException.
return FileProvider.getUriForFile(BA.applicationContext, BA.applicationContext.getPackageName() + ".provider", new java.io.File(_sharedfolder, _filename));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
