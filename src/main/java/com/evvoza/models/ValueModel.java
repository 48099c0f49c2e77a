/*
 * Represents one saved stock whose identity is its code alone, so a hash set keeps one entry per
 * code whatever name it carries.
 */
package com.evvoza.models;

import java.util.Objects;

/**
 * 一只自选股：key 为股票代码，value 为股票名称，二者都可为空
 */
public class ValueModel {
    private String key;
    private String value;

    public ValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueModel && Objects.equals(key, ((ValueModel) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        // Prints whichever halves are present, for example "000001" for a code without a name,
        // which is the line format StockReaderWriter writes and parses back.
        if (key == null) {
            return value;
        }
        return value == null ? key : key + " " + value;
    }
}
