package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

import com.larswerkman.holocolorpicker.ColorPicker;

final class ColorPickerConfirmListener implements DialogInterface.OnClickListener {
    final ScreenCornerFragment fragment;
    final ColorPicker picker;

    ColorPickerConfirmListener(ScreenCornerFragment fragment, ColorPicker picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The colour is stored first, so applyCornerColor already sees the picked value when it runs.
        fragment.mCornerColor = picker.getColor();
        fragment.applyCornerColor();
    }
}
