package com.taobao.top;

/**
 * A file parameter of a call: sent as one part of a multipart request.
 */
public class TopFileItem {

	private final String fileName;
	private final String mimeType;
	private final byte[] content;

	public TopFileItem(String fileName, String mimeType, byte[] content) {
		this.fileName = fileName;
		this.mimeType = mimeType;
		this.content = content;
	}

	public String getFileName() {
		return fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public byte[] getContent() {
		return content;
	}
}
