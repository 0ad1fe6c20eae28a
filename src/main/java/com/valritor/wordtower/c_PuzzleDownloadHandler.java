/*
 * Handles finished downloads for the puzzle manager. Text from "config.txt" is passed to the
 * manager's config parser; any other text is matched to a puzzle config by its directory, built
 * into PuzzleData, and given to the manager's callback. Image and file notices are ignored, and
 * errors are logged and reported to the callback when one is set.
 */
package com.valritor.wordtower;

class c_PuzzleDownloadHandler implements c_IDownloaderCallback{
	c_PuzzleManager m_puzzleManager=null;
	public final c_PuzzleDownloadHandler m_PuzzleDownloadHandler_new(c_PuzzleManager t_puzzleManager){
		m_puzzleManager=t_puzzleManager;
		return this;
	}
	public final c_PuzzleDownloadHandler m_PuzzleDownloadHandler_new2(){
		return this;
	}
	public final void p_onImageAvailable(c_Image t_img,String t_path){
	}
	public final void p_onTextAvailable(String t_str,String t_path){
		bb_std_lang.print("SUCCESS: downloaded "+t_path);
		if(t_path.compareTo("config.txt")==0){
			m_puzzleManager.p_parseConfig(t_str,false);
		}else{
			// The downloaded file's directory is the key for finding its puzzle config.
			c_PuzzleConfig t_config=m_puzzleManager.p_getPuzzleConfig(bb_filepath.g_ExtractDir(t_path));
			if(t_config!=null){
				c_PuzzleData t_puzzleData=(new c_PuzzleData()).m_PuzzleData_new2(t_config,t_path,t_str);
				// With no callback set, the parsed puzzle is dropped.
				if(m_puzzleManager.p_callback()!=null){
					m_puzzleManager.p_callback().p_onPuzzleLoaded(t_puzzleData);
				}
			}else{
				bb_std_lang.print("ERROR: no puzzle to match "+t_path);
			}
		}
	}
	public final void p_onFileAvailable(String t_path){
	}
	public final void p_onDownloadError2(int t_error,String t_uri){
		bb_std_lang.print("DOWNLOAD ERROR "+String.valueOf(t_error)+" for "+t_uri);
		if(m_puzzleManager.p_callback()!=null){
			m_puzzleManager.p_callback().p_onDownloadError();
		}
	}
}
