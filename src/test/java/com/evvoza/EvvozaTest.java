/*
 * Drives the main window end to end. Each test launches Evvoza.main, takes the newly shown frame,
 * finds controls by button text or by sitting beside a known button, and checks the address held
 * by the embedded WebBrowser, any warning dialogs and the saved-stocks file. Expected addresses
 * are read through PropertyReader, so the tests follow whatever evvoza.properties holds. Every
 * test starts with no saved-stocks file and ends by disposing every frame.
 */
package com.evvoza;

import static com.evvoza.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.evvoza.enums.StockTypeEnum;
import com.evvoza.models.StockSelCombo;
import com.evvoza.models.ValueModel;
import com.evvoza.stock.PropertyReader;
import com.evvoza.stock.StockReaderWriter;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;

import org.jdesktop.jdic.browser.WebBrowser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 主窗口的各项功能，通过 Evvoza.main 打开的窗口来操作
 */
public class EvvozaTest {
    /**
     * This is the same path StockReaderWriter uses, so the tests delete and read the very file the
     * application keeps its list in.
     */
    private static final File CODE_FILE = new File(System.getProperty("user.home"), "evvoza-stocks.txt");
    private static final PropertyReader SETTINGS = PropertyReader.getInstance();

    private JFrame frame;

    /**
     * Deleting the file first makes every test start with an empty saved list, whatever earlier
     * tests or runs wrote.
     */
    @Before
    public void noSavedStocks() {
        CODE_FILE.getParentFile().mkdirs();
        CODE_FILE.delete();
    }

    @After
    public void close() {
        // Disposes every frame, including those from a second open() within a test, so no window
        // leaks into the next test.
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    /**
     * The search right after main relies on the frame already showing by the time main returns.
     */
    private void open() throws Exception {
        Evvoza.main(new String[0]);
        for (Frame f : Frame.getFrames()) {
            // Frame.getFrames also returns frames disposed earlier, hence the isShowing check.
            // Skipping the frame already held lets a second open() switch to the new window even
            // while the old one still shows, as in myStocksAreAddedOnceDeletedAndKept.
            if (f.isShowing() && f != frame) {
                frame = (JFrame) f;
            }
        }
    }

    /**
     * Reads the address the first WebBrowser in the window last loaded.
     */
    private String browserUrl() {
        return all(frame.getContentPane(), WebBrowser.class).get(0).getURL().toString();
    }

    private AbstractButton find(String text) {
        return button(frame.getContentPane(), text);
    }

    private JList stockList() {
        return all(frame.getContentPane(), JList.class).get(0);
    }

    /**
     * Takes the first JComboBox in the panel that holds the 编辑自选股 button.
     */
    private JComboBox myCodesCB() {
        return sibling(find("编辑自选股"), JComboBox.class);
    }

    /**
     * Takes the StockSelCombo in the panel that holds the 添加 button.
     */
    private StockSelCombo addCodeCombo() {
        return sibling(find("添加"), StockSelCombo.class);
    }

    /**
     * Types the text without picking a suggestion, so the add works from the typed text itself.
     */
    private void clickAdd(String text) throws Exception {
        type(addCodeCombo(), text);
        onEdt(click(find("添加")));
    }

    @Test
    public void startsOnTheDdzPageWithMyStocksHidden() throws Exception {
        open();
        assertEquals("牛股行情TopView数据分析", frame.getTitle());
        assertNotNull(frame.getIconImage());
        assertEquals(SETTINGS.getValue("ddz_url"), browserUrl());
        assertFalse(find("添加").isShowing());
        AbstractButton searchButton = find("查看SuperView");
        // Before any input, the search box shows this placeholder text.
        assertEquals("代码/名称/拼音首字", editor(sibling(searchButton, StockSelCombo.class)).getText());
    }

    @Test
    public void pageButtonsOpenTheirPages() throws Exception {
        open();
        // Each row pairs a button's text with the property key of the page it must load; the
        // button text is the assertion message, so a failure names the button.
        String[][] pages = {{"牛股资讯", "info_url"}, {"牛股晚报", "wanbao_url"}, {"牛股论坛", "bbs_url"},
                {"仓位排名", "position_url"}, {"DDE排名", "ddz_url"}, {"即时行情", "dzhBase"}};
        for (String[] page : pages) {
            find(page[0]).doClick();
            assertEquals(page[0], SETTINGS.getValue(page[1]), browserUrl());
        }
    }

    @Test
    public void viewTypeRenamesTheSearchButton() throws Exception {
        // Choosing a view type renames the search button to 查看 followed by that type's
        // description, for example 查看资讯 for article.
        open();
        AbstractButton searchButton = find("查看SuperView");
        JComboBox typeCB = sibling(searchButton, JComboBox.class);
        typeCB.setSelectedItem(StockTypeEnum.article);
        assertEquals("查看资讯", searchButton.getText());
        typeCB.setSelectedItem(StockTypeEnum.superview);
        assertEquals("查看SuperView", searchButton.getText());
    }

    @Test
    public void searchOpensTheChosenStockOrWarns() throws Exception {
        open();
        AbstractButton searchButton = find("查看SuperView");
        StockSelCombo stockSelCombo = sibling(searchButton, StockSelCombo.class);
        // Wrapping the click as a Runnable lets it run on the EDT, either directly or inside
        // dialogDuring.
        Runnable search = click(searchButton);

        type(stockSelCombo, "pfyh");
        assertEquals("600000 浦发银行", stockSelCombo.getItemAt(0).toString());
        pick(stockSelCombo, 0);
        sibling(searchButton, JComboBox.class).setSelectedItem(StockTypeEnum.article);
        // With 600000 picked and the article view chosen, the search must load the article address
        // followed by 600000.
        onEdt(search);
        assertEquals(SETTINGS.getValue("article") + "600000", browserUrl());

        type(stockSelCombo, "601988");
        // 601988 matches no listed stock, yet the search still loads that typed code.
        assertEquals(0, stockSelCombo.getItemCount());
        onEdt(search);
        assertEquals(SETTINGS.getValue("article") + "601988", browserUrl());

        // An empty box and the untouched placeholder both count as no input.
        for (String text : Arrays.asList("", "代码/名称/拼音首字")) {
            editor(stockSelCombo).setText(text);
            // The null input suits a plain message dialog; the page must stay on 601988.
            assertEquals("请输入有效的代码/名称/拼音首字", dialogDuring(search, null));
            assertEquals(SETTINGS.getValue("article") + "601988", browserUrl());
        }
    }

    @Test
    public void myStocksAreAddedOnceDeletedAndKept() throws Exception {
        open();
        // The add controls appear only after 编辑自选股 is clicked.
        find("编辑自选股").doClick();
        assertTrue(find("添加").isShowing());

        // Adding 600000 with and without a name, then 招商银行 picked by its pinyin, must leave two
        // entries, with 600000 keeping its name.
        clickAdd("600000 浦发银行");
        clickAdd("600000");
        type(addCodeCombo(), "zsyh");
        pick(addCodeCombo(), 0);
        onEdt(click(find("添加")));
        assertEquals(2, stockList().getModel().getSize());
        assertEquals("600036 招商银行", myCodesCB().getItemAt(1).toString());
        // The file is written as soon as a stock is added, in add order.
        assertEquals(Arrays.asList("600000 浦发银行", "600036 招商银行"),
                Files.readAllLines(CODE_FILE.toPath(), StandardCharsets.UTF_8));

        // A five-digit code is rejected with a warning, and the list keeps its two entries.
        type(addCodeCombo(), "60000");
        Object warning = dialogDuring(click(find("添加")), null);
        assertTrue(String.valueOf(warning).startsWith("股票代码不正确"));
        assertEquals(2, stockList().getModel().getSize());

        // Deleting the selected row rewrites the file straight away.
        stockList().setSelectedIndex(0);
        find("删除").doClick();
        assertEquals(Arrays.asList("600036 招商银行"), Files.readAllLines(CODE_FILE.toPath(), StandardCharsets.UTF_8));

        find("退出").doClick();
        assertFalse(find("添加").isShowing());

        // A fresh window rebuilds its list from the saved file alone.
        open();
        assertEquals(1, stockList().getModel().getSize());
        assertEquals("600036 招商银行", myCodesCB().getItemAt(0).toString());
    }

    @Test
    public void myStockOpensItsPageButNotThePlaceholder() throws Exception {
        open();
        // With no saved stocks the combo still has an item at index 0, and choosing it must leave
        // the start page in place.
        myCodesCB().setSelectedIndex(0);
        assertEquals(SETTINGS.getValue("ddz_url"), browserUrl());
        // The first window is closed so that only the window opened next is showing.
        frame.dispose();

        List<ValueModel> stocks = Arrays.asList(new ValueModel("600000", "浦发银行"), new ValueModel("000001", null));
        // Writing the file directly, with 000001 nameless, checks that a bare code opens the same
        // way as a named one.
        StockReaderWriter.getInstance().saveCode(stocks);
        open();
        // Index 1 is 000001, because the saved entries fill the combo in file order.
        myCodesCB().setSelectedIndex(1);
        assertEquals(SETTINGS.getValue("superview") + "000001", browserUrl());

        JList stockList = stockList();
        stockList.setSelectedIndex(0);
        // A synthetic double click (click count 2) at (5, 5) lands inside row 0 and must open that
        // row's SuperView page.
        stockList.dispatchEvent(new MouseEvent(stockList, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                0, 5, 5, 2, false, MouseEvent.BUTTON1));
        assertEquals(SETTINGS.getValue("superview") + "600000", browserUrl());
    }
}
