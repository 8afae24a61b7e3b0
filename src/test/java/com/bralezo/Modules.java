package com.bralezo;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;

import valrelio.starmaker.mp3.music.karaoke.downloader.main;

/** Test helper: makes a test's callback module a running module, as the app's activity modules are. */
public final class Modules {

    /** Starts main, then gives module (a class with a static processBA and static subs) a BA on main's activity. */
    public static BA start(Class<?> module) throws Exception {
        main activity = Robolectric.setupActivity(main.class);
        BA ba = new BA(null, null, null, module.getName());
        ba.loadHtSubs(module);
        ba.context = activity;
        module.getField("processBA").set(null, ba);
        return ba;
    }

    /** A control made as an app makes it: new, then _initialize(ba, module, "uwv"). */
    public static ultimatewebview control(Class<?> module) throws Exception {
        ultimatewebview uwv = new ultimatewebview();
        uwv._initialize(start(module), module, "uwv");
        return uwv;
    }
}
