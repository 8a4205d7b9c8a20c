/*
 * Escapes strings as HTML attribute values, HTML text or XML values by replacing characters with
 * entity references. It also replaces NUL chars in place. escapeHTMLValue can first strip
 * percent-encoded angle brackets and double quotes through stripEncodedHtml, then escapes what
 * remains.
 */
package com.taobao.top.tbml.common;

public class StringUtil {
    public static String escapeHTMLValue(String value, boolean isFilterEncodeXSS) {
        // With the flag set, percent codes %3C, %3E and %22 are dropped before escaping, so
        // "a%3Cb" becomes "ab".
        if (isFilterEncodeXSS) {
            value = stripEncodedHtml(value);
        }
        // '&' and single quotes pass through unchanged. For example, the input a"<b gives
        // a&quot;&lt;b, and a CR LF pair becomes &#13;&#10;.
        char[] chs = value.toCharArray();
        StringBuilder sbResult = new StringBuilder(chs.length);
        
        for (int i = 0; i < chs.length; ++i) {
            switch (chs[i]) {
            case '>':
                sbResult.append("&gt;");
                break;
            case '<':
                sbResult.append("&lt;");
                break;
            case '\\':
                sbResult.append("&#92;");
                break;   
            case '\"':
                sbResult.append("&quot;");
                break;    
            case '\r':
                sbResult.append("&#13;");
                break;
            case '\n':
                sbResult.append("&#10;");
                break;    
            default:
                sbResult.append(chs[i]);
            }
        }
        
        return sbResult.toString();
    }

    /**
     * Drops %3C, %3E (C or E in either case) and %22 codes, including codes that only appear once
     * inner codes are dropped.
     */
    private static String stripEncodedHtml(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        // Only the last three buffered chars are checked after each append, so a code formed once
        // an inner one is cut is caught too. For '%%3C3C', '%%3C' drops to '%', then '%3C' forms
        // and drops, leaving ''.
        for (int k = 0; k < value.length(); ++k) {
            sb.append(value.charAt(k));
            int n = sb.length();
            if (n >= 3 && sb.charAt(n - 3) == '%'
                    && ((sb.charAt(n - 2) == '3' && "CEce".indexOf(sb.charAt(n - 1)) >= 0)
                        || (sb.charAt(n - 2) == '2' && sb.charAt(n - 1) == '2'))) {
                sb.setLength(n - 3);
            }
        }
        return sb.toString();
    }
    
    /**
     * Only < and > are replaced; quotes, backslashes and '&' stay as they are.
     */
    public static String escapeHTMLText(String value) {
        char[] chs = value.toCharArray();
        StringBuilder sbResult = new StringBuilder(chs.length);
        
        for (char c : chs) {
            switch (c) {
            case '>':
                sbResult.append("&gt;");
                break;
            case '<':
                sbResult.append("&lt;");
                break;
            default:
                sbResult.append(c);
            }
        }
        
        return sbResult.toString();
    }
    
    /**
     * '&' is escaped too, so an existing entity is escaped again: '&lt;' becomes '&amp;lt;'.
     */
    public static String escapeXMLValue(String value) {
        char[] chs = value.toCharArray();
        StringBuilder sbResult = new StringBuilder(chs.length);
        
        for (char c : chs) {
            switch (c) {
            case '>':
                sbResult.append("&gt;");
                break;
            case '<':
                sbResult.append("&lt;");
                break;
            case '&':
                sbResult.append("&amp;");
                break;
            case '\'':
                sbResult.append("&apos;");
                break;
            case '\"':
                sbResult.append("&quot;");
                break;
            default:
                sbResult.append(c);
            }
        }
        
        return sbResult.toString();
    }

    /**
     * Changes the given array in place; only chars equal to 0 are touched, each becoming a space.
     */
    public static void replceAscllZeroWithSpace(char[] charArray) {
        for (int i = 0; i < charArray.length; ++i) {
            if (charArray[i] == 0) {
                charArray[i] = ' ';
            }
        }
    }
}
