package com.zaltabex.lib_base.model;

/**
 * One row of the order type selector; built locally, not parsed.
 */
public class TypeListBean {
    private boolean check;
    private String name;

    /**
     * Rows start with the check state given here, and the selector changes it later through
     * setCheck.
     */
    public TypeListBean(boolean check, String name) {
        this.check = check;
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
