/*
 * Holds one entry of the bundled stock list as a fixed code, name and pinyin-initials triple;
 * toString gives "code name", for example "600000 浦发银行", which is the form the search suggestions
 * display.
 */
package com.evvoza.models;

/**
 * 股票列表中的一只股票：代码、名称、拼音首字
 */
public class StockItem {
    private String code;
    private String name;
    private String pinyin;

    public StockItem(String code, String name, String pinyin) {
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String toString() {
        return code + " " + name;
    }
}
