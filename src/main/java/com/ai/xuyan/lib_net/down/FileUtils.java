/*
 * Reports whether a path names an existing regular file. A null path or a directory gives false.
 */
package com.ai.xuyan.lib_net.down;

import java.io.File;

public class FileUtils {

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).isFile();
    }
}
