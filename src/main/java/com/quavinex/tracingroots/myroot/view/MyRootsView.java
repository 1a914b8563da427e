/*
 * Callbacks the roots screen implements: a roots result, a server error message, and a request to
 * show progress.
 */
package com.quavinex.tracingroots.myroot.view;

import com.quavinex.tracingroots.myroot.model.ModelForMyRoots;

public interface MyRootsView {
    void myRootListSuccess(ModelForMyRoots modelForMyRoots);
    void myRootListServerError(String error);
    void setProgressVisibility(int visibility);
}
