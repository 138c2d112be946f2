// Stand-in for FilePicker (droidninja.filepicker.FilePickerBuilder): collects the settings of a
// document pick and starts FilePickerActivity for result REQUEST_CODE_DOC (234); the paths chosen
// come back in the extra KEY_SELECTED_DOCS ("SELECTED_DOCS").
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class FilePickerBuilder {

    private int maxCount = 9;
    private ArrayList<String> selectedFiles = new ArrayList<>();
    private boolean docSupport = true;
    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles == null ? new ArrayList<String>() : selectedFiles;
        return this;
    }

    public FilePickerBuilder enableDocSupport(boolean enable) {
        this.docSupport = enable;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void pickFile(Activity context) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS, selectedFiles);
        intent.putExtra(FilePickerActivity.EXTRA_DOC_SUPPORT, docSupport);
        intent.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        context.startActivityForResult(intent, FilePickerConst.REQUEST_CODE_DOC);
    }
}
