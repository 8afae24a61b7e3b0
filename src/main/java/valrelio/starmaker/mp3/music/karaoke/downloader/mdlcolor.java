/*
 * Declares a public class with an empty body: no fields, methods or state.
 */
package valrelio.starmaker.mp3.music.karaoke.downloader;

public class mdlcolor {
}
