/*
 * Handles SDK upgrades in steps the caller runs in order: checkVersion reads the offer named by
 * the upgrade.url setting; downloadUpgradePackage saves the package to the temp folder;
 * unZipUpgradePackage unpacks it; markSuccess writes the marker. Each step logs its failure and
 * reports it through its return value instead of throwing.
 */
package com.taobao.dc.sdk.core.service.upgrade;

import com.taobao.dc.sdk.core.manager.SystemPropertyManager;
import com.taobao.dc.sdk.core.model.SystemPropertyDO;
import com.taobao.dc.sdk.core.service.upgrade.vo.CheckVersion;
import com.taobao.dc.sdk.core.service.upgrade.vo.DownLoadResult;
import com.taobao.dc.sdk.util.SDKConstant;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SDK upgrades. The setting "upgrade.url" names the version offer (a properties file with "version" and
 * "downloadURL"), as a URL or a path under the SDK home; the package is unpacked into &lt;SDK home&gt;/upgrade
 * and applied at the next start.
 */
public class UpgradeManager {
	private final Logger logger = Logger.getLogger(getClass());

	@Autowired
	private SystemPropertyManager systemPropertyManager;

	/** Without a reachable offer, no upgrade is needed. */
	public CheckVersion checkVersion() {
		CheckVersion checkVersion = new CheckVersion();
		// A missing current.sdk.version leaves the current version null.
		SystemPropertyDO current = systemPropertyManager.findPropertyByKey("current.sdk.version");
		checkVersion.setCurrentVersion(current == null ? null : current.getValue());
		SystemPropertyDO offerUrl = systemPropertyManager.findPropertyByKey("upgrade.url");
		// Without an offer setting, version and downloadURL stay null.
		if (offerUrl == null) {
			return checkVersion;
		}
		try {
			// Resolved against the SDK home folder's URL, so an absolute URL is used as given and
			// a relative value names a file relative to the home.
			URL url = new URL(new File(SDKConstant.SDK_HOME_PATH).toURI().toURL(), offerUrl.getValue());
			Properties offer = new Properties();
			try (InputStream in = url.openStream()) {
				offer.load(in);
			}
			checkVersion.setVersion(offer.getProperty("version"));
			// The download link may be relative; it resolves against the offer's own URL.
			if (offer.getProperty("downloadURL") != null) {
				checkVersion.setDownloadURL(new URL(url, offer.getProperty("downloadURL")).toString());
			}
		} catch (IOException e) {
			logger.warn("不能读取SDK版本信息: " + e.getMessage());
		}
		return checkVersion;
	}

	public DownLoadResult downloadUpgradePackage(String downloadURL) {
		DownLoadResult result = new DownLoadResult();
		// Always the same file name, so each download replaces the previous package.
		File file = new File(SDKConstant.SYSTEM_TEMP_DIR, "upgrade.zip");
		try (InputStream in = new URL(downloadURL).openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			result.setUpgradeFile(file);
			result.setSuccess(true);
		} catch (IOException e) {
			logger.error("下载SDK升级包出错", e);
		}
		return result;
	}

	/** Unpacks into targetDir, by default &lt;SDK home&gt;/upgrade/package. */
	public boolean unZipUpgradePackage(File upgradeFile, String targetDir) {
		// A null targetDir selects the package folder under the upgrade folder.
		File target = new File(targetDir != null ? targetDir : upgradeDir() + File.separator + "package");
		try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(upgradeFile.toPath()))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				File file = new File(target, entry.getName());
				// An entry whose canonical path falls outside the target, such as ../x, stops the
				// unpack and returns false. Files already written stay in place.
				if (!file.getCanonicalPath().startsWith(target.getCanonicalPath() + File.separator)) {
					throw new IOException("非法的升级包条目" + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// Parent folders are created because entries may come without directory
					// entries of their own.
					file.getParentFile().mkdirs();
					Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			return true;
		} catch (IOException e) {
			logger.error("解压SDK升级包出错", e);
			return false;
		}
	}

	/** Marks the unpacked upgrade as complete, for the next start to apply. */
	public boolean markSuccess() {
		try {
			// The marker's content is only the current time; what matters is that the file exists.
			FileUtils.writeStringToFile(new File(upgradeDir(), "upgrade.success"), new Date().toString(), "UTF-8");
			return true;
		} catch (IOException e) {
			logger.error("标记SDK升级出错", e);
			return false;
		}
	}

	private static String upgradeDir() {
		return SDKConstant.SDK_HOME_PATH + File.separator + "upgrade";
	}
}
