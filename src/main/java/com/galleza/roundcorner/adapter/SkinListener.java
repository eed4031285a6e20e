/*
 * Callback receiving the resource id of the tapped skin preview.
 */
package com.galleza.roundcorner.adapter;

public interface SkinListener {
    void onSkinSelected(Integer id);
}
