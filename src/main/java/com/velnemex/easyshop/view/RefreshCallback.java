/*
 * Declares no methods of its own; all come from LoadingView.
 */
package com.velnemex.easyshop.view;

import com.velnemex.easyshop.base.LoadingView;

public interface RefreshCallback extends LoadingView{
}
