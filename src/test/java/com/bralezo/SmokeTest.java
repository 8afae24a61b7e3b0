package com.bralezo;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    public static class Module { public static BA processBA; public static String last;
        public static void _uwv_pagefinished(String url) { last = url; } }

    @Test
    public void control() throws Exception {
        ultimatewebview uwv = Modules.control(Module.class);
        uwv._setwebviewclientenabled(true);
        uwv._loadurl("https://example.com/");
        assertEquals("https://example.com/", uwv._geturl());
        assertNotNull(uwv._getsettings());
        uwv._getsettings()._setjavascriptenabled(true);
        assertTrue(uwv._getsettings()._getjavascriptenabled());
    }
}
