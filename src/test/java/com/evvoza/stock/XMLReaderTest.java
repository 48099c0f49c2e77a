/*
 * Checks XMLReader searches against the bundled stocks.xml: a code prefix, an upper-case pinyin
 * prefix and a name fragment each return the matching stocks in file order, and unmatched text
 * returns none.
 */
package com.evvoza.stock;

import static org.junit.Assert.*;

import com.evvoza.models.StockItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class XMLReaderTest {

    private List<String> find(String text) {
        List<String> found = new ArrayList<String>();
        for (StockItem item : XMLReader.getInstance().paseXML(text)) {
            found.add(item.toString());
        }
        return found;
    }

    @Test
    public void findsByCodePinyinOrNameInFileOrder() {
        assertEquals(Arrays.asList("600036 招商银行", "600030 中信证券"), find("60003"));
        // The expected lists follow the content of stocks.xml, so changing that file changes them.
        assertEquals(Arrays.asList("600000 浦发银行", "000001 平安银行"), find("P"));
        assertEquals(Arrays.asList("601318 中国平安", "000001 平安银行"), find("平安"));
        assertTrue(find("999").isEmpty());
    }
}
