/*
 * The three ways an API can be connected: HSF, HTTP or page.
 */
package com.taobao.top.autoapi.domain.enums;

/**
 * API接入方式
 */
public enum TransportType {
	HSF, HTTP, PAGE
}
