package com.taobao.top.service;

import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.uic.common.domain.BaseUserDO;

import java.util.Map;

/**
 * 生成协议的管理器
 */
public interface ProtocolManager {

	/**
	 * 生成通过URL传递的参数
	 * 
	 * @param tadget
	 * @param visitor
	 * @param view
	 * @param locale
	 * @param parameterMap
	 * @param codeset
	 */
	public String generateURLProtocol(TinyAppDO tadget, BaseUserDO visitor, String view, Long locale,Map parameterMap,String codeset)
			throws GenerateProtocolException;

	/**
	 * 生成通过客户端传递的参数
	 * 
	 * @param tadget
	 * @param visitor
	 * @param view
	 * @param locale
	 * @param parameterMap
	 * @param codeset
	 */
	public String generateClientProtocol(TinyAppDO tadget, BaseUserDO visitor, String view, Long locale,Map parameterMap,String codeset)
			throws GenerateProtocolException;
	
	/**
	 * 生成direct模式跳转协议
	 * 
	 * @param callbackUrl 跳转url地址
	 * @param tadget
	 * @param visitor
	 * @param parameterMap
	 * @param codeset
	 */
	public String generateDirectURLProtocol(String callbackUrl, TinyAppDO tadget, BaseUserDO visitor,Map parameterMap,String codeset)
			throws GenerateProtocolException;
	
	/**
	 * Returns the session string for the visitor under tadget's session settings. The visitor must
	 * not be null, because its nick and user id are read.
	 */
	public String generateSession(TinyAppDO tadget, BaseUserDO visitor) throws Exception;
}
