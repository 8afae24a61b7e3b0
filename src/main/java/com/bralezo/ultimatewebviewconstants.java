/*
 * Has no state or operations of its own, only the standard class setup. _initialize builds the BA
 * and runs the empty _class_globals, and callSub finds no sub for any name.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ultimatewebviewconstants extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Makes the BA once per instance and fills the shared static sub table on first use; later
     * calls only rerun the class globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.ultimatewebviewconstants");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ultimatewebviewconstants.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
return "";
}
public String _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
