// Stand-in for an outside library's date helper module (stubs/): the app names it only as a field type.
package b4a.example;

public class dateutils {
}
