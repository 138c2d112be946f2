/*
 * Callbacks for an upload's outcome, with a URL or a failed image path.
 */
package com.elneto.esh.interfaces;

public interface UploadSuccessListener {
    void onSuccess();
    void onSuccessWithUrl(String url);
    void onFailure(String imagePath);
}
