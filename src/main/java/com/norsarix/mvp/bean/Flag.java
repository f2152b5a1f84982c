package com.norsarix.mvp.bean;

/**
 * One sort tab's direction: true for ascending.
 */
public class Flag {
    private boolean flag;

    public Flag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
