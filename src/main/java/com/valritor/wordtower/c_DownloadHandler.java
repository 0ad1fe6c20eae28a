package com.valritor.wordtower;

class c_DownloadHandler implements c_IOnLoadImageComplete, c_IOnConnectComplete, c_IOnSendComplete, c_IOnReceiveComplete {
	String m_path;
	int m_type;
	c_IDownloaderCallback m_callback;
	String m_remoteBaseUrl; //Copy from parent Downloader
	String m_localBaseDir; //Copy from parent Downloader
	boolean m_isRunning;
	int m_bytesReceived; //Bytes received so far
	int m_errorCode; //contains the error for the latest call
	c_Url m_url;
	String m_etag; // ETag sent by the server, saved next to the downloaded file
	c_DataBuffer m_dataBuffer; //Allocated when entire headers are loaded and used to concatenate data
	c_StringStack m_headerStrings; //Header lines parsed so far, kept across receive calls

	public c_DownloadHandler() {
		m_path = "";
		m_type = 0;
		m_callback = null;
		m_remoteBaseUrl = "";
		m_localBaseDir = "";
		m_isRunning = false;
		m_bytesReceived = 0;
		m_errorCode = 0;
		m_url = null;
		m_etag = "";
		m_dataBuffer = null;
		m_headerStrings = null;
	}

	public final c_DownloadHandler m_DownloadHandler_new(String path, String baseUrl, String localBaseDir, int type, c_IDownloaderCallback callback) {
		this.m_path = path;
		this.m_type = type;
		this.m_callback = callback;
		this.m_remoteBaseUrl = baseUrl;
		this.m_localBaseDir = localBaseDir;
		return this;
	}

	public final c_DownloadHandler m_DownloadHandler_new2() {
		return this;
	}

	//@return     Whether a new download was started. False if a download is already running
	public final boolean p_startDownload() {
		if (!m_isRunning) {
			m_isRunning = true;
			m_bytesReceived = 0;
			m_errorCode = 0;
			m_url = new c_Url().m_Url_new(m_remoteBaseUrl + "/" + m_path, "http", 80);
			this.m_etag = "";
			this.m_headerStrings = new c_StringStack().m_StringStack_new2();
			c_Socket sock = new c_Socket().m_Socket_new("stream");
			sock.p_ConnectAsync(this.m_url.p_Domain(), this.m_url.p_Port(), this);
			return true;
		}
		return false;
	}

	//Called from finish() after a file was downloaded
	public final boolean p_writeETag(String etag) {
		String filename = "monkey://internal/" + this.m_localBaseDir + "/" + this.m_path + ".etag";
		c_FileStream f = null;
		try {
			f = c_FileStream.m_Open(filename, "w");
			if (f == null) {
				return false;
			}
		} catch (ThrowableObject err) {
			return false;
		}
		//current implementation saves a text file after a byte order mark
		boolean success = true;
		try {
			f.p_WriteByte(254);
			f.p_WriteByte(255);
			f.p_WriteString(etag, "utf8");
			f.p_Close();
		} catch (ThrowableObject err) {
			success = false;
			f.p_Close();
		}
		return success;
	}

	public final String p_getErrorMsg(int code) {
		if (code == 1) {
			return "Cached file matches the server copy.";
		} else if (code == 0) {
			return "Success.";
		} else if (code == -1) {
			return "HTTP status error.";
		} else if (code == -2) {
			return "No content length in the header.";
		} else if (code == -3) {
			return "No headers in response.";
		} else if (code == -4) {
			return "Connection failed.";
		} else if (code == -5) {
			return "LoadImageAsync failed.";
		} else if (code == -6) {
			return "Failed to create local file.";
		} else if (code == -7) {
			return "Failed to create local folder.";
		} else if (code == -8) {
			return "Incomplete data received.";
		}
		return "Unknown result.";
	}

	//Deliver the local copy of the file to the callback, if there is one
	//@return Whether a local copy exists
	public final boolean p_returnLocalCopy() {
		String filename = "monkey://internal/" + this.m_localBaseDir + "/" + this.m_path;
		if (bb_filesystem.g_FileType(filename) == 1) {
			if (this.m_type == 0) {
				if (this.m_callback != null) {
					this.m_callback.p_onFileAvailable(this.m_path);
				}
				this.m_isRunning = false;
			} else if (this.m_type == 1) {
				if (this.m_callback != null) {
					String text = bb_app.g_LoadString(filename);
					this.m_callback.p_onTextAvailable(text, this.m_path);
				}
				this.m_isRunning = false;
			} else if (this.m_type == 2) {
				bb_asyncloaders.g_LoadImageAsync(filename, 1, c_Image.m_DefaultFlags, this);
			}
			return true;
		}
		//file doesn't exists, try to delete etag file for future tries
		String etagFilename = filename + ".etag";
		if (bb_filesystem.g_FileType(etagFilename) == 1) {
			bb_filesystem.g_DeleteFile(etagFilename);
		}
		return false;
	}

	//Save the downloaded data, then report the result to the callback
	//@return None
	public final void p_finish() {
		this.m_url = null;
		if (this.m_dataBuffer != null) {
			if (this.m_bytesReceived >= this.m_dataBuffer.Length()) {
				//Data has been received, save it
				if (c_Downloader.m_createDirIfNone(this.m_localBaseDir + "/" + bb_filepath.g_ExtractDir(this.m_path))) {
					//Save file locally
					String filename = "monkey://internal/" + this.m_localBaseDir + "/" + this.m_path;
					c_FileStream fs = null;
					try {
						fs = c_FileStream.m_Open(filename, "w");
					} catch (ThrowableObject err) {
					}
					if (fs != null) {
						try {
							fs.p_WriteAll(this.m_dataBuffer, 0, this.m_dataBuffer.Length());
						} catch (ThrowableObject err) {
							this.m_errorCode = -6;
						}
						fs.p_Close();
						//save etag
						if (this.m_etag.length() > 0 && this.m_errorCode == 0) {
							if (!this.p_writeETag(this.m_etag)) {
								bb_std_lang.debugLog("Failed creating etag file for " + this.m_path);
							}
						}
					} else {
						this.m_errorCode = -6;
					}
				} else {
					this.m_errorCode = -7;
				}
			} else {
				this.m_errorCode = -8;
			}
			this.m_dataBuffer.Discard();
			this.m_dataBuffer = null;
		}
		bb_std_lang.debugLog("Download result for " + this.m_path + ": " + this.p_getErrorMsg(this.m_errorCode));
		//Check current state
		if (this.m_errorCode == -7 || this.m_errorCode == -6) {
			//Something wrong with mem or drive. Don't try to return local copy
			if (this.m_callback != null) {
				this.m_callback.p_onDownloadError2(2, this.m_path);
			}
			this.m_isRunning = false;
			return;
		}
		if (!this.p_returnLocalCopy()) {
			//Send error to callback
			if (this.m_callback != null) {
				int errLevel = 2;
				if (this.m_errorCode == -4) {
					errLevel = 1;
				}
				this.m_callback.p_onDownloadError2(errLevel, this.m_path);
			}
			this.m_isRunning = false;
		}
	}

	public final String p_readETag() {
		String filename = "monkey://internal/" + this.m_localBaseDir + "/" + this.m_path + ".etag";
		c_FileStream stream = null;
		try {
			stream = c_FileStream.m_Open(filename, "r");
		} catch (ThrowableObject err) {
		}
		String etag = "";
		if (stream != null) {
			try {
				// skip byte order mark
				stream.p_Seek(2);
				etag = stream.p_ReadString2("utf8").trim();
			} catch (ThrowableObject err) {
			}
			//Close the fstream
			stream.p_Close();
			return etag;
		}
		return etag;
	}

	@Override
	public final void p_OnConnectComplete(boolean success, c_Socket sock) {
		if (!success) {
			this.m_errorCode = -4;
			sock.p_Close();
			bb_asyncevent.g_RemoveAsyncEventSource(sock);
			this.p_finish();
			return;
		}
		//Send request
		c_StringStack headerStrings = new c_StringStack().m_StringStack_new2();
		headerStrings.p_Push10("GET /" + this.m_url.p_FullPath() + " HTTP/1.0");
		headerStrings.p_Push10("Host: " + this.m_url.p_Domain());
		headerStrings.p_Push10("Connection: close");
		if (this.m_type == 0) {
			headerStrings.p_Push10("Accept: */*");
		} else if (this.m_type == 1) {
			headerStrings.p_Push10("Accept: text/plain");
		} else if (this.m_type == 2) {
			headerStrings.p_Push10("Accept: image/*");
		} else {
			headerStrings.p_Push10("Accept: */*");
		}
		//If we have an previously downloaded file, we can send the etag to save the download traffic
		String etag = this.p_readETag();
		if (etag.length() > 0) {
			headerStrings.p_Push10("If-None-Match: \"" + etag + "\"");
		}
		headerStrings.p_Push10("");
		headerStrings.p_Push10("");
		String headerStr = headerStrings.p_Join("\r\n");
		c_DataBuffer buffer = new c_DataBuffer().m_DataBuffer_new(headerStr.length() * 2, false);
		int stringBytes = buffer.p_PokeString(0, headerStr, "ascii");
		sock.p_SendAsync(buffer, 0, stringBytes, this);
	}

	@Override
	public final void p_OnLoadImageComplete(c_Image image, String path, c_IAsyncEventSource source) {
		if (image != null) {
			if (this.m_callback != null) {
				this.m_callback.p_onImageAvailable(image, this.m_path);
			}
		} else {
			this.m_errorCode = -5;
			//LoadImageAsync failed. Maybe local file is corrupted
			if (this.m_callback != null) {
				this.m_callback.p_onDownloadError2(2, this.m_path);
			}
		}
		//Clean up
		this.m_isRunning = false;
	}

	@Override
	public final void p_OnSendComplete(c_DataBuffer data, int offset, int count, c_Socket sock) {
		data.Discard();
		//Setup receive buffer
		c_DataBuffer buffer = new c_DataBuffer().m_DataBuffer_new(4096, false);
		//start receiving
		sock.p_ReceiveAsync(buffer, 0, buffer.Length(), this);
	}

	@Override
	public final void p_OnReceiveComplete(c_DataBuffer buffer, int offset, int count, c_Socket sock) {
		if (count <= 0) {
			//No more data. Let finish() save what was received and notify the callback
			buffer.Discard();
			sock.p_Close();
			bb_asyncevent.g_RemoveAsyncEventSource(sock);
			this.p_finish();
			return;
		}
		//Copy data into the DataBuffer or process the header if no buffer has been allocated yet
		if (this.m_dataBuffer == null) {
			//Header parsing must be performed
			int lineStartPos = 0;
			c_StringStack headerStrings = this.m_headerStrings;
			int maxPos = offset + count;
			int i = offset;
			while (i < maxPos) {
				i = i + 1;
				//Check for linebreak
				if (buffer.PeekByte(i - 1) == 10) {
					//Consider carriage return
					String header = buffer.p_PeekString(lineStartPos, i - lineStartPos - 1, "ascii").trim();
					lineStartPos = i;
					//Empty header, last header was read
					if (header.length() == 0) {
						if (headerStrings.p_Length2() > 0) {
							//First header line must contain the HTTP state
							String[] firstEntryParts = bb_std_lang.split(headerStrings.p_Get2(0).toUpperCase(), " ");
							if (bb_std_lang.length(firstEntryParts) > 2 && firstEntryParts[0].startsWith("HTTP/")) {
								int httpStatus = Integer.parseInt(firstEntryParts[1].trim());
								//Status ok
								if (httpStatus != 200) {
									if (httpStatus == 304) {
										this.m_errorCode = 1;
									} else {
										this.m_errorCode = -1;
									}
									//Let finish to all cleanup and notify the callback
									this.p_OnReceiveComplete(buffer, 0, 0, sock);
									return;
								}
							}
							//Read content length and etag from the headers
							int contentLength = 0;
							c_Enumerator6 it = headerStrings.p_ObjectEnumerator();
							while (it.p_HasNext()) {
								String header2 = it.p_NextObject();
								String[] parts = bb_std_lang.split(header2, ":");
								if (!(bb_std_lang.length(parts) < 2)) {
									parts[1] = parts[1].trim();
									String key = parts[0].trim().toLowerCase();
									if (key.compareTo("content-length") == 0) {
										contentLength = Integer.parseInt(parts[1]);
									} else if (key.compareTo("etag") == 0) {
										this.m_etag = parts[1];
										if (this.m_etag.startsWith("\"")) {
											this.m_etag = bb_std_lang.slice(this.m_etag, 1, -1);
										}
									}
								}
							}
							if (contentLength <= 0) {
								this.m_errorCode = -2;
								//No content length specified in the header. Let finish() do it's cleanup and notifies the callback
								this.p_OnReceiveComplete(buffer, 0, 0, sock);
								return;
							}
							//allocate content buffer
							this.m_dataBuffer = new c_DataBuffer().m_DataBuffer_new(contentLength, false);
							//Process leftover
							if (lineStartPos < maxPos) {
								int leftoverSize = maxPos - lineStartPos;
								buffer.p_CopyBytes(lineStartPos, this.m_dataBuffer, this.m_bytesReceived, leftoverSize);
								this.m_bytesReceived += leftoverSize;
							}
							//Receive the data
							sock.p_ReceiveAsync(buffer, 0, buffer.Length(), this);
							return;
						}
						//At least one header line is expected
						this.m_errorCode = -3;
						//No headers available response. Let finish do it's cleanup and notifies the callback
						this.p_OnReceiveComplete(buffer, 0, 0, sock);
						return;
					}
					//Process parsed header entry
					headerStrings.p_Push10(header);
					//begin new line
				}
			}
			//Reuse the buffer for receiving the rest of the header
			//Copy remaining data to the beginning, so we don't need to parse this again
			int leftover = maxPos - lineStartPos;
			if (lineStartPos != 0) {
				//Order of reading is kept
				buffer.p_CopyBytes(lineStartPos, buffer, 0, leftover);
			}
			sock.p_ReceiveAsync(buffer, leftover, buffer.Length() - leftover, this);
		} else {
			//dataBuffer exists, copy new data
			buffer.p_CopyBytes(offset, this.m_dataBuffer, this.m_bytesReceived, count);
			this.m_bytesReceived += count;
			//Check if all data was received
			if (this.m_bytesReceived >= this.m_dataBuffer.Length()) {
				//Call the self to cleanup and notify the callback
				this.p_OnReceiveComplete(buffer, 0, 0, sock);
			} else {
				//Keep receiving
				sock.p_ReceiveAsync(buffer, 0, buffer.Length(), this);
			}
			return;
		}
	}
}
