/*
 * An unchecked exception whose message is whatever the public static defaultMessage holds at
 * construction.
 */
package com.taobao.top.tbml.exception;

/**
 * 文件加载器没有设置本异常<br>
 * 
 */
public class FileLoaderNotSetException extends RuntimeException {

	public static java.lang.String defaultMessage = "文件加载器没有设置，功能不可用";

	public FileLoaderNotSetException(){
		super(defaultMessage);

	}

}
