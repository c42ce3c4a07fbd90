/*
 * Deletes one file by path; gives false when it is missing or cannot be removed.
 */
package com.ixvivio.hdvideo.convrt.util;

import java.io.File;

public class CommonMethods {

    /**
     * Deletes the file at path; true when it was deleted.
     */
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
