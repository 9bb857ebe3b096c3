package com.melmetra.evolutionapp.utils;

/**
 * Not instantiable; used only through static members.
 */
public class Toast {
	private static android.widget.Toast toastUtility;

	private Toast() {
		// private constructor to avoid instances
	}
}
