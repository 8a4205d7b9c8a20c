/*
 * Names of the file that lists common scripts and of the push file.
 */
package com.taobao.top.tbml.resourceloader;

public class FileConstants {
  public static final String commonFileName = "tbml-filter-util-files";
  
  public static final String pushFileName = "push.txt";
}
