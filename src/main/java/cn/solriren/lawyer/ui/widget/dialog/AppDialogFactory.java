/*
 * Builds a simple dialog from resource ids for its title, description and two button labels. The
 * nested interface declares title and content setters that take either an id or a string.
 */
package cn.solriren.lawyer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class AppDialogFactory {

	public interface AppDialog {
		void setTtitle(int title);
		
		void setTtitle(String title);
		
		void setContent(int content);
		
		void setContent(String content);
	}
	
	/** 单一模式，目前只有简单dialog */
	private static final int APP_SIMPLE_DIALOG = 1;
	
	
	public AppDialogFactory(int dailogType) {
	}
	
	/** 创建简单Dialog */
	public Dialog createSimpDailog(Context ctx,int title,int des,int[] butStrs) {
		LawyerAppDialog dialog = new LawyerAppDialog(ctx);
		dialog.setDialogTitle(title);
		dialog.setDialogDescri(des);
		// butStrs must hold at least two entries. Index 0 and index 1 become the two button
		// labels, and a shorter array throws ArrayIndexOutOfBoundsException.
		dialog.setButtonText(butStrs[0], butStrs[1]);
		return dialog;
	}
	

	
	
	
}
