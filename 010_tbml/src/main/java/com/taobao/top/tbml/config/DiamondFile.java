/*
 * Wraps a file-pool name, which doubles as the data id. Content is looked up in the pool on every
 * call, so it follows the pool's current entry.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.resourceloader.FileLoaderContext;

public class DiamondFile {
	private String name;
	
	public DiamondFile(String name) {
		this.name = name;
	}
	
    public String getConfigContent() {
    	return FileLoaderContext.getFilePool().get(name).getConfigContent();
    }
    
    public String getConfigDataId() {
    	return name;
    }
}
