/*
 * Sorts files for a listing, with directories before regular files and then by name ignoring case.
 */
package com.bz.yilianlife.filepicker.util;

import java.io.File;
import java.util.Comparator;

/**
 * 比较文件排序
 */
public class FileComparator implements Comparator<File> {
    @Override
    public int compare(File o1, File o2) {
        if (o1 == o2) {
            return 0;
        }
        if (o1.isDirectory() && o2.isFile()) {
            return -1;
        }
        if (o1.isFile() && o2.isDirectory()) {
            return 1;
        }
        // Reached when both entries are of the same kind, so "b.txt" against "A.txt" is positive
        // and A.txt comes first.
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
