/*
 * Holds one message to be published: content, an extension of that content, a target app key, a
 * target group and a topic, each a nullable string. The JSONField names fix the snake_case keys
 * fastjson uses. Serializable lets instances travel through Java serialization.
 */
package com.taobao.top.ability132.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Nothing is checked or defaulted here; any field may stay null. The produce request sends a list
 * of these objects through TopSdkUtil.convertStructList.
 */
public class TaobaoTmcMessagesProduceTmcPublishMessage implements Serializable{
    /** 
     * 消息内容
     */
    @JSONField(name = "content")
    private String content;
    /** 
     * 对json内容的扩展
     */
    @JSONField(name = "json_ex_content")
    private String jsonExContent;
    /** 
     * 目标AppKey
     */
    @JSONField(name = "target_app_key")
    private String targetAppKey;
    /** 
     * 目标消息组
     */
    @JSONField(name = "target_group")
    private String targetGroup;
    /** 
     * 消息主题
     */
    @JSONField(name = "topic")
    private String topic;


    /**
     * The getters return the stored references and the setters overwrite them, so the last setter
     * call wins.
     */
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getJsonExContent() {
        return this.jsonExContent;
    }
    public void setJsonExContent(String jsonExContent) {
        this.jsonExContent = jsonExContent;
    }
    public String getTargetAppKey() {
        return this.targetAppKey;
    }
    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }
    public String getTargetGroup() {
        return this.targetGroup;
    }
    public void setTargetGroup(String targetGroup) {
        this.targetGroup = targetGroup;
    }
    public String getTopic() {
        return this.topic;
    }
    public void setTopic(String topic) {
        this.topic = topic;
    }
}
