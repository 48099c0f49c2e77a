/*
 * Lists the two stock-page view types; each one's toString gives its description, which is the
 * text a combo box shows.
 */
package com.evvoza.enums;

/**
 * 个股页面的查看类型
 */
public enum StockTypeEnum {
    superview("SuperView"),
    article("资讯");

    private final String description;

    StockTypeEnum(String description) {
        this.description = description;
    }

    public String description() {
        return description;
    }

    @Override
    public String toString() {
        return description;
    }
}
