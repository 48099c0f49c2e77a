package com.evvoza.swing;

import com.evvoza.stock.PropertyReader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JApplet;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class EvvozaMenu extends JApplet {

    private PropertyReader stockInfoReader = PropertyReader.getInstance();

    private JMenu[] menus = new JMenu[]{
            new JMenu("TopView"),
            new JMenu("个股信息"),
            new JMenu("论坛集合"),
            new JMenu("显示风格")};

    private ActionListener stockInfoListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            String regex = "\\b[06]\\d{5}\\b";
        }
    };

    private List<JMenuItem> getStockInfos(){
        List<JMenuItem> items = new ArrayList<>();
        Set<String> allKeys = this.stockInfoReader.getAllKeys();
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


    }
}
