/*
 * Declares empty sub-presenter and sub-view contracts for screens that need the base presenter and
 * view types without adding methods.
 */
package com.teldaren.com.tools;

import com.galnovo.base.common.ui.IBasePresenter;
import com.galnovo.base.common.ui.IBaseView;

public interface ContractEmpty {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

    }

    interface SubView extends IBaseView.ISubView {

    }

}
