/*
 * Abstract byte stream whose subclasses supply read, write, seek and close, while the final
 * helpers here build on those four. p_ReadString2 reads in 4096-byte chunks until p_Read returns
 * zero or less, then decodes all collected bytes with the named charset. p_WriteByte and
 * p_WriteString fill a scratch buffer and pass it to p_WriteAll, which keeps calling p_Write until
 * the whole count is written.
 */
package com.valritor.wordtower;

abstract class c_Stream{
	public final c_Stream m_Stream_new(){
		return this;
	}
	public abstract int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count);
	public abstract int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
	public abstract int p_Seek(int t_position);
	public abstract void p_Close();
	// reads to the end of the stream
	public final String p_ReadString2(String t_encoding){
		java.io.ByteArrayOutputStream t_out=new java.io.ByteArrayOutputStream();
		c_DataBuffer t_buf=(new c_DataBuffer()).m_DataBuffer_new(4096,false);
		int t_n=p_Read(t_buf,0,4096);
		while(t_n>0){
			t_out.write(t_buf._data,0,t_n);
			t_n=p_Read(t_buf,0,4096);
		}
		return new String(t_out.toByteArray(),c_DataBuffer.m_Charset(t_encoding));
	}
	public final void p_WriteByte(int t_value){
		c_DataBuffer t_buf=(new c_DataBuffer()).m_DataBuffer_new(1,false);
		t_buf.PokeByte(0,t_value);
		p_WriteAll(t_buf,0,1);
	}
	public final void p_WriteString(String t_value,String t_encoding){
		// Three bytes per character is the buffer size, and the value p_PokeString returns is used
		// as the number of bytes to write.
		c_DataBuffer t_buf=(new c_DataBuffer()).m_DataBuffer_new(t_value.length()*3,false);
		p_WriteAll(t_buf,0,t_buf.p_PokeString(0,t_value,t_encoding));
	}
	// a failed write throws the ThrowableObject that callers catch
	public final void p_WriteAll(c_DataBuffer t_buffer,int t_offset,int t_count){
		while(t_count>0){
			int t_n=p_Write(t_buffer,t_offset,t_count);
			// A write of zero or fewer bytes would leave the count unchanged and loop forever, so
			// it throws instead.
			if(t_n<=0){
				throw new ThrowableObject();
			}
			t_offset+=t_n;
			t_count-=t_n;
		}
	}
}
