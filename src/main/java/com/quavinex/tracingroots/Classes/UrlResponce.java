/*
 * TaskAsyncArray.onPostExecute calls this once for each executed task.
 */
package com.quavinex.tracingroots.Classes;

/**
 * Receives the body of a TaskAsyncArray request on the main thread, or null when it failed.
 */
public interface UrlResponce {
    void onReceived(String response);
}
