package com.bralezo;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ba.uri.androidneturi;
import ba.uri.androidneturibuilder;
import valrelio.starmaker.mp3.music.karaoke.downloader.main;

/**
 * The libraries' example (see README): a module uses the WebView control and the Uri library the way an app
 * module does. Run it with {@code mvn -B test -Dtest=LibraryExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    public static BA processBA;

    public static void _uwv_pagefinished(String url) {
        System.out.println("Page finished: " + url);
    }

    @Test
    public void run() throws Exception {
        // The control, made on main's activity and added to it.
        ultimatewebview uwv = Modules.control(LibraryExample.class);
        main.mostCurrent._activity.AddView(uwv._getview().getObject(), 0, 0, 400, 600);
        uwv._setwebviewclientenabled(true);
        uwv._loadhtmlstring("<html><body><h1>Hello</h1></body></html>");

        // Robolectric's WebView raises no page events, so play the engine's part: the page loaded at its base
        // URL has finished.
        WebView webView = (WebView) uwv._getwebview().getObject();
        String loaded = shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl;
        shadowOf(webView).getWebViewClient().onPageFinished(webView, loaded);

        // One Uri parsed and read.
        androidneturi uri = new androidneturi();
        uri._initialize(processBA, null);
        uri._parse("https://example.com/songs/list?page=2&sort=new");
        System.out.println("Scheme: " + uri._getscheme() + ", host: " + uri._gethost() + ", path: " + uri._getpath()
                + ", page: " + uri._getqueryparameter("page"));

        // One Uri built.
        androidneturibuilder builder = new androidneturibuilder();
        builder._initialize(processBA, null);
        builder._scheme("https");
        builder._authority("example.com");
        builder._appendpath("search");
        builder._appendqueryparameter("q", "karaoke songs");
        System.out.println("Built: " + builder._build()._tostring());
    }
}
