// Stand-in for FilePicker (droidninja.filepicker.FilePickerConst): request codes and result keys.
package droidninja.filepicker;

public class FilePickerConst {

    public static final int REQUEST_CODE_DOC = 234;
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";

    private FilePickerConst() {
    }
}
