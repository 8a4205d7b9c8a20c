/*
 * Builds, resolves and percent-encodes HTTP URL strings using plain string scanning rather than a
 * URL parser. resolveUrl, getUrlBase and composeUrlParams work on the host and path layout,
 * treating the first '/' found from index 8 onward as the end of the host. getParamValueEncodedUrl
 * encodes query values, and myURLEncode keeps escapes that are already present. encodeUrl and
 * encodeUri encode only the path, and encodeUri1 checks characters against the sorted
 * uriUnresevedChars table, which the static block fills once when the class loads.
 */
package com.taobao.top.tbml.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

public class HttpUtil
{
    /**
     * Holds 26 + 26 + 10 + 16 = 78 characters that encodeUri1 copies unencoded; it must stay
     * sorted because it is searched with Arrays.binarySearch.
     */
    public static final char[]uriUnresevedChars;
    static
    {
        String szUnreseved = ",;$&+=_-!.'()*/%";
        // The size is the exact sum of the four ranges, so each of the loops below fills the array
        // with no gap and no overflow.
        uriUnresevedChars = new char[('z'-'a'+1) + ('Z'-'A'+1) + ('9'-'0'+1) + szUnreseved.length()];
        int i = 0;
        char c;
        for (c = 'a'; c <= 'z'; c++)
        {
            uriUnresevedChars[i++] = c;
        }
        for (c = 'A'; c <= 'Z'; c++)
        {
            uriUnresevedChars[i++] = c;
        }
        for (c = '0'; c <= '9'; c++)
        {
            uriUnresevedChars[i++] = c;
        }
        for (int k = 0; k < szUnreseved.length(); k++)
        {
            uriUnresevedChars[i++] = szUnreseved.charAt(k);
        }
        // Sorting is needed because binarySearch gives undefined results on unsorted input, and
        // the punctuation characters were appended out of order.
        Arrays.sort(uriUnresevedChars);
    }
    /**
     * 输入旧的URL和新的相对或绝对URL，得到新的绝对URL
     * @param szOldUrl
     * @param szNewUrl 可以是相对路径，也可以是绝对路径
     * @return
     * @throws Exception 
     */
    public static String resolveUrl(String szOldUrl, String szNewUrl) throws Exception
    {
        if (szOldUrl == null || szNewUrl == null)
        {
            return null;
        }
        if (szNewUrl.length() == 0)
        {
            return szOldUrl;
        }
        // Backslashes are turned into slashes so that Windows-style paths resolve like web paths.
        if (szNewUrl.indexOf('\\') >= 0)
        {
            szNewUrl = szNewUrl.replace('\\', '/');
        }
        String httpTag = "http://";
        if (szNewUrl.length() >= httpTag.length()
                && szNewUrl.substring(0, httpTag.length()).equalsIgnoreCase(httpTag))
        {
            // 如果包含http://带站点
            return szNewUrl;
        }
        String httpsTag = "https://";
        if (szNewUrl.length() >= httpsTag.length()
                && szNewUrl.substring(0, httpsTag.length()).equalsIgnoreCase(httpsTag))
        {
            // 如果包含https://带站点
            return szNewUrl;
        }
        int nDomainEndPos = szOldUrl.indexOf('/', "https://".length());
        if (szNewUrl.charAt(0) == '/')
        {
            if (nDomainEndPos < 0)
            {
                return szOldUrl + szNewUrl;
            }
            return szOldUrl.substring(0, nDomainEndPos) + szNewUrl;
        }
        else
        {
            if (nDomainEndPos < 0)
            {
                return szOldUrl + "/" + szNewUrl;
            }
            return szOldUrl.substring(0, szOldUrl.lastIndexOf('/') + 1) + szNewUrl;
        }
    }
    /**
     * 获取url的base路径，也就是到根为止，不包含路径
     * @param szUrl
     * @return
     */
    public static String getUrlBase(String szUrl)
    {
        int nStartPos;
        String httpTag = "http://";
        String httpsTag = "https://";
        if (szUrl.indexOf(httpTag) == 0)
        {
            nStartPos = httpTag.length();
        }
        else if (szUrl.indexOf(httpsTag) == 0)
        {
            nStartPos = httpsTag.length();
        }
        else
        {
            return "";
        }
        int nEndPos = szUrl.indexOf('/', nStartPos);
        if (nEndPos < 0)
        {
            return szUrl;
        }
        return szUrl.substring(0, nEndPos);
    }
    /**
     * 组合URL和已编码的参数
     * @param szUrl
     * @param szParams
     * @return
     */
    public static String composeUrlParams(String szUrl, String szParams)
    {
        if (szParams.length() == 0)
        {
            return szUrl;
        }
        // An existing '?' after index 0 means a query is already present, so the new parameters
        // are joined with '&' instead.
        if (szUrl.indexOf('?') > 0)
        {
            return szUrl + "&" + szParams;
        }
        return szUrl + "?" + szParams;
    }
    /**
     * 对URL的参数内容进行编码
     * @param szUrl
     * @return
     */
    public static String getParamValueEncodedUrl(String szUrl, String charset)
    {
        int nQuestionPos = szUrl.indexOf("?");
        if (nQuestionPos < 0)
        {
            return szUrl;
        }
        String szParams = szUrl.substring(nQuestionPos + 1);
        if (szParams.length() == 0)
        {
            return szUrl;
        }
        StringBuffer sbResult = new StringBuffer(szUrl.length());
        sbResult.append(szUrl.substring(0, nQuestionPos + 1));
        // split drops trailing empty strings, so a trailing '&' in the query is not reproduced.
        String[] NameValueArray = szParams.split("&");
        int count = 0;
        String szParamName;
        String szParamValue;
        for (int i = 0; i < NameValueArray.length; i++)
        {
            // The limit of 2 splits only at the first '=', so "k=a=b" keeps "a=b" as the value;
            // parameter names are never encoded.
            String[] szNameValues = NameValueArray[i].split("=", 2);
            szParamName = szNameValues[0];
            if (count > 0)
            {
                sbResult.append("&");
            }
            if (szNameValues.length == 2)
            {
                szParamValue = szNameValues[1];
                try
                {
                    // Values with no '%' go through URLEncoder, which turns a space into '+', e.g.
                    // "1 2" becomes "1+2"; values that contain '%' go through myURLEncode so that
                    // existing %XX escapes are not encoded twice.
                    if (szParamValue.indexOf('%') < 0)
                    {
                        // java分开编码只有%的情况不能正常处理，只能用“只对%以外的字符进行编码”的自己写的函数
                        szParamValue = URLEncoder.encode(szParamValue, charset);
                    }
                    else
                    {
                        szParamValue = myURLEncode(szParamValue, charset);
                    }
                    sbResult.append(szParamName);
                    sbResult.append("=");
                    sbResult.append(szParamValue);
                }
                catch (UnsupportedEncodingException ex)
                {
                    ex.printStackTrace();
                }
            }
            else
            {
                // A pair without '=' is still written as "name=", so a bare flag gains an empty
                // value.
                sbResult.append(szParamName);
                sbResult.append("=");
            }
            count++;
        }
        return sbResult.toString();
    }

    /**
     * 对URL的非参数内容进行编码
     * @param szUrl
     * @return
     */
    public static String encodeUrl(String szUrl, String charset)
    {
    	int nPos = szUrl.indexOf('?');
    	if (nPos >= 0)
    	{
    		String szUrlOnly = szUrl.substring(0, nPos);
    		// The query keeps its leading '?' and is appended unchanged; only the part before it
    		// is encoded.
    		String szUrlParams = szUrl.substring(nPos);
    		return encodeUri(szUrlOnly, charset) + szUrlParams;
    	}
    	else
    	{
    		return encodeUri(szUrl, charset);
    	}
    }
    /**
     * 对URL的非参数内容进行编码
     * @param szUrl
     * @return
     */
    public static String encodeUri(String szUrl, String charset)
    {
        // Only spaces are encoded here, so a URL without spaces is returned untouched.
        if (szUrl.indexOf(' ') < 0)
        {
            // 没有空格的情况下不用encode
            return szUrl;
        }
        String httpsTag = "https://";
        if (szUrl.length() <= httpsTag.length())
        {
            return szUrl;
        }
        int nDomainEndPos = szUrl.indexOf('/', "https://".length());
        // Without a slash after the host, or with the slash as the last character, there is no
        // path to encode.
        if (nDomainEndPos < 0 || nDomainEndPos == szUrl.length() - 1)
        {
            return szUrl;
        }
        StringBuffer sbEncodedUrl = new StringBuffer(szUrl.length());
        char[] chs = szUrl.toCharArray();
        // Everything up to and including the first path slash is copied as is, so spaces in the
        // host are left alone.
        sbEncodedUrl.append(chs, 0, nDomainEndPos + 1);
        for (int i = nDomainEndPos + 1; i < szUrl.length(); i++)
        {
            char ch = chs[i];
            if (ch == ' ')
            {
                sbEncodedUrl.append("%20");
            }
            else
            {
                sbEncodedUrl.append(ch);
            }
        }
        return sbEncodedUrl.toString();
    }
	/**
	 * Uses the same host and path guards as encodeUri, but encodes every path character outside
	 * uriUnresevedChars: a space becomes "%20", and any other character becomes the output of
	 * URLEncoder for that single character in the given charset.
	 */
	public static String encodeUri1(String szUrl, String charset)
	{
	    String httpsTag = "https://";
	    if (szUrl.length() <= httpsTag.length())
	    {
	        return szUrl;
	    }
	    int nDomainEndPos = szUrl.indexOf('/', "https://".length());
	    if (nDomainEndPos < 0 || nDomainEndPos == szUrl.length() - 1)
	    {
	        return szUrl;
	    }
	    StringBuffer sbEncodedUrl = new StringBuffer(szUrl.length());
	    char[] chs = szUrl.toCharArray();
	    sbEncodedUrl.append(chs, 0, nDomainEndPos + 1);
	    for (int i = nDomainEndPos + 1; i < szUrl.length(); i++)
	    {
	        char ch = chs[i];
	        if (Arrays.binarySearch(uriUnresevedChars, ch) >= 0)
	        {
	            sbEncodedUrl.append(ch);
	        }
	        else if (ch == ' ')
	        {
	            sbEncodedUrl.append("%20");
	        }
	        else
	        {
	            try
	            {
	                sbEncodedUrl.append(URLEncoder.encode(String.valueOf(ch), charset));
	            }
	            catch (UnsupportedEncodingException ex)
	            {
	                // If the charset is unknown, the character is kept raw so that the output
	                // stays the same length as the input path.
	                sbEncodedUrl.append(ch);
	                ex.printStackTrace();
	            }
	        }
	    }
	    return sbEncodedUrl.toString();
	}
    // 自己写的URLEncoder.encode，已有的%XX编码保持不变
    public static String myURLEncode(String szValue, String charset) throws UnsupportedEncodingException
    {
        byte[] bs = szValue.getBytes(charset);
        byte[] chs1 = new byte[1];
        byte[] chs3 = new byte[3];
        StringBuffer sbEncoded = new StringBuffer(szValue.length());
        for (int i = 0; i < bs.length;)
        {
            byte b = bs[i];
            if ((b >= '0' && b <= '9')
             || (b >= 'A' && b <= 'Z')
             || (b >= 'a' && b <= 'z')
             || b == '.' || b == '_')
            {
                chs1[0] = b;
                sbEncoded.append(new String(chs1, charset));
                i++;
            }
            else if (b == '%' && i < bs.length - 2 && isHexByte(bs[i+1]) && isHexByte(bs[i+2]))
            {
                chs3[0] = b;
                chs3[1] = bs[i+1];
                chs3[2] = bs[i+2];
                sbEncoded.append(new String(chs3, charset));
                i += 3;
            }
            else
            {
                sbEncoded.append("%");
                sbEncoded.append(getHex2(b));
                i++;
            }
        }
        return sbEncoded.toString();
    }

    /**
     * Formats a byte as two uppercase hex digits; negative bytes are first mapped into 0..255, so
     * -17 becomes 239, which gives "EF", and 10 gives "A", padded to "0A".
     */
    public static String getHex2(byte b)
    {
        int ub;
        if (b < 0)
        {
            ub = 256 + b;
        }
        else
        {
            ub = b;
        }
        String szHex = Integer.toString(ub, 16).toUpperCase();
        if (szHex.length() < 2)
        {
            return "0" + szHex;
        }
        else
        {
            return szHex;
        }
    }

    /**
     * Accepts only the ASCII codes of '0'-'9', 'A'-'F' and 'a'-'f'.
     */
    public static boolean isHexByte(byte b)
    {
        if ((b >= 0x30 && b <= 0x39)
         || (b >= 0x41 && b <= 0x46)
         || (b >= 0x61 && b <= 0x66))
        {
            return true;
        }
        return false;
    }
}
