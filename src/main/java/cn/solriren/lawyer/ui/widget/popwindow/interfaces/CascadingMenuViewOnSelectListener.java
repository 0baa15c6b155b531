/*
 * Callback through which a cascading filter popup reports the chosen FiltrateModel together with
 * its PopType.
 */
package cn.solriren.lawyer.ui.widget.popwindow.interfaces;

import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.ui.widget.popwindow.CascadingMenuPopWindow;

public interface CascadingMenuViewOnSelectListener {
    public void getFilterSelectValue(FiltrateModel filtrateModel, CascadingMenuPopWindow.PopType popType);
}
