package com.evvoza.swing;

import static com.evvoza.SwingTestSupport.*;
import static org.junit.Assert.*;

import javax.swing.JComboBox;
import javax.swing.JFrame;

import org.junit.Test;

public class StockSelComboTest {

    @Test
    public void typingListsTheMatchingStocks() throws Exception {
        JFrame frame = new JFrame();
        frame.add(new StockSelCombo().$$$getRootComponent$$$());
        frame.pack();
        frame.setVisible(true);
        try {
            JComboBox combo = all(frame.getContentPane(), JComboBox.class).get(0);
            type(combo, "zg");
            assertEquals(2, combo.getItemCount());
            assertEquals("601318 中国平安", combo.getItemAt(0).toString());
            assertEquals("600028 中国石化", combo.getItemAt(1).toString());
        } finally {
            frame.dispose();
        }
    }
}
