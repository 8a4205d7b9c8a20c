/*
 * Builds the taobao.tmc.message.produce request, which has two kinds of parameters. toMap collects
 * the text and number values: content, ex_content, the target appkey and group, topic, and the
 * delay and expiry. toFileParamMap collects the up to five TopFileItem media values. No value
 * appears in both maps, and each map leaves out anything still null. getApiCode supplies the fixed
 * call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoTmcMessageProduceRequest extends BaseTopApiRequest
{
	/** 
	 * 消息内容
	 */
	@JSONField(name = "content")
	private String content;
	
	/** 
	 * 扩展的内容(部分topic需要额外补充参数)
	 */
	@JSONField(name = "ex_content")
	private String exContent;
	
	/** 
	 * 发送到topic下指定的appkey。若没指定，则发送到topic的所有appkey。
	 */
	@JSONField(name = "target_appkey")
	private String targetAppkey;
	
	/** 
	 * 发送到topic下的指定应用分组。若没指定，则发送到topic的所有应用。
	 */
	@JSONField(name = "target_group")
	private String targetGroup;
	
	/** 
	 * 消息所属的topic
	 */
	@JSONField(name = "topic")
	private String topic;
	
	/** 
	 * 多媒体消息对象一
	 */
	@JSONField(name = "media_content")
	private TopFileItem mediaContent;
	
	/** 
	 * 多媒体消息对象二
	 */
	@JSONField(name = "media_content2")
	private TopFileItem mediaContent2;
	
	/** 
	 * 多媒体消息对象三
	 */
	@JSONField(name = "media_content3")
	private TopFileItem mediaContent3;
	
	/** 
	 * 多媒体消息对象五
	 */
	@JSONField(name = "media_content5")
	private TopFileItem mediaContent5;
	
	/** 
	 * 多媒体消息对象四
	 */
	@JSONField(name = "media_content4")
	private TopFileItem mediaContent4;
	
	/** 
	 * 延迟发送消息的时间,以当前时间为基准，单位是ms
	 */
	@JSONField(name = "delay_millis")
	private Long delayMillis;
	
	/** 
	 * 消息的过期时间,以当前时间为基准，单位是ms
	 */
	@JSONField(name = "expires_millis")
	private Long expiresMillis;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getExContent() {
		return exContent;
	}

	public void setExContent(String exContent) {
		this.exContent = exContent;
	}

	public String getTargetAppkey() {
		return targetAppkey;
	}

	public void setTargetAppkey(String targetAppkey) {
		this.targetAppkey = targetAppkey;
	}

	public String getTargetGroup() {
		return targetGroup;
	}

	public void setTargetGroup(String targetGroup) {
		this.targetGroup = targetGroup;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	/**
	 * The media values are stored as TopFileItem, so they are handled only by toFileParamMap and
	 * never by toMap.
	 */
	public TopFileItem getMediaContent() {
		return mediaContent;
	}

	public void setMediaContent(TopFileItem mediaContent) {
		this.mediaContent = mediaContent;
	}

	public TopFileItem getMediaContent2() {
		return mediaContent2;
	}

	public void setMediaContent2(TopFileItem mediaContent2) {
		this.mediaContent2 = mediaContent2;
	}

	public TopFileItem getMediaContent3() {
		return mediaContent3;
	}

	public void setMediaContent3(TopFileItem mediaContent3) {
		this.mediaContent3 = mediaContent3;
	}

	/**
	 * The fifth media value is declared and mapped before the fourth, but each one has its own
	 * key, so the order makes no difference to the result.
	 */
	public TopFileItem getMediaContent5() {
		return mediaContent5;
	}

	public void setMediaContent5(TopFileItem mediaContent5) {
		this.mediaContent5 = mediaContent5;
	}

	public TopFileItem getMediaContent4() {
		return mediaContent4;
	}

	public void setMediaContent4(TopFileItem mediaContent4) {
		this.mediaContent4 = mediaContent4;
	}

	public Long getDelayMillis() {
		return delayMillis;
	}

	/**
	 * Delay is a boxed Long, so null omits delay_millis from the map, while 0 is still sent as a
	 * value.
	 */
	public void setDelayMillis(Long delayMillis) {
		this.delayMillis = delayMillis;
	}

	public Long getExpiresMillis() {
		return expiresMillis;
	}

	public void setExpiresMillis(Long expiresMillis) {
		this.expiresMillis = expiresMillis;
	}

	@Override
	public Map<String, Object> toMap() {
		// Only the seven text and number values are considered here; the media values are left to
		// toFileParamMap.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Each value is tested alone. For example, setting just content and topic gives a map
		// holding exactly those two keys.
		if(content != null)
		{
			paramMap.put("content", TopSdkUtil.convertBasicType(content));
		}
		if(exContent != null)
		{
			paramMap.put("ex_content", TopSdkUtil.convertBasicType(exContent));
		}
		if(targetAppkey != null)
		{
			paramMap.put("target_appkey", TopSdkUtil.convertBasicType(targetAppkey));
		}
		if(targetGroup != null)
		{
			paramMap.put("target_group", TopSdkUtil.convertBasicType(targetGroup));
		}
		if(topic != null)
		{
			paramMap.put("topic", TopSdkUtil.convertBasicType(topic));
		}
		// The two time values go through the same single-value converter as the strings, with no
		// range check, so a negative number is passed on as it is.
		if(delayMillis != null)
		{
			paramMap.put("delay_millis", TopSdkUtil.convertBasicType(delayMillis));
		}
		if(expiresMillis != null)
		{
			paramMap.put("expires_millis", TopSdkUtil.convertBasicType(expiresMillis));
		}
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		// Unlike the other requests, this one can return a non-empty file map. Any subset of the
		// five media values may be present.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		if(mediaContent != null)
		{
			// The TopFileItem is stored directly, with no conversion call, because file values
			// stay as objects rather than basic values.
			fileParamMap.put("media_content", mediaContent);
		}
		if(mediaContent2 != null)
		{
			fileParamMap.put("media_content2", mediaContent2);
		}
		if(mediaContent3 != null)
		{
			fileParamMap.put("media_content3", mediaContent3);
		}
		// Example: setting only mediaContent3 and mediaContent5 gives a map with the keys
		// media_content3 and media_content5.
		if(mediaContent5 != null)
		{
			fileParamMap.put("media_content5", mediaContent5);
		}
		if(mediaContent4 != null)
		{
			fileParamMap.put("media_content4", mediaContent4);
		}
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tmc.message.produce";
	}
}
