package com.quasarix.otoreport.library;

import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a horizontal strip to whole items, one item a fling.
 */
public class RecyclerSnapper extends SnapHelper {
}
