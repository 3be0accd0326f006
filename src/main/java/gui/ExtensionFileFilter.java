package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * File chooser filter that shows folders and the files with one of the given extensions, in any
 * case.
 */
public class ExtensionFileFilter extends FileFilter {

    private final FileNameExtensionFilter filter;

    public ExtensionFileFilter(String description, String[] extensions) {
        filter = new FileNameExtensionFilter(description, extensions);
    }

    @Override
    public boolean accept(File file) {
        return filter.accept(file);
    }

    @Override
    public String getDescription() {
        return filter.getDescription();
    }

}
