/*
 * Round-trips a three-entry list, one of them without a name, through StockReaderWriter and the
 * real file in the user's home directory, after first checking that readCode is empty when no file
 * exists.
 */
package com.evvoza.stock;

import static org.junit.Assert.*;

import com.evvoza.models.ValueModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StockReaderWriterTest {

    @Test
    public void savedListReadsBackInItsOrderAndNoFileReadsEmpty() {
        File codeFile = new File(System.getProperty("user.home"), "evvoza-stocks.txt");
        codeFile.getParentFile().mkdirs();
        // Deleting first is what makes the empty read below hold.
        codeFile.delete();
        StockReaderWriter stockManager = StockReaderWriter.getInstance();
        assertTrue(stockManager.readCode().isEmpty());

        List<ValueModel> saved = Arrays.asList(new ValueModel("600519", "贵州茅台"), new ValueModel("000002", null),
                new ValueModel("600000", "浦发银行"));
        stockManager.saveCode(saved);
        List<String> read = new ArrayList<String>();
        for (ValueModel model : stockManager.readCode()) {
            read.add(model.toString());
        }
        // The nameless 000002 comes back as the bare code, and the order matches the order saved.
        assertEquals(Arrays.asList("600519 贵州茅台", "000002", "600000 浦发银行"), read);
    }
}
