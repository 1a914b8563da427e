// Stand-in for net.gotev.uploadservice.UploadNotificationConfig (Android Upload Service,
// net.gotev:uploadservice, which no reachable registry serves). The app only creates the default
// one and hands it to MultipartUploadRequest.setNotificationConfig; the stand-in shows no
// notification.
package net.gotev.uploadservice;

public class UploadNotificationConfig {

    public UploadNotificationConfig() {
    }
}
