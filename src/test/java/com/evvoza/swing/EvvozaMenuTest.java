/*
 * Builds the EvvozaMenu applet outside a browser by attaching an AppletViewer host, whose context
 * prints every showDocument address on standard output. It then checks the menu bar and shows that
 * the info_url item turns a free-text answer into that page plus the code found, or warns and
 * opens nothing.
 */
package com.evvoza.swing;

import static com.evvoza.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.evvoza.stock.PropertyReader;

import java.applet.Applet;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.Test;

public class EvvozaMenuTest {

    @Test
    public void stockInfoItemOpensItsPageForTheCodeFound() throws Exception {
        EvvozaMenu applet = new EvvozaMenu();
        // the host stand-in, stubs/AppletViewer, lives in the default package
        Class.forName("AppletViewer").getConstructor(Applet.class).newInstance(applet);
        // init runs only after setStub, so the applet's context is in place when the menu is
        // built.
        applet.init();

        JMenuBar menuBar = applet.getJMenuBar();
        assertEquals(4, menuBar.getMenuCount());
        assertEquals("显示风格", menuBar.getMenu(3).getText());
        JMenu stockInfos = menuBar.getMenu(1);
        assertEquals("个股信息", stockInfos.getText());
        // The 个股信息 menu holds one item per key in evvoza.properties, each titled by its key.
        assertEquals(PropertyReader.getInstance().getAllKeys().size(), stockInfos.getItemCount());

        JMenuItem info = null;
        for (int i = 0; i < stockInfos.getItemCount(); i++) {
            if (stockInfos.getItem(i).getText().equals("info_url")) {
                info = stockInfos.getItem(i);
            }
        }
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // Standard output is captured as UTF-8 so the addresses the host prints can be compared;
        // finally restores it for later tests.
        System.setOut(new PrintStream(shown, true, "UTF-8"));
        try {
            // The answer mixes words with the code, and only 600000 must reach the opened address.
            dialogDuring(click(info), "代码 600000，看资讯");
            assertEquals(PropertyReader.getInstance().getValue("info_url") + "600000", shown.toString("UTF-8").trim());
            shown.reset();
            // Seven digits count as no valid code: the warning's message is returned, and nothing
            // is printed.
            assertEquals("没有找到有效的股票代码（如 600000）", dialogDuring(click(info), "6000000"));
            assertEquals("", shown.toString("UTF-8"));
        } finally {
            System.setOut(out);
        }
    }
}
