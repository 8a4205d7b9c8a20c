/*
 * Checked wrapper exception that SignUtil.sign throws when MD5 is unavailable.
 */
package com.taobao.top.container.util;

public class EncryptException extends Exception {

    private static final long serialVersionUID = 7918721863029334392L;

    public EncryptException(Exception e){
        super(e);
    }
}
