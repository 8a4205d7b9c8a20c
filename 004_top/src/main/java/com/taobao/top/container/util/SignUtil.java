/*
 * Builds Base64 strings for signing: sign hashes a parameter string with a secret, and
 * convertMapToBase64String flattens a map into key=value pairs and Base64-encodes them. Both turn
 * text into bytes with the given charset, falling back to the platform default when it is null or
 * unsupported.
 */
package com.taobao.top.container.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SignUtil {
    
    private final static transient Log       log     = LogFactory.getLog(SignUtil.class);
    
    /**
     * Signs by taking the MD5 of parameter followed by secret and Base64-encoding the 16-byte
     * digest, which gives 24 characters ending in ==.
     */
    public static String sign(String parameter, String secret, String encode) throws EncryptException{
        byte[] digest=null;
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e2) {
            log.error(e2.getMessage(),e2);
            // Only a missing MD5 provider reaches the caller, wrapped as EncryptException.
            throw new EncryptException(e2);
        }
        if(encode==null){
            digest = md.digest((parameter+secret).getBytes());
            return new String(Base64.encodeBase64(digest));
        }else{
           
            try {
                digest = md.digest((parameter+secret).getBytes(encode));
                return new String(Base64.encodeBase64(digest),encode);
            } catch (UnsupportedEncodingException e) {
                log.error("SignUtil connot user "+encode+" encode byte",e);
                digest = md.digest((parameter+secret).getBytes());
                return new String(Base64.encodeBase64(digest));
            }
            
        }
    }

    public static String convertMapToBase64String (Map<String, String> keyAndValues ,String encode){
        StringBuffer mapBuffer = new StringBuffer();
        // A null or empty map returns an empty string without encoding.
        if(keyAndValues==null||keyAndValues.isEmpty()){
            return "";
        }
        Set<String> KeySet =keyAndValues.keySet();
        Iterator<String> iterator = KeySet.iterator();
        String key = null;
        String value =null;
        // Pairs follow the map's iteration order and are not escaped, so {a=1, b=2} in that order
        // becomes a=1&b=2 (7 bytes, 12 Base64 characters); a null value appears as the text null.
        while(iterator.hasNext()){
            key = iterator.next();
            value = keyAndValues.get(key);
            mapBuffer.append(key+"="+value);
            if(iterator.hasNext()){
                mapBuffer.append("&");
            }
        }
        if(encode==null){
            return new String(Base64.encodeBase64(mapBuffer.toString().getBytes()));
        }
        try {
            return new String(Base64.encodeBase64(mapBuffer.toString().getBytes(encode)),encode);
        } catch (UnsupportedEncodingException e) {
            log.warn("SignUtil connot user "+encode+" encode byte",e);
            return new String(Base64.encodeBase64(mapBuffer.toString().getBytes()));
        }
    }
}
