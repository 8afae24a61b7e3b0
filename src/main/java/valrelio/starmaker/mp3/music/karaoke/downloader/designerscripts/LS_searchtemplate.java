/*
 * Scales every view in the passed map by a rate of 0.3 through LayoutBuilder; the width, height
 * and scale arguments are not read.
 */
package valrelio.starmaker.mp3.music.karaoke.downloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate
{
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
    {
         LayoutBuilder.setScaleRate(0.3);
         LayoutBuilder.scaleAll(views);
    }
}
