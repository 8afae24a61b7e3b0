/*
 * Scales every view in the map by a rate of 0.3, then centres imageview1 horizontally in the given
 * width, using its width after scaling.
 */
package valrelio.starmaker.mp3.music.karaoke.downloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_nothingxml
{
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
    {
         LayoutBuilder.setScaleRate(0.3);
         LayoutBuilder.scaleAll(views);

		//X(imageview1) = 0.5 * width - Width(imageview1) / 2
		views.get("imageview1").vw.setLeft((int)((0.5d * (double)(width) - (views.get("imageview1").vw.getWidth() / 2))));
    }
}
