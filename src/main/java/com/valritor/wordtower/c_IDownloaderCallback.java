/*
 * Receives download results by kind: an image, text, a file path, or an error code.
 */
package com.valritor.wordtower;

interface c_IDownloaderCallback{
	void p_onImageAvailable(c_Image t_img,String t_path);
	void p_onTextAvailable(String t_str,String t_path);
	void p_onFileAvailable(String t_path);
	void p_onDownloadError2(int t_error,String t_path);
}
