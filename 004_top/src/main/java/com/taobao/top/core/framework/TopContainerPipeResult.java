/*
 * Result shared by the container pipes; a pipe reports failure by setting the message, and the
 * code stays 0 until a pipe sets it.
 */
package com.taobao.top.core.framework;

/**
 * 容器管道的结果：错误信息不为空即出错
 */
public class TopContainerPipeResult extends TopPipeResult {
	private String containerErrMsg;
	private int containerErrCode;

	public String getContainerErrMsg() {
		return containerErrMsg;
	}

	public void setContainerErrMsg(String containerErrMsg) {
		this.containerErrMsg = containerErrMsg;
	}

	public int getContainerErrCode() {
		return containerErrCode;
	}

	public void setContainerErrCode(int containerErrCode) {
		this.containerErrCode = containerErrCode;
	}
}
