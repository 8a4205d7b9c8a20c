/*
 * Success is false and no file is set unless the download completed.
 */
package com.taobao.dc.sdk.core.service.upgrade.vo;

import java.io.File;

import lombok.Data;

/**
 * A downloaded upgrade package.
 */
@Data
public class DownLoadResult {
	private boolean success;
	private File upgradeFile;
}
