/*
 * Plain holder of a pooled file's name, content and modification time; older compares the times.
 */
package com.taobao.top.tbml.resourceloader;

/**
 * 文件池中的一个文件：名称、内容与修改时间。
 */
public class TBMLFile {
	protected String name;

	protected String content;

	protected long lastModified;

	public TBMLFile(String name, String content, long lastModified) {
		this.name = name;
		this.content = content;
		this.lastModified = lastModified;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	/** 作为配置（或脚本）使用的内容 */
	public String getConfigContent() {
		return content;
	}

	/** 本文件是否比other旧 */
	public boolean older(TBMLFile other) {
		// Strictly earlier only: equal times or a null other give false.
		return other != null && lastModified < other.lastModified;
	}
}
