package com.taobao.top.tbml.common;

public class StringUtil {
    /**
     * Escapes characters that matter inside a double-quoted attribute value. '&' and single quotes
     * pass through unchanged.
     */
    public static String escapeHTMLValue(String value, boolean isFilterEncodeXSS) {
        if (isFilterEncodeXSS) {
            value = stripEncodedHtml(value);
        }
        char[] chs = value.toCharArray();
        StringBuilder sbResult = new StringBuilder(chs.length);
        
        for (int i = 0; i < chs.length; ++i) {
            // With the flag set, percent codes %3C, %3E and %22 are dropped before escaping, so
            // "a%3Cb" becomes "ab". Runs such as "%3C%22%3E" are skipped in successive passes.
            if (isFilterEncodeXSS) {
                int j = 0;
                int newval;
                while (i < chs.length && chs[i] == '%') {
                    j++;
                    newval = filterEncodeHtml(chs, i);
                    // Stops when nothing was skipped at i. j counts passes, and the loop stops
                    // once j reaches the array length.
                    if (newval == i || j >= chs.length) {
                        break;
                    }
                    i = newval;
                }
                // The skipped codes ran to the end of the input, so nothing is left to escape.
                if (i >= chs.length) {
                    break;
                }   
            }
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
     * Skips at most one %3C/%3E code (C or E in either case) and then one %22 code starting at i.
     * Returns i unchanged when neither matches.
     */
    private static int filterEncodeHtml(char[] chs, int i) {
        if (i + 2 < chs.length && chs[i] == '%' && chs[i + 1] == '3' && (chs[i + 2] == 'C' || chs[i + 2] == 'E' || chs[i + 2] == 'c' || chs[i + 2] == 'e')) {
            i+=3;
        }   
        if (i + 2 < chs.length && chs[i] == '%' && chs[i + 1] == '2' && chs[i + 2] == '2') {
            i+=3;   
        }
        return i;
    }

    /**
     * Drops %3C, %3E (C or E in either case) and %22 codes, including codes that only appear once
     * inner codes are dropped.
     */
    private static String stripEncodedHtml(String value) {
        StringBuilder sb = new StringBuilder(value.length());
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
     * Only angle brackets are escaped; '&' and quotes pass through.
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
     * Escapes all five predefined XML entities, so the result fits both element text and quoted
     * attribute values.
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
     * Replaces NUL characters with spaces in the given array itself; nothing is returned.
     */
    public static void replceAscllZeroWithSpace(char[] charArray) {
        for (int i = 0; i < charArray.length; ++i) {
            if (charArray[i] == 0) {
                charArray[i] = ' ';
            }
        }
    }
}
