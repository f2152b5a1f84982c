package com.norsarix.mvp.bean;

/**
 * A mutable page index, one per goods tab on the home page.
 */
public class IntegerEntity {
    private int index;

    public IntegerEntity(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
