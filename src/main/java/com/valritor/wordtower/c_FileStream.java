/*
 * Adapts a native BBFileStream to the c_Stream interface. m_OpenStream opens the file and maps
 * append mode onto update mode followed by a seek to the end. The constructor raises an error when
 * opening fails, while m_Open returns null instead. Seek, Read and Write pass straight through to
 * the native stream.
 */
package com.valritor.wordtower;

class c_FileStream extends c_Stream {
	BBFileStream m__stream = null;
	public final c_FileStream m_FileStream_new(String t_path, String t_mode) {
		super.m_Stream_new();
		this.m__stream = c_FileStream.m_OpenStream(t_path, t_mode);
		if (this.m__stream == null) {
			bb_std_lang.error("Failed to open stream");
		}
		return this;
	}
	public final c_FileStream m_FileStream_new2(BBFileStream t_stream) {
		super.m_Stream_new();
		this.m__stream = t_stream;
		return this;
	}
	public final c_FileStream m_FileStream_new3() {
		super.m_Stream_new();
		return this;
	}
	public static BBFileStream m_OpenStream(String t_path, String t_mode) {
		BBFileStream t_stream = new BBFileStream();
		String t_fmode = t_mode;
		if (t_fmode.compareTo("a") == 0) {
			t_fmode = "u";
		}
		if (!t_stream.Open(t_path, t_fmode)) {
			t_stream = null;
		} else if (t_mode.compareTo("a") == 0) {
			// Moves the position past the existing content, so writes in append mode leave the old
			// bytes in place.
			t_stream.Seek(t_stream.Length());
		}
		return t_stream;
	}
	public static c_FileStream m_Open(String t_path, String t_mode) {
		BBFileStream t_stream = c_FileStream.m_OpenStream(t_path, t_mode);
		return t_stream != null ? (new c_FileStream()).m_FileStream_new2(t_stream) : null;
	}
	@Override public final void p_Close() {
		if (this.m__stream != null) {
			this.m__stream.Close();
			// Clearing the field makes a second p_Close do nothing.
			this.m__stream = null;
		}
	}
	@Override public final int p_Seek(int t_position) {
		return this.m__stream.Seek(t_position);
	}
	@Override public final int p_Read(c_DataBuffer t_buffer, int t_offset, int t_count) {
		return this.m__stream.Read(t_buffer, t_offset, t_count);
	}
	@Override public final int p_Write(c_DataBuffer t_buffer, int t_offset, int t_count) {
		return this.m__stream.Write(t_buffer, t_offset, t_count);
	}
}
