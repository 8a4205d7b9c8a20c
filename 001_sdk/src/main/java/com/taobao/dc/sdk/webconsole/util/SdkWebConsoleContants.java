/*
 * Shared string keys for the web console: screen content, root presentation package and token.
 */
package com.taobao.dc.sdk.webconsole.util;

public interface SdkWebConsoleContants {

	public static final String	SCREEN_CONTENT		= "screen_content";
	public static final String	ROOT_PACKAGE_NAME	= "com.taobao.dc.sdk.webconsole.presentation";

	public static final String	TOKEN_KEY			= "token";

}
