/*
 * Callbacks a support screen receives with the server's reply, an error message, or a progress
 * visibility change.
 */
package com.quavinex.tracingroots.support.view;

import com.quavinex.tracingroots.support.model.ModelForSupport;

public interface SupportView {

    void supportSuccess(ModelForSupport modelForSupport);
    void supportError(String error);
    void setProgressVisibility(int visibility);
}
