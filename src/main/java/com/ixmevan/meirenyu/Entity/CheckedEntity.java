package com.ixmevan.meirenyu.Entity;

/**
 * Whether the shopping cart's select-all is on; kept by the cart page, never sent.
 */
public class CheckedEntity {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
