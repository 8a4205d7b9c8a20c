package com.taobao.dc.sdk.webconsole.util;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class FileUtil {

	/**
	 * Appends the i-th file of every further subdirectory to the i-th file of
	 * the first subdirectory, each preceded by a line break.
	 * 
	 * @param fileDirectory
	 * @param mergedFileNames
	 * @throws IOException
	 */
	public static void mergeFiles(File fileDirectory, List<String> mergedFileNames) throws IOException {
		// 遍历该目录下的文件
		if (!fileDirectory.isDirectory()) {
			return;
		}

		// Files are paired by index, and listFiles gives no guaranteed order.
		File[] listFiles = fileDirectory.listFiles();

		if (listFiles.length > 0) {
			// The first entry is the target; every later entry is read only.
			File targetFileDirectory = listFiles[0];

			File[] targetFiles = targetFileDirectory.listFiles();
			for (int i = 0; i <= targetFiles.length - 1; i++) {
				// Append mode keeps the target's existing content.
				FileWriter writer = new FileWriter(targetFiles[i], true);
				try {

				for (int j = 1; j <= listFiles.length - 1; j++) {
					FileReader reader = new FileReader(listFiles[j].listFiles()[i]);

					// Each appended file is preceded by "\r\n".
					writer.write("\r\n");
					char[] buffer = new char[2048];
					int num;
					while ((num = reader.read(buffer)) != -1) {
						writer.write(buffer, 0, num);
					}
					reader.close();
				}
				} finally {
					writer.close();
				}
			}
		}
	}

	public static void main(String[] args) throws IOException {
		File directory = new File("D:\\merge");
		mergeFiles(directory, null);

	}
}
