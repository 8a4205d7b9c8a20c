/*
 * Carries an action's result to the dispatcher in one of two forms. One is a screen template, an
 * optional layout and a context map to render; the other, when the ajax flag is set, is a plain
 * text reply printed as is. The dispatcher checks isAjaxAction first and ignores the template
 * fields for ajax results.
 */
package com.taobao.dc.sdk.webconsole.mvc;

import java.util.Map;

/**
 * 模板和上下文对，或异步响应结果。
 * 
 */
public class ActionForward {
	private boolean ajaxAction ;
	private String ajaxRespResult ;
    
    private String screenPath;
    private String layoutPath;
    private Map<String, Object> screenContext;

    public ActionForward(String screenPath, String layoutPath, Map<String, Object> screenContext) {
        this.screenPath = screenPath;
        this.layoutPath = layoutPath;
        this.screenContext = screenContext;
    }
    public ActionForward(boolean ajaxAction,String ajaxRespResult){
    	this.ajaxAction = ajaxAction;
    	this.ajaxRespResult = ajaxRespResult ;
    }

    public void setScreenContext(Map<String, Object> screenContext) {
        this.screenContext = screenContext;
    }

    public void setScreenPath(String screenPath) {
        this.screenPath = screenPath;
    }

    public void setLayoutPath(String layoutPath) {
        this.layoutPath = layoutPath;
    }
    public void setAjaxAction(boolean ajaxAction) {
        this.ajaxAction = ajaxAction;
    }
    public void setAjaxRespResult(String ajaxRespResult) {
        this.ajaxRespResult = ajaxRespResult;
    }

    public String getScreenPath() {
        return screenPath;
    }

    public String getLayoutPath() {
        return layoutPath;
    }

    public Map<String, Object> getScreenContext() {
        return screenContext;
    }
    public boolean isAjaxAction() {
        return ajaxAction;
    }
    public String getAjaxRespResult() {
        return ajaxRespResult;
    }

    /**
     * Writes into the screen context map, so a map must be present; the ajax constructor leaves it
     * null. Returns this so calls can be chained.
     */
    public ActionForward addParameter(String key, Object value) {
        this.screenContext.put(key, value);
        return this;
    }
}
