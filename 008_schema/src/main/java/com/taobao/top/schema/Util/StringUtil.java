/*
 * Null-or-empty string test that Rule uses to decide which XML attributes to leave out.
 */
package com.taobao.top.schema.Util;

public class StringUtil {
  /**
   * Only null and zero length count as empty; a string of spaces is not.
   */
  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }
}
