/*
 * Thin static pass-throughs to BBFileSystem for a path's type, directory creation and file
 * deletion.
 */
package com.valritor.wordtower;

class bb_filesystem{
	public static int g_FileType(String t_path){
		return BBFileSystem.FileType(t_path);
	}
	public static boolean g_CreateDir(String t_path){
		return BBFileSystem.CreateDir(t_path);
	}
	public static boolean g_DeleteFile(String t_path){
		return BBFileSystem.DeleteFile(t_path);
	}
}
