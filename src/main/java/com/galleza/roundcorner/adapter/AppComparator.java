/*
 * Sorts app infos by their 0/1 enabled flag, descending: with lhs 1 and rhs 0, 0 - 1 gives -1, so
 * lhs comes first.
 */
package com.galleza.roundcorner.adapter;

import com.galleza.roundcorner.model.notification.BitmapAppInfo;

import java.util.Comparator;

final class AppComparator implements Comparator<BitmapAppInfo> {
    // enabled apps first
    @Override
    public final int compare(BitmapAppInfo lhs, BitmapAppInfo rhs) {
        return rhs.enabled - lhs.enabled;
    }
}
