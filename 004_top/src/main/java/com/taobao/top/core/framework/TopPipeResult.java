package com.taobao.top.core.framework;

/**
 * 管道的处理结果
 */
public abstract class TopPipeResult {
}
