/*
 * Contract for sending a support request and toggling its progress indicator.
 */
package com.quavinex.tracingroots.support.persenter;

public interface SupportPersenter {

    void setProgressBarVisiblity(int visiblity);

    void support(String applicant_id,String name,String issue);
}
