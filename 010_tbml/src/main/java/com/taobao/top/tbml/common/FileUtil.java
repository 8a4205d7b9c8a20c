/*
 * Static helpers that read or write a whole file, trim one trailing separator, or pull a name or
 * short extension out of a path. Read and write failures are printed and reported as null or false
 * rather than thrown.
 */
package com.taobao.top.tbml.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static byte[] getFileContent(String filename) {
        return getFileContent(new File(filename));
    }

    /**
     * Sizes the buffer from file.length(), cast to int, and fills it with one read call. A missing
     * or unreadable file gives null.
     */
    public static byte[] getFileContent(File file) {
        try {
            int fileSize = (int)file.length();
            byte[] contents = new byte[fileSize];
            FileInputStream fs = new FileInputStream(file);
            try {
                fs.read(contents);
            } finally {
                fs.close();
            }
            return contents;
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        
        return null;
    }
    
    public static boolean writeToFile(String filename, byte[] contents) {
        // A null contents array throws here, outside the catch blocks of the four-argument form.
        return writeToFile(filename, contents, 0, contents.length);
    }
    
    /**
     * Creates or truncates the named file. Any exception, including an offset or length outside
     * the array, gives false after its stack trace is printed.
     */
    public static boolean writeToFile(String filename, byte[] contents, int offset, int writeBytes) {
        try {
            FileOutputStream fs = new FileOutputStream(filename);
            try {
                fs.write(contents, offset, writeBytes);
            } finally {
                fs.close();
            }
            return true;
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return false;
    }
    
    /**
     * Removes at most one trailing platform separator: on Unix 'a/b//' becomes 'a/b/', and ''
     * comes back unchanged.
     */
    public static String chopFilePath(String filePath) {
        int nLen = filePath.length(); 
        if (nLen == 0) {
            return filePath;
        }
        
        char lastChar = filePath.charAt(nLen - 1);
        if (lastChar == File.separatorChar) {
            return filePath.substring(0, nLen - 1);
        }
        
        return filePath;
    }
    
    public static String extractFilename(String filename) {
        int nLen = filename.length();
        if (nLen == 0) {
            return filename;
        }
        
        // Both slash kinds count here on every platform, so 'dir\' gives ''. Other names defer to
        // File.getName, which splits on the platform separator.
        char lastChar = filename.charAt(nLen - 1);
        if (lastChar == '/' || lastChar == '\\') {
            return "";
        }
        
        File file = new File(filename);
        return file.getName();
    }
    
    /**
     * Returns the extension with its dot, but only up to six characters in all: 'x.html' gives
     * '.html', 'x.backup1' gives '', and a name with no dot gives ''.
     */
    public static String extractFileExt(String filename) {
        int nLastPos = filename.lastIndexOf('.');
        if (nLastPos < 0) {
            return "";
        }
        
        String szResult = filename.substring(nLastPos);
        if (szResult.length() > 6) {
            return "";
        }
        
        return szResult;
    }
    
    /**
     * Same without the dot: 'x.html' gives 'html'. A name ending in '.', or with more than six
     * characters after the last dot, gives ''.
     */
    public static String extractFileExtOnly(String filename) {
        int nLastPos = filename.lastIndexOf('.');
        if (nLastPos < 0 || nLastPos == (filename.length() - 1)) {
            return "";
        }
        
        String szResult = filename.substring(nLastPos + 1);
        if (szResult.length() > 6) {
            return "";
        }
        
        return szResult;
    }
}
