/*
 * Imports data from a multipart upload. Each part that carries a file name is written into the SDK
 * temp directory and then passed by base name to the facade for import into the SDK database;
 * parts without a name, such as plain form fields, are skipped. Any exception from parsing,
 * writing or importing ends the loop, is logged, and yields an error message; otherwise a success
 * message sends the user to the settings page.
 */
package com.taobao.dc.sdk.webconsole.presentation;

import com.taobao.dc.sdk.core.manager.WebConsoleFacade;
import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class ImportData extends ActionSupport {
	
	@Autowired
	private WebConsoleFacade webConsoleFacade;
	
	
	@Override
	public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) {
		// Create a factory for disk-based file items
		DiskFileItemFactory factory = new DiskFileItemFactory();
		
		// Parts up to 4 KB (4096 bytes) stay in memory; larger ones are buffered to disk in the
		// same temp directory.
		factory.setSizeThreshold(4*1024);
		factory.setRepository(new File(SDKConstant.SYSTEM_TEMP_DIR));
	
		// Create a new file upload handler
		ServletFileUpload upload = new ServletFileUpload(factory);
		
		// maximum file size to be uploaded.
		upload.setSizeMax(4 * 1024 * 1024);
	
		try {
			List<FileItem> items = upload.parseRequest(request);
			Iterator<FileItem> iterator = items.iterator();
			while (iterator.hasNext()) {
				FileItem item = iterator.next();
				if (StringUtils.isNotBlank(item.getName())) {
					// keep only the base name so the upload stays inside the temp directory
					String fileName = new File(item.getName()).getName();
					item.write(new File(SDKConstant.SYSTEM_TEMP_DIR + SystemUtils.FILE_SEPARATOR + fileName));
					// Each file is imported right after it is written, so if one import throws,
					// the remaining items are not processed.
					webConsoleFacade.importDataToSdkDB(fileName);
				}
			}
			writeMessage(reponse, "文件导入成功,请到系统设置页面进行设置！");
			return null;
		} catch (Exception ex) {
			logger.error("文件上传出错", ex);
			writeMessage(reponse, "导入数据出错，请重启SDK再试！");
			return null;
		}
	}
	
	
	
	
}
