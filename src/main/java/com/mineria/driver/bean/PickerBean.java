/*
 * Pairs an id with a name for the wheel picker, which shows the name as the entry's text; id has a
 * setter but no getter.
 */
package com.mineria.driver.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One entry of the feedback type picker.
 */
public class PickerBean implements IPickerViewData {

    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The text the wheel picker shows for this entry.
     */
    @Override
    public String getPickerViewText() {
        // Null until setName is called.
        return name;
    }
}
