/*
 * Applet that shows a four-menu bar whose second menu lists one item per key read from
 * PropertyReader. Choosing an item asks for a stock code and takes the first six-digit code
 * beginning with 0 or 6 from the answer. It appends that code to the property value of the item's
 * label and opens the resulting URL through the applet context. The other three menus stay empty.
 */
package com.evvoza.swing;

import com.evvoza.stock.PropertyReader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JApplet;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class EvvozaMenu extends JApplet {

    private PropertyReader stockInfoReader = PropertyReader.getInstance();

    /**
     * Order matters: init fills menus[1] with the stock-info items.
     */
    private JMenu[] menus = new JMenu[]{
            new JMenu("TopView"),
            new JMenu("个股信息"),
            new JMenu("论坛集合"),
            new JMenu("显示风格")};

    private ActionListener stockInfoListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Matches six digits that begin with 0 or 6 and stand alone as a word. "600000"
            // matches, but "1600000" does not, because its 6 follows another digit.
            String regex = "\\b[06]\\d{5}\\b";
            String answer = JOptionPane.showInputDialog(EvvozaMenu.this, "请输入股票代码");
            // A null answer means the dialog was cancelled.
            if (answer == null) {
                return;
            }
            Matcher matcher = Pattern.compile(regex).matcher(answer);
            if (!matcher.find()) {
                JOptionPane.showMessageDialog(EvvozaMenu.this, "没有找到有效的股票代码（如 600000）");
                return;
            }
            // Each item's text is its property key (set in getStockInfos), so the clicked label
            // chooses the URL prefix the code is appended to.
            String key = ((JMenuItem) e.getSource()).getText();
            try {
                getAppletContext().showDocument(new URL(stockInfoReader.getValue(key) + matcher.group()));
            } catch (MalformedURLException e1) {
                // An unparseable URL is only printed; the user sees no message.
                e1.printStackTrace();
            }
        }
    };

    private List<JMenuItem> getStockInfos(){
        List<JMenuItem> items = new ArrayList<>();
        Set<String> allKeys = this.stockInfoReader.getAllKeys();
        // Null keys yield an empty list, which leaves the menu with no items.
        if(allKeys != null){
            for (String key : allKeys) {
                JMenuItem item = new JMenuItem();
                item.setText(key);
                items.add(item);
            }
        }else {
            return items;
        }

        return items;
    }


    @Override
    public void init() {
        JMenuBar menuBar = new JMenuBar();
        for (JMenu menu : menus) {
            menuBar.add(menu);
        }
        // All items share one listener, which tells them apart by their text.
        for (JMenuItem item : getStockInfos()) {
            item.addActionListener(stockInfoListener);
            menus[1].add(item);
        }
        setJMenuBar(menuBar);
    }
}
