/*
 * Requests a presenter accepts from the roots screen: fetch a member's roots, change progress
 * visibility.
 */
package com.quavinex.tracingroots.myroot.persenter;

public interface MyRootsPersenter {
    void myRootListProfile(String member_id);
    void setProgressBarVisiblity(int visibility);
}
