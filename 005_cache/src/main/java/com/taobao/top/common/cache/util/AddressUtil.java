/*
 * Static helpers that resolve a host or the local machine to raw address bytes, compare two
 * addresses by their first two octets, and print bytes as dotted decimal.
 */
package com.taobao.top.common.cache.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class AddressUtil 
{
    public static byte[] getIp(String hostname) throws UnknownHostException {
        InetAddress host = InetAddress.getByName(hostname);
        byte[] ip = host.getAddress();
        return ip;
    }

    public static byte[] getLocalIp() throws UnknownHostException {
        InetAddress host = InetAddress.getLocalHost();
        byte[] ip = host.getAddress();
        return ip;
    }

    public static String getStringLocalIp() throws UnknownHostException {
        return toStringIp(getLocalIp());
    }
    
    /**
     * True only when both arrays are 4 bytes and their first two bytes match, so 16-byte IPv6
     * addresses never match.
     */
    public static boolean isSameClassB(byte[]src, byte[] target) {
        if (src.length == 4
                && target.length == 4
                && src[0] == target[0]
                && src[1] == target[1]) {
            return true;
        }
        return false;
    }

    public static String toStringIp(byte[] bytes){
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            // Masking maps the signed byte to 0..255, so {-64,-88,1,5} prints as 192.168.1.5.
            sb.append(bytes[i] & 0xFF);
        }
        return sb.toString();
    }

}
