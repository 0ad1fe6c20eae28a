package com.valritor.wordtower;

class c_Downloader implements c_IDownloaderCallback {
	String m_REMOTE_BASE;
	String m_LOCAL_BASE;
	c_IDownloaderCallback m_callbackReceiver;

	public c_Downloader() {
		this.m_REMOTE_BASE = "";
		this.m_LOCAL_BASE = "";
		this.m_callbackReceiver = null;
	}

	//Remove all "/" from the start and end of a string (trim)
	public static String m_trimSlashes(String path) {
		if (path.indexOf("\\") != -1) {
			path = bb_std_lang.replace(path, "\\", "/");
		}
		while (path.startsWith("/")) {
			path = bb_std_lang.slice(path, 1);
		}
		while (path.endsWith("/")) {
			path = bb_std_lang.slice(path, 0, -1);
		}
		return path;
	}

	//Extract filepath out of a "monkey://.." file url
	//@path      URL or path, e.g. monkey://internal/img/abc.png
	//@return    The path without a "monkey://", "monkey://internal" or "monkey://external" prefix
	public static String m_removeMonkeyScheme(String path) {
		if (!path.startsWith("monkey://")) {
			return path;
		}
		if (path.startsWith("monkey://internal")) {
			return bb_std_lang.slice(path, 17);
			//"monkey://internal".Length
		}
		if (path.startsWith("monkey://external")) {
			return bb_std_lang.slice(path, 17);
			//"monkey://external".Length
		}
		return bb_std_lang.slice(path, 9);
		//"monkey://".Length
	}

	//Create directory if it not exists
	//@return True if successful or directory already exists
	public static boolean m_createDirIfNone(String path) {
		//Trim slashes from path
		String dirpath = m_trimSlashes(m_removeMonkeyScheme(path));
		String filename = "monkey://internal/" + dirpath;
		if (bb_filesystem.g_FileType(filename) == 2) {
			//Directory exists
			return true;
		}
		String[] parts = bb_std_lang.split(dirpath, "/");
		String currentPart = "monkey://internal";
		int index = 0;
		while (index < bb_std_lang.length(parts)) {
			String part = parts[index];
			index = index + 1;
			if (part.length() != 0) {
				//Skip empty parts
				currentPart = currentPart + "/" + part;
				if (bb_filesystem.g_FileType(currentPart) != 2) {
					//Create the missing folder
					if (!bb_filesystem.g_CreateDir(currentPart)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	//Return an instance
	//@return    An instance of the class
	//@param remoteUrl file server path "http://files.example/yourdir" (can also end with /)
	//@param localSubfolder user dir for files "Save Files/user123456/" (can also start and end with /)
	//@param callback - callback class with function "p_onImageAvailable( image:c_Image, path:String )"
	public final c_Downloader m_Downloader_new(String remoteUrl, String localSubfolder, c_IDownloaderCallback callback) {
		//Trim slashes
		this.m_REMOTE_BASE = m_trimSlashes(remoteUrl);
		this.m_LOCAL_BASE = m_trimSlashes(m_removeMonkeyScheme(localSubfolder));
		//Check if local dir exists or create it
		if (!m_createDirIfNone(this.m_LOCAL_BASE)) {
			bb_std_lang.print("ERROR: cannot create " + this.m_LOCAL_BASE);
		}
		this.m_callbackReceiver = callback;
		return this;
	}

	public final c_Downloader m_Downloader_new2() {
		return this;
	}

	//Request download of a file
	//@return    The trimmed relative path of the file
	//@param path The relative path of the file. No need to start or end with a / (e.g. "img/example.png" or "/img/example.png" or "img/example.png/" should work)
	//@param type The type
	public final String p_downloadFile(String path, int type) {
		//Clamp type
		type = bb_math.g_Clamp(type, 0, 2);
		//Trim slashes
		String trimmedPath = m_trimSlashes(path);
		new c_DownloadHandler().m_DownloadHandler_new(trimmedPath, this.m_REMOTE_BASE, this.m_LOCAL_BASE, type, this).p_startDownload();
		return trimmedPath;
	}

	//Callback after image was downloaded (overrides interface method)
	//@image     The newly downloaded image or the cache if not changed on the server
	//@path      The relative path on the user dir
	@Override
	public final void p_onImageAvailable(c_Image image, String path) {
		if (this.m_callbackReceiver != null) {
			this.m_callbackReceiver.p_onImageAvailable(image, path);
		}
	}

	//Callback after text was downloaded (overrides interface method)
	//@return None
	//@path      The relative path on the user dir
	@Override
	public final void p_onTextAvailable(String text, String path) {
		if (this.m_callbackReceiver != null) {
			this.m_callbackReceiver.p_onTextAvailable(text, path);
		}
	}

	//Callback after a raw file was downloaded (overrides interface method)
	//@return None
	//@path      The relative path on the user dir
	@Override
	public final void p_onFileAvailable(String path) {
		if (this.m_callbackReceiver != null) {
			this.m_callbackReceiver.p_onFileAvailable(path);
		}
	}

	//Callback after exception (overrides interface method)
	//@return None
	//@level     1 when the connection failed, otherwise 2
	@Override
	public final void p_onDownloadError2(int level, String path) {
		if (this.m_callbackReceiver != null) {
			this.m_callbackReceiver.p_onDownloadError2(level, path);
		}
	}
}
