// Stand-in for the item interface of the Android-PickerView library: the text an item shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
