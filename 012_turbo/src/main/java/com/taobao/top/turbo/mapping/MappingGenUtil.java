/*
 * Static helpers for mapping generation: type codes and indent depths shared with the generator,
 * conversion from underscore or dotted names to camel case, bounded tab strings, and lookups of
 * the request type and HSF method name.
 */
package com.taobao.top.turbo.mapping;

import com.taobao.top.autoapi.domain.ApiTransportHsfDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.enums.RequestParamType;

public class MappingGenUtil {

    /**
     * Codes compared with the type of response parameters and struct properties in
     * getMethodResponseMember.
     */
    public static final int TYPE_BASIC = 0;
    public static final int TYPE_BASIC_ARRAY = 1;
    public static final int TYPE_COMPLEX = 2;
    public static final int TYPE_COMPLEX_ARRAY = 3;

    /**
     * The first value is an absolute depth for top-level response members; the other two are
     * offsets added to a parent's depth for object and list children.
     */
    public static final int RESPONSE_MEMBER_START = 5;
    public static final int OBJECT_MEMBER_START = 3;
    public static final int LIST_MEMBER_START = 5;

    /**
     * Each '.' or '_' is dropped and the next char is upper-cased if it is a-z, by an ASCII shift
     * of 32. Examples: "a.b_c" gives "aBC", "a__b" gives "a_b" because the second separator is
     * copied unchanged, and "abc_" gives "abc". Null or blank input gives "".
     */
    public static String underLine2Hhump(String str) {
        if (str == null || "".equals(str.trim()))
            return "";

        StringBuffer hs = new StringBuffer();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '.' || c == '_') {
                i++;
                if (i < chars.length) {
                    c = chars[i];
                    if (c >= 'a' && c <= 'z') {
                        hs.append((char) (c - 32));
                    } else {
                        hs.append(c);
                    }
                }
            } else {
                hs.append(c);
            }
        }

        return hs.toString();
    }

    /**
     * A zero or negative count gives "", and a count over 50 throws IllegalArgumentException.
     */
    public static String getTabsStr(int count) {
        StringBuffer sb = new StringBuffer();
        if (count > 50) {
            throw new IllegalArgumentException("循环过大;不能生成Mapping文件。");
        }
        while (count-- > 0) {
            sb.append("\t");
        }
        return sb.toString();
    }

    /**
     * Returns null for null input or an unknown type code. "[]" is added only when maxListSize is
     * positive, e.g. maxListSize 20 gives the mapping name plus "[]".
     */
    public static String getRequestType(RequestParamDO requestParamDO) {
        if (requestParamDO == null)
            return null;
        String arrayTag = "[]";
        if (requestParamDO.getMaxListSize() == null || requestParamDO.getMaxListSize() <= 0) {
            arrayTag = "";
        }

        RequestParamType requestParamType = RequestParamType.getEnumByDbCode(requestParamDO.getType());
        if (requestParamType == null) {
            return null;
        }
        return requestParamType.getMappingName() + arrayTag;

    }

	public static String getMethodName(ApiTransportHsfDO apiTransportHsfDO) {
		return apiTransportHsfDO == null ? "" : apiTransportHsfDO.getServiceMethod();
	}
}
