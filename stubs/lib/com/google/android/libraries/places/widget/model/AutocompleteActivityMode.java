// Stand-in for Google Places' AutocompleteActivityMode (plain stand-in: a place search needs Google's servers).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { OVERLAY }
