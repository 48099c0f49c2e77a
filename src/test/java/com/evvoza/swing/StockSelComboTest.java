/*
 * Shows a StockSelCombo in a plain frame, types "zg" and checks the two suggestions in order. It
 * then checks that pressing Shift with the text selected keeps the text, shown upper-cased as ZG,
 * and leaves the system clipboard unchanged.
 */
package com.evvoza.swing;

import static com.evvoza.SwingTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.junit.Test;

public class StockSelComboTest {

    @Test
    public void typingListsTheMatchingStocks() throws Exception {
        JFrame frame = new JFrame();
        // The frame holds the component returned by $$$getRootComponent$$$, and the combo is then
        // found inside it by type.
        frame.add(new StockSelCombo().$$$getRootComponent$$$());
        frame.pack();
        // The frame must be visible for the editor to take the focus that type() waits for.
        frame.setVisible(true);
        try {
            JComboBox combo = all(frame.getContentPane(), JComboBox.class).get(0);
            type(combo, "zg");
            assertEquals(2, combo.getItemCount());
            assertEquals("601318 中国平安", combo.getItemAt(0).toString());
            assertEquals("600028 中国石化", combo.getItemAt(1).toString());

            // 选中文字后按下 Shift：文字留在框里，剪贴板不被改写
            final JTextComponent editor = editor(combo);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // Seeding the clipboard with known text lets the check below tell whether the Shift
            // press copied or cut the selection.
            clipboard.setContents(new StringSelection("KEEP"), null);
            onEdt(new Runnable() {
                @Override
                public void run() {
                    editor.selectAll();
                    // A lone Shift press carries no character, only its key code and modifier
                    // mask.
                    editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                            KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED));
                }
            });
            assertEquals("ZG", editor.getText());
            assertEquals("KEEP", clipboard.getData(DataFlavor.stringFlavor));
        } finally {
            frame.dispose();
        }
    }
}
