/*
 * Callback interface with one no-argument method, onAdd.
 */
package com.calsalia.zaoban.tools;

public interface OnAddPicturesListener {
    void onAdd();
}
