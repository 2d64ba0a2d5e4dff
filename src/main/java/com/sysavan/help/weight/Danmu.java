package com.sysavan.help.weight;

/**
 * 弹幕内容. DanmuView shows getInfo() as the text of one scrolling item.
 */
public class Danmu {

    /**
     * Set once in the constructor; there is no setter.
     */
    private String info;

    public Danmu(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
