package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.larswerkman.holocolorpicker.ColorPicker;

final class ColorPickerDialogListener implements DialogInterface.OnClickListener {
	final EnhanceNotificationFragment fragment;
	final ImageView imageView;
	final ColorPicker picker;

	ColorPickerDialogListener(EnhanceNotificationFragment fragment, ImageView imageView, ColorPicker picker) {
		this.fragment = fragment;
		this.imageView = imageView;
		this.picker = picker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Passes the ImageView fixed when the dialog was built, together with the picker's getColor(), to
		// applyMixedColor.
		fragment.applyMixedColor(imageView, picker.getColor());
	}
}
