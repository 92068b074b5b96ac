/*
 * Callback for a dot indicator, telling it the selected position and the item count.
 */
package com.mivivik.library.Modules.SlideShow;

public interface DotsInterface {
    void selectItem(int selectedPosition);

    void countChanged(int count);
}
