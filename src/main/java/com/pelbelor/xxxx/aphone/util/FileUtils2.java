/*
 * Static file helpers: whole-file reads, a background .nomedia marker, recursive size and delete,
 * and rename-based moves. deletePath dispatches to deleteFile or deleteDirectory, and
 * deleteDirectory recurses through both, stopping at the first failed delete. Errors are mostly
 * reported through false or null results rather than thrown.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils2 {
	/**
	 * Copies the file into memory in 1024-byte chunks and returns the whole content; any open or
	 * read failure returns null.
	 */
	public static byte[] readBytes(File file) {
		try {
			FileInputStream fis = new FileInputStream(file);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len = -1;
			while ((len = fis.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			fis.close();
			bos.close();
			return bos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void createNoMediaFile(final String path) {
		// Runs on a new thread, so the marker may not exist yet when this method returns. An empty
		// or null path does nothing, and errors are silently dropped.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (!TextUtils.isEmpty(path)) {
						// Adds a separator only when one is missing, so both data/img and
						// data/img/ give data/img/.nomedia.
						String str = path.endsWith("/") ? ".nomedia" : "/.nomedia";
						File file = new File(path + str);
						if (! file.exists()) {
							file.createNewFile();
						}
					}
				} catch (Exception ex) {}
			}
		}).start();
	}
	
	/**
	 * 删除目录及目录下的文件
	 * 
	 * @param sPath
	 *            要删除的目录的文件路径
	 * @return 目录删除成功返回true，否则返回false
	 */
	public static boolean deleteDirectory(String sPath) {
		// 如果sPath不以文件分隔符结尾，自动添加文件分隔符
		try {
			if (!sPath.endsWith(File.separator)) {
				sPath = sPath + File.separator;
			}
			File dirFile = new File(sPath);
			// 如果dir对应的文件不存在，或者不是一个目录，则退出
			if (!dirFile.exists() || !dirFile.isDirectory()) {
				return false;
			}
			boolean flag = true;
			// 删除文件夹下的所有文件(包括子目录)
			File[] files = dirFile.listFiles();
			// A failed child delete breaks out of the loop at once, leaving the remaining children
			// and this directory in place, and the method returns false.
			for (int i = 0; i < files.length; i++) {
				// 删除子文件
				if (files[i].isFile()) {
					flag = FileUtils2.deleteFile(files[i].getAbsolutePath());
					if (!flag)
						break;
				} // 删除子目录
				else {
					flag = FileUtils2.deleteDirectory(files[i]
							.getAbsolutePath());
					if (!flag)
						break;
				}
			}

			if (!flag)
				return false;
			// 删除当前目录
			if (dirFile.delete()) {

				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	public static boolean deleteFile(String sPath) {
		boolean flag = false;
		File file = new File(sPath);
		// 路径为文件且存在则进行删除
		if (file.isFile() && file.exists()) {
			flag = file.delete();
		}
		return flag;
	}
	
	/**
	 * 删除文件或者目录
	 * 
	 * @param sPath
	 *            被删除目录的文件路径
	 * @return 目录删除成功返回true，否则返回false
	 */
	public static boolean deletePath(String sPath) {
		boolean flag = false;
		File file = new File(sPath);
		// 判断目录或文件是否存在
		if (!file.exists()) { // 不存在返回 false
			return flag;
		} else {
			// 判断是否为文件
			if (file.isFile()) { // 为文件时调用删除文件方法
				return deleteFile(sPath);
			} else { // 为目录时调用删除目录方法
				return deleteDirectory(sPath);
			}
		}
	}
	
	public static File getFilesDirectory(Context context) {
		return context.getFilesDir();
	}

	/**
	 * Sums file lengths recursively. For a plain file or an unreadable directory listFiles returns
	 * null, which counts as 0.
	 */
	public static long getFolderSize(File file) {
		long size = 0;
		File[] fileList = file.listFiles();
		if (fileList != null) {
			for (File f : file.listFiles()) {
				size += f.isFile() ? f.length() : getFolderSize(f);
			}
		}

		return size;
	}
	
	public static boolean exists2(String path) {
		File file = new File(path);
		return file.exists();
	}

	public static boolean moveFile(String sourcePath, String destinationPath) {
		File source = new File(sourcePath);
		File dir = new File(destinationPath);
		// The source keeps its name inside the destination directory. renameTo returns false
		// rather than copying when it cannot rename, for example across file systems.
		File dest = new File(dir, source.getName());

		return source.renameTo(dest);
	}

	
}
