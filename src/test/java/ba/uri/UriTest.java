/*
 * Checks the androidneturi and androidneturibuilder wrappers against the Uri behavior Robolectric
 * provides. Each test gets a fresh BA from Modules.start with the empty module M. It then compares
 * decoded and encoded getters, copy-on-change rules, and reset and error behavior against exact
 * strings.
 */
package ba.uri;

import static org.junit.Assert.*;

import android.net.Uri;
import anywheresoftware.b4a.BA;
import com.bralezo.Modules;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriTest {
    public static class M { public static BA processBA; }
    BA ba;

    @Before
    public void start() throws Exception { ba = Modules.start(M.class); }

    /**
     * Every wrapper starts from _initialize with null and only then gets a value from _parse.
     */
    androidneturi parsed(String s) throws Exception {
        androidneturi u = new androidneturi();
        u._initialize(ba, null);
        u._parse(s);
        return u;
    }

    @Test
    public void parseAndRead() throws Exception {
        // The input puts escapes in the user info, path, query and fragment, so each decoded
        // getter can be checked against its encoded twin.
        androidneturi u = parsed("https://m%20e:pw@ex.com:8080/a/b%20c?k=1&k=%32&on=true#frag%21");
        assertEquals("https", u._getscheme());
        assertEquals("m e:pw@ex.com:8080", u._getauthority());
        assertEquals("ex.com", u._gethost());
        assertEquals(8080, u._getport());
        assertEquals("m e:pw", u._getuserinfo());
        assertEquals("/a/b c", u._getpath());
        assertEquals("b c", u._getpathsegments().Get(1));
        assertEquals("b c", u._getlastpathsegment());
        assertEquals("k=1&k=2&on=true", u._getquery());
        // With k given twice, the single-value getter returns the first value, 1, and the list
        // getter returns both.
        assertEquals("1", u._getqueryparameter("k"));
        assertEquals("[1, 2]", u._getqueryparameters("k").getObject().toString());
        assertTrue(u._getbooleanqueryparameter("on", false));
        // A missing parameter falls back to the default passed in, here true.
        assertTrue(u._getbooleanqueryparameter("none", true));
        assertEquals("frag!", u._getfragment());
        assertEquals("frag%21", u._getencodedfragment());
        assertEquals("/a/b%20c", u._getencodedpath());
        assertEquals("k=1&k=%32&on=true", u._getencodedquery());
        assertEquals("m%20e:pw@ex.com:8080", u._getencodedauthority());
        assertEquals("m%20e:pw", u._getencodeduserinfo());
        assertEquals("//m e:pw@ex.com:8080/a/b c?k=1&k=2&on=true", u._getschemespecificpart());
        assertEquals("//m%20e:pw@ex.com:8080/a/b%20c?k=1&k=%32&on=true", u._getencodedschemespecificpart());
        assertTrue(u._isabsolute() && u._ishierarchical());
        assertFalse(u._isrelative() || u._isopaque());
        assertEquals("https://m%20e:pw@ex.com:8080/a/b%20c?k=1&k=%32&on=true#frag%21", u._tostring());
        Uri raw = Uri.parse(u._tostring());
        // The hash matches a Uri parsed from the same text. A wrapper initialized with a Uri holds
        // that exact instance.
        assertEquals(raw.hashCode(), u._hashcode());
        androidneturi w = new androidneturi();
        w._initialize(ba, raw);
        assertSame(raw, w._toobject());
        // Reusing the wrapper for an opaque mailto URI gives no port, reported as -1.
        u._parse("mailto:x@y");
        assertEquals(-1, u._getport());
        assertTrue(u._isopaque());
    }

    @Test
    public void makeUris() throws Exception {
        androidneturi u = parsed("content://a/b");
        androidneturi m = new androidneturi();
        m._initialize(ba, null);
        // _withappendedpath writes its result into m and leaves the source u unchanged.
        m._withappendedpath(u, "c");
        assertEquals("content://a/b/c", m._tostring());
        assertEquals("content://a/b", u._tostring());
        m._withappendedpath2(Uri.parse("x:/y"), "z");
        assertEquals("x:/y/z", m._tostring());
        m._fromfile("/sdcard", "f g.mp3");
        assertEquals("file:///sdcard/f%20g.mp3", m._tostring());
        m._fromparts("tel", "+1 2", "f");
        // The plus sign and the space in the number are both escaped, and the fragment is kept.
        assertEquals("tel:%2B1%202#f", m._tostring());
        m._parse("HTTP://Ex.com");
        m._normalizescheme();
        // Only the scheme is lowercased; the host keeps its capital E.
        assertEquals("http://Ex.com", m._tostring());
        assertEquals("a%20%2F", m._encode("a /"));
        assertEquals("a%20/", m._encode2("a /", "/"));
        androidneturi same = parsed("http://Ex.com");
        assertTrue(m._equals(same._toobject()));
        assertFalse(m._equals(u._toobject()));
        assertEquals(0, m._compareto(same));
        // http sorts after content, so this comparison is positive.
        assertTrue(m._compareto(u) > 0);
    }

    @Test
    public void buildUris() throws Exception {
        androidneturibuilder b = new androidneturibuilder();
        b._initialize(ba, null);
        b._scheme("https");
        b._authority("ex.com");
        b._path("/p");
        b._appendpath("a b");
        // appendpath escapes the space, while appendencodedpath keeps the slash escape as given.
        // Both k values stay in the query.
        b._appendencodedpath("c%2Fd");
        b._appendqueryparameter("k", "1");
        b._appendqueryparameter("k", "2 3");
        b._fragment("f g");
        assertEquals("https://ex.com/p/a%20b/c%2Fd?k=1&k=2%203#f%20g", b._build()._tostring());
        b._clearquery();
        b._encodedauthority("u%40v");
        b._encodedpath("/x%20y");
        b._encodedquery("q=%31");
        b._encodedfragment("e%21");
        // The encoded setters take their text verbatim, and the builder's _tostring works without
        // calling _build.
        assertEquals("https://u%40v/x%20y?q=%31#e%21", b._tostring());
        b._query("a=b c");
        // The plain _query setter escapes the equals sign and the space.
        assertEquals("https://u%40v/x%20y?a%3Db%20c#e%21", b._build()._tostring());
        b._scheme("mailto");
        b._opaquepart("a b@c");
        assertEquals("mailto:a%20b%40c#e%21", b._build()._tostring());
        b._encodedopaquepart("a%20b");
        assertEquals("mailto:a%20b#e%21", b._tostring());
        androidneturibuilder up = parsed("http://h/p?q=1")._buildupon();
        up._appendpath("r");
        // _buildupon keeps the query and adds the new segment to the path ahead of it.
        assertEquals("http://h/p/r?q=1", up._build()._tostring());
    }

    @Test
    public void builtAndSourceUrisStayWhenBuildersChange() throws Exception {
        androidneturi src = parsed("http://h/p");
        androidneturibuilder b = src._buildupon();
        androidneturi built = b._build();
        b._appendpath("x");
        b._appendqueryparameter("k", "v");
        assertEquals("http://h/p", built._tostring());
        // Later builder edits reach neither the built URI nor the URI it came from.
        assertEquals("http://h/p", src._tostring());
    }

    @Test
    public void initializeAgainStartsAfresh() throws Exception {
        androidneturi u = parsed("http://h/p");
        u._initialize(ba, null);
        // A second _initialize with null drops the parsed value: the wrapper then holds the Uri
        // class itself, and a reset builder prints as an empty string.
        assertSame(Uri.class, u._toobject());
        androidneturibuilder b = new androidneturibuilder();
        b._initialize(ba, null);
        b._path("/p");
        b._initialize(ba, null);
        assertEquals("", b._tostring());
    }

    @Test
    public void buildUponBeforeParseFails() throws Exception {
        androidneturi u = new androidneturi();
        u._initialize(ba, null);
        // _buildupon needs a parsed URI; on a fresh wrapper it throws.
        assertThrows(RuntimeException.class, u::_buildupon);
    }
}
