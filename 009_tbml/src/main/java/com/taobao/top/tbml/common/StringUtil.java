/*
 * Escapes strings for three output contexts by scanning characters and swapping chosen ones for
 * entity references: HTML attribute values, HTML text and XML values. A further helper replaces
 * NUL characters in place.
 */
package com.taobao.top.tbml.common;

public class StringUtil
{
    /**
     * Covers double quotes, angle brackets, CR, LF and backslash as entities for use inside quoted
     * attribute values; '&' and single quotes pass through unchanged.
     */
    public static String escapeHTMLValue(String value)
    {
        char[] chs = value.toCharArray();
        StringBuilder sbResult = new StringBuilder(chs.length);
        for (char c: chs)
        {
            switch (c)
            {
            case '"':
                sbResult.append("&quot;");
                break;
            case '<':
                sbResult.append("&lt;");
                break;
            case '>':
                sbResult.append("&gt;");
                break;
            case '\r':
                sbResult.append("&#13;");
                break;
            case '\n':
                sbResult.append("&#10;");
                break;
            case '\\':
                sbResult.append("&#92;");
                break;
            default:
                sbResult.append(c);
            }
        }
    	return sbResult.toString();
    }
    /**
     * Only the angle brackets are escaped, which is enough to stop text from opening a tag.
     */
    public static String escapeHTMLText(String value)
    {
        char[] chs = value.toCharArray();
        StringBuilder sbResult = new StringBuilder(chs.length);
        for (char c: chs)
        {
            switch (c)
            {
            case '<':
                sbResult.append("&lt;");
                break;
            case '>':
                sbResult.append("&gt;");
                break;
            default:
                sbResult.append(c);
            }
        }
    	return sbResult.toString();
    }
    /**
     * Escapes all five predefined XML entities, including '&', so text already written as an
     * entity gets escaped again.
     */
    public static String escapeXMLValue(String value)
    {
        char[] chs = value.toCharArray();
        StringBuilder sbResult = new StringBuilder(chs.length);
        for (char c: chs)
        {
            switch (c)
            {
            case '&':
                sbResult.append("&amp;");
                break;
            case '"':
                sbResult.append("&quot;");
                break;
            case '\'':
                sbResult.append("&apos;");
                break;
            case '<':
                sbResult.append("&lt;");
                break;
            case '>':
                sbResult.append("&gt;");
                break;
            default:
                sbResult.append(c);
            }
        }
    	return sbResult.toString();
    }
    
    /**
     * Changes the caller's array in place and returns nothing, turning every '\0' into a space.
     */
    public static void replceAscllZeroWithSpace(char[] charArray)
    {
    	for (int i = 0; i < charArray.length; i++)
    	{
    		if (charArray[i] == '\0')
    		{
    			charArray[i] = ' ';
    		}
    	}
    }
    
}
