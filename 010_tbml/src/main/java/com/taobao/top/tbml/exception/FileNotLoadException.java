/*
 * An unchecked exception whose message is defaultMessage followed by the file name in brackets,
 * for example [a.css].
 */
package com.taobao.top.tbml.exception;

/**
 * 文件没有加载异常<br>
 * 
 */
public class FileNotLoadException extends RuntimeException {

	public static java.lang.String defaultMessage = "文件没有加载，功能不可用";

	public FileNotLoadException(String fileName) {
		super(defaultMessage+"["+fileName+"]");
		
	}
}
