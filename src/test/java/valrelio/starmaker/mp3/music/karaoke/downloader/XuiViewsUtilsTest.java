/*
 * Tests the xuiviewsutils helpers against main's BA at density 2: a label with text, alpha and
 * haptic feedback, bitmaps put into image views, a default b4ximageview, and the bottom filler
 * added to a customlistview. Each test starts main first so that processBA and its context exist.
 */
package valrelio.starmaker.mp3.music.karaoke.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.HapticFeedbackConstants;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example3.customlistview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At density 2, so that dip values show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class XuiViewsUtilsTest {
    private BA ba;

    @Before
    public void startMain() {
        Robolectric.setupActivity(main.class);
        ba = main.processBA;
    }

    @Test
    public void labelViewShowsTextAlphaAndHapticFeedback() throws Exception {
        B4XViewWrapper v = xuiviewsutils._createlabelview(ba);
        // A number is shown as its text, so 42 becomes "42".
        xuiviewsutils._setviewtext(ba, v, 42);
        xuiviewsutils._setviewalpha(ba, v, 0.5f);
        xuiviewsutils._performhapticfeedback(ba, v);
        TextView label = (TextView) v.getObject();
        assertEquals("42", label.getText().toString());
        assertEquals(0.5f, label.getAlpha(), 0);
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(label).lastHapticFeedbackPerformed());
    }

    @Test
    public void bitmapIsStretchedIntoAnImageViewAndRefusedByOtherViews() throws Exception {
        ImageView image = new ImageView(ba.context);
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // ConvertToWrapper wraps the plain ImageView as the B4XViewWrapper the helper takes.
        xuiviewsutils._setviewbitmap(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), image), b);
        assertSame(b.getObject(), ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
        // A label is not an ImageView, so the helper's cast fails.
        assertThrows(ClassCastException.class, () -> xuiviewsutils._setviewbitmap(ba, xuiviewsutils._createlabelview(ba), b));
    }

    @Test
    public void imageViewIsBuiltOnA100DipPanel() throws Exception {
        b4ximageview iv = xuiviewsutils._createimageview(ba);
        // 100 dip at density 2 is 200 px on each side.
        assertEquals(200, iv._mbase.getWidth());
        assertEquals(200, iv._mbase.getHeight());
        assertEquals("FIT", iv._resizemode);
        assertEquals(0xffaaaaaa, iv._mbackgroundcolor);
        assertFalse(iv._round);
    }

    /** A 300 x 400 px list with items of the given heights, after _addbottomfiller in red. */
    private customlistview list(int... heights) throws Exception {
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        // The 400 px base height is the visible height the filler is measured against.
        base.SetLayout(0, 0, 300, 400);
        customlistview clv = new customlistview();
        clv._initialize(ba, null, "");
        // The designer path takes a base panel, a label wrapper and a props map, here empty.
        clv._designercreateview(base.getObject(), new LabelWrapper(), Common.createMap(new Object[0]));
        for (int h : heights) {
            B4XViewWrapper item = xuiviewsutils.xuiHelper.CreatePanel(ba, "");
            // Each item is 300 px wide and h px high, placed with no animation.
            item.SetLayoutAnimated(0, 0, 0, 300, h);
            clv._add(item, "");
        }
        xuiviewsutils._addbottomfiller(ba, clv, Color.RED);
        return clv;
    }

    @Test
    public void bottomFillerFillsOnlyAGapBelowTheLastItem() throws Exception {
        customlistview clv = list(100);
        // The filler is added as a second item after the one real item.
        assertEquals(2, clv._getsize());
        B4XViewWrapper filler = clv._getrawlistitem(1).Panel;
        assertEquals(300, filler.getWidth());
        // The filler spans the list's width and takes what is left of 400 px after the 100 px item
        // and the dividers.
        assertEquals(400 - 100 - 6, filler.getHeight());
        assertEquals(Color.RED, ((ColorDrawable) filler.getObject().getBackground()).getColor());
        // item, divider (2 dip), filler, divider, less one divider
        assertEquals(100 + 4 + 294, clv._sv.getScrollViewContentHeight());
        // An empty list, and a list already filled to 400 px, get no filler.
        assertEquals(0, list()._getsize());
        assertEquals(1, list(400)._getsize());
    }
}
