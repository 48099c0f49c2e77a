package com.evvoza;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;
import com.evvoza.enums.StockTypeEnum;
import com.evvoza.models.StockItem;
import com.evvoza.models.StockSelCombo;
import com.evvoza.models.ValueModel;
import com.evvoza.stock.PropertyReader;
import com.evvoza.stock.StockReaderWriter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.PopupFactory;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.text.JTextComponent;

import org.jdesktop.jdic.browser.WebBrowser;

/**
 * Evvoza's main form UI.
 */
public class Evvoza {
    private JPanel topPanel;
    private JPanel browserPanel;
    private JButton stocksButton;
    private JButton industryButton;
    private JButton conceptButton;
    private JButton searchButton;
    private JButton indexButton;
    private JComboBox myCodesCB;
    private JButton myStocksButton;
    private JPanel myStockPanel;
    private JButton addButton;
    private JButton deleteButton;
    private JList stockList;
    private JButton exitButton;
    private JButton seatButton;
    private StockSelCombo stockSelCombo;
    private StockSelCombo addCodeCombo;
    private JComboBox typeCB;
    private JButton flashhqButton;
    private JPanel toolsPanel;

    WebBrowser webBrowser;
    Desktop desktop;

    private static final String defaultText = "代码/名称/拼音首字";

    private StockReaderWriter stockManager;

    public Evvoza() {
        webBrowser = new WebBrowser();
        desktop = Desktop.getDesktop();
        stockManager = StockReaderWriter.getInstance();
        initMyCodeComboBox();
        initCodeList();

        stockList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        typeCB.setModel(new DefaultComboBoxModel(StockTypeEnum.values()));

        myStockPanel.setVisible(false);// 默认隐藏"我的股票"面板
        stockSelCombo.setSelectedItem(defaultText);
        addCodeCombo.setSelectedItem(defaultText);

        // 添加文本编辑相关监听器
        stockSelCombo.getEditor().getEditorComponent().addFocusListener(new StockSelComboAction());
        addCodeCombo.getEditor().getEditorComponent().addFocusListener(new AddSelComboAction());

        // 强制下拉弹出层使用重量级组件
        try {
            Field field = PopupFactory.class.getDeclaredField("forceHeavyWeightPopupKey");
            field.setAccessible(true);
            this.stockSelCombo.putClientProperty(field.get(null), true);
            this.myCodesCB.putClientProperty(field.get(null), true);
            this.typeCB.putClientProperty(field.get(null), true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        indexButton.addActionListener(new IndexButtonAL());
        stocksButton.addActionListener(new StocksButtonAL());
        industryButton.addActionListener(new IndustryButtonAL());
        conceptButton.addActionListener(new ConceptButtonAL());
        searchButton.addActionListener(new SearchAL());
        myCodesCB.addActionListener(new MyStocksAL());
        myStocksButton.addActionListener(new MyStockButtonAL());
        addButton.addActionListener(new AddButtonAL());
        deleteButton.addActionListener(new DeleteButtonAL());
        stockList.addMouseListener(new ClickListAL());
        exitButton.addActionListener(new MyStockButtonAL());
        seatButton.addActionListener(new SeatButtonAL());
        typeCB.addActionListener(new StockTypeComboAction());
        flashhqButton.addActionListener(new FlashhqButtonAction());
    }

    private void initMyCodeComboBox() {
        Set<ValueModel> codeSet = stockManager.readCode();
        DefaultComboBoxModel myCodeModel = new DefaultComboBoxModel();
        if (codeSet.isEmpty()) {
            myCodeModel.addElement(new ValueModel(null, "我的自选股"));
        } else {
            for (ValueModel model : codeSet)
                myCodeModel.addElement(model);
        }
        myCodesCB.setModel(myCodeModel);
    }

    private void initCodeList() {
        Set<ValueModel> codeSet = stockManager.readCode();
        DefaultListModel model = new DefaultListModel();
        for (ValueModel rs : codeSet) {
            model.addElement(rs);
        }
        stockList.setModel(model);
    }

    private void saveCodes() {
        DefaultListModel codeModel = (DefaultListModel) stockList.getModel();
        List<ValueModel> rsList = new ArrayList<ValueModel>();
        for (int i = 0; i < codeModel.size(); i++) {
            rsList.add((ValueModel) codeModel.getElementAt(i));
        }
        stockManager.saveCode(rsList);
    }

    private void browserDetail(String code, StockTypeEnum type) {
        String url = null;
        switch (type) {
            case article:
                url = PropertyReader.getInstance().getValue("article") + code;
                break;
            case superview:
                url = PropertyReader.getInstance().getValue("superview") + code;
                break;
        }
        try {
            webBrowser.setURL(new URL(url));
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
    }

    private class FlashhqButtonAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                String url = PropertyReader.getInstance().getValue("dzhBase");
                webBrowser.setURL(new URL(url));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private class StockTypeComboAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            StockTypeEnum type = (StockTypeEnum) typeCB.getSelectedItem();
            if (type != null) {
                String text = searchButton.getText().substring(0, 2);
                searchButton.setText(text + type.description());
            }
        }
    }

    private class StockSelComboAction implements FocusListener {
        JTextComponent component = (JTextComponent) (stockSelCombo.getEditor().getEditorComponent());

        @Override
        public void focusGained(FocusEvent e) {
            String text = component.getText();
            if (text != null && text.equals(defaultText)) {
                stockSelCombo.setSelectedItem("");
            }
        }

        @Override
        public void focusLost(FocusEvent e) {
            String text = component.getText();
            if (text == null || text.equals("")) {
                stockSelCombo.setSelectedItem(defaultText);
            }
        }
    }

    private class AddSelComboAction implements FocusListener {
        JTextComponent component = (JTextComponent) (addCodeCombo.getEditor().getEditorComponent());

        @Override
        public void focusGained(FocusEvent e) {
            String text = component.getText();
            if (text != null && text.equals(defaultText)) {
                component.setText("");
            }
        }

        @Override
        public void focusLost(FocusEvent e) {
            String text = component.getText();
            if (text == null || text.equals("")) {
                component.setText(defaultText);
            }
        }
    }

    private class SeatButtonAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            String url = PropertyReader.getInstance().getValue("wanbao_url");
            try {
                webBrowser.setURL(new URL(url));
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
        }
    }

    private class AddButtonAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            JTextComponent textComponent = (JTextComponent) addCodeCombo.getEditor().getEditorComponent();
            String text = textComponent.getText();
            if (text == null || !text.trim().matches("^\\d{6}(\\s+.+)?")) {
                JOptionPane.showMessageDialog(topPanel,
                        "股票代码不正确，请重新输入！\n输入格式：600000 浦发银行 或 600000\n注意：股票代码和名称之间必须用空格分隔！");
                return;
            }
            DefaultListModel model = (DefaultListModel) stockList.getModel();
            String key = null;
            String value = null;
            String[] valuePair = text.trim().split("\\s+");
            if (valuePair.length == 2) {
                key = valuePair[0];
                value = valuePair[1];
            } else {
                key = valuePair[0];
            }
            ValueModel rs = new ValueModel(key, value);
            // 不允许添加重复的股票
            if (!model.contains(rs)) {
                model.addElement(rs);
                saveCodes();
                initMyCodeComboBox();
            }
            addCodeCombo.setSelectedItem(null);
        }
    }

    private class DeleteButtonAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            Object[] remove = stockList.getSelectedValues();
            DefaultListModel model = (DefaultListModel) stockList.getModel();
            if (remove != null) {
                for (Object select : remove) {
                    model.removeElement(select);
                }
            }
            saveCodes();
            initMyCodeComboBox();
        }
    }

    private class ClickListAL extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
            if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                ValueModel rs = (ValueModel) stockList.getSelectedValue();
                if (rs != null) {
                    StockTypeEnum type = (StockTypeEnum) typeCB.getSelectedItem();
                    if (type != null) {
                        browserDetail(rs.getKey(), type);
                    }
                }
            }
            super.mouseClicked(e);
        }
    }

    private class MyStockButtonAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (myStockPanel.isVisible()) {
                myStockPanel.setVisible(false);
            } else {
                myStockPanel.setVisible(true);
            }
            topPanel.updateUI();
        }
    }

    public static void main(String[] args) throws Exception {
        // 设置界面风格
        try {
            Class nimbusLAF = Class.forName("com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel");
            UIManager.setLookAndFeel(nimbusLAF.getName());
        } catch (Throwable ex) {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }

        Evvoza form = new Evvoza();
        form.webBrowser.setURL(new URL(PropertyReader.getInstance().getValue("ddz_url")));

        form.browserPanel.setLayout(new BorderLayout());
        form.webBrowser.setMinimumSize(new Dimension(200, -1));
        form.webBrowser.setPreferredSize(new Dimension(200, -1));
        form.browserPanel.add(form.webBrowser, BorderLayout.CENTER);

        JFrame frame = new JFrame(PropertyReader.getInstance().getValue("title"));
        frame.setLayout(new BorderLayout());
        frame.add(form.topPanel, BorderLayout.CENTER);
        BufferedImage logo = ImageIO.read(Evvoza.class.getClassLoader().getResource("com/evvoza/images/favicon.jpg"));
        frame.setIconImage(logo);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setSize(1024, 768);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setVisible(true);
    }

    {
        // GUI initializer generated by IntelliJ IDEA GUI Designer
        // >>> IMPORTANT!! <<<
        // DO NOT EDIT OR ADD ANY CODE HERE!
        $$$setupUI$$$();
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        topPanel = new JPanel();
        topPanel.setLayout(new GridLayoutManager(2, 13, new Insets(0, 0, 0, 0), -1, -1, false, false));
        topPanel.setForeground(new Color(-16777216));
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        topPanel.add(panel1, new GridConstraints(1, 0, 1, 13, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        myStockPanel = new JPanel();
        myStockPanel.setLayout(new GridLayoutManager(6, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel1.add(myStockPanel, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, new Dimension(170, -1), new Dimension(170, -1), new Dimension(170, -1)));
        final JScrollPane scrollPane1 = new JScrollPane();
        myStockPanel.add(scrollPane1, new GridConstraints(0, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        stockList = new JList();
        Font stockListFont = stockList.getFont();
        stockList.setFont(new Font(stockListFont.getName(), Font.BOLD, 14));
        scrollPane1.setViewportView(stockList);
        addButton = new JButton();
        Font addButtonFont = addButton.getFont();
        addButton.setFont(new Font(addButtonFont.getName(), Font.BOLD, 14));
        addButton.setText("添加");
        myStockPanel.add(addButton, new GridConstraints(2, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
        deleteButton = new JButton();
        Font deleteButtonFont = deleteButton.getFont();
        deleteButton.setFont(new Font(deleteButtonFont.getName(), Font.BOLD, 14));
        deleteButton.setText("删除");
        myStockPanel.add(deleteButton, new GridConstraints(3, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
        exitButton = new JButton();
        Font exitButtonFont = exitButton.getFont();
        exitButton.setFont(new Font(exitButtonFont.getName(), Font.BOLD, 14));
        exitButton.setText("退出");
        myStockPanel.add(exitButton, new GridConstraints(4, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
        final Spacer spacer1 = new Spacer();
        myStockPanel.add(spacer1, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        addCodeCombo = new StockSelCombo();
        addCodeCombo.setTrapKey(false);
        addCodeCombo.setModel(new DefaultComboBoxModel());
        addCodeCombo.setForeground(new Color(-1));
        Font addCodeComboFont = addCodeCombo.getFont();
        addCodeCombo.setFont(new Font(addCodeComboFont.getName(), Font.BOLD, 14));
        myStockPanel.add(addCodeCombo, new GridConstraints(1, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, new Dimension(170, 30), new Dimension(170, 30), new Dimension(170, 30)));
        final JScrollPane scrollPane2 = new JScrollPane();
        panel1.add(scrollPane2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        browserPanel = new JPanel();
        browserPanel.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        scrollPane2.setViewportView(browserPanel);
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridLayoutManager(1, 7, new Insets(0, 0, 0, 0), 0, 0, false, false));
        topPanel.add(panel2, new GridConstraints(0, 0, 1, 13, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
        final JPanel panel3 = new JPanel();
        panel3.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel2.add(panel3, new GridConstraints(0, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        final JPanel panel4 = new JPanel();
        panel4.setLayout(new GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel3.add(panel4, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        stocksButton = new JButton();
        Font stocksButtonFont = stocksButton.getFont();
        stocksButton.setFont(new Font(stocksButtonFont.getName(), Font.BOLD, 14));
        stocksButton.setMargin(new Insets(0, 0, 0, 0));
        stocksButton.setText("DDE排名");
        panel4.add(stocksButton, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(105, 32), new Dimension(-1, 32)));
        industryButton = new JButton();
        Font industryButtonFont = industryButton.getFont();
        industryButton.setFont(new Font(industryButtonFont.getName(), Font.BOLD, 14));
        industryButton.setMargin(new Insets(0, 0, 0, 0));
        industryButton.setText("仓位排名");
        panel4.add(industryButton, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(105, 32), new Dimension(-1, 32)));
        final Spacer spacer2 = new Spacer();
        panel4.add(spacer2, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        flashhqButton = new JButton();
        Font flashhqButtonFont = flashhqButton.getFont();
        flashhqButton.setFont(new Font(flashhqButtonFont.getName(), Font.BOLD, 14));
        flashhqButton.setMargin(new Insets(0, 0, 0, 0));
        flashhqButton.setText("即时行情");
        panel4.add(flashhqButton, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(105, 32), new Dimension(-1, 32)));
        final JPanel panel5 = new JPanel();
        panel5.setLayout(new GridLayoutManager(1, 7, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel3.add(panel5, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        seatButton = new JButton();
        Font seatButtonFont = seatButton.getFont();
        seatButton.setFont(new Font(seatButtonFont.getName(), Font.BOLD, 14));
        seatButton.setMargin(new Insets(0, 0, 0, 0));
        seatButton.setText("牛股晚报");
        panel5.add(seatButton, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, new Dimension(-1, 32), new Dimension(105, 32), new Dimension(-1, 32)));
        final Spacer spacer3 = new Spacer();
        panel5.add(spacer3, new GridConstraints(0, 6, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        indexButton = new JButton();
        Font indexButtonFont = indexButton.getFont();
        indexButton.setFont(new Font(indexButtonFont.getName(), Font.BOLD, 14));
        indexButton.setMargin(new Insets(0, 0, 0, 0));
        indexButton.setText("牛股资讯");
        panel5.add(indexButton, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(105, 32), new Dimension(-1, 32)));
        conceptButton = new JButton();
        Font conceptButtonFont = conceptButton.getFont();
        conceptButton.setFont(new Font(conceptButtonFont.getName(), Font.BOLD, 14));
        conceptButton.setMargin(new Insets(0, 0, 0, 0));
        conceptButton.setText("牛股论坛");
        panel5.add(conceptButton, new GridConstraints(0, 2, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(105, 32), new Dimension(-1, 32)));
        final JPanel panel6 = new JPanel();
        panel6.setLayout(new GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel2.add(panel6, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
        final JLabel label1 = new JLabel();
        Font label1Font = label1.getFont();
        label1.setFont(new Font(label1Font.getName(), Font.BOLD, 14));
        label1.setText("查看类型:");
        panel6.add(label1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        typeCB = new JComboBox();
        Font typeCBFont = typeCB.getFont();
        typeCB.setFont(new Font(typeCBFont.getName(), Font.BOLD, 14));
        panel6.add(typeCB, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, new Dimension(108, 32), new Dimension(108, 32), new Dimension(108, 32)));
        stockSelCombo = new StockSelCombo();
        stockSelCombo.setTrapKey(false);
        stockSelCombo.setModel(new DefaultComboBoxModel());
        stockSelCombo.setForeground(new Color(-1));
        Font stockSelComboFont = stockSelCombo.getFont();
        stockSelCombo.setFont(new Font(stockSelComboFont.getName(), Font.BOLD, 14));
        stockSelCombo.setEditable(true);
        panel6.add(stockSelCombo, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, new Dimension(155, 32), new Dimension(155, 32), new Dimension(155, 32)));
        searchButton = new JButton();
        Font searchButtonFont = searchButton.getFont();
        searchButton.setFont(new Font(searchButtonFont.getName(), Font.BOLD, 14));
        searchButton.setMargin(new Insets(0, 0, 0, 0));
        searchButton.setText("查看SuperView");
        panel6.add(searchButton, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, new Dimension(133, 32), new Dimension(133, 32), new Dimension(133, 32)));
        final Spacer spacer4 = new Spacer();
        panel2.add(spacer4, new GridConstraints(0, 6, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        myCodesCB = new JComboBox();
        Font myCodesCBFont = myCodesCB.getFont();
        myCodesCB.setFont(new Font(myCodesCBFont.getName(), Font.BOLD, 14));
        panel2.add(myCodesCB, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, new Dimension(145, 32), new Dimension(145, 32)));
        myStocksButton = new JButton();
        myStocksButton.setAlignmentX(0.5f);
        Font myStocksButtonFont = myStocksButton.getFont();
        myStocksButton.setFont(new Font(myStocksButtonFont.getName(), Font.BOLD, 12));
        myStocksButton.setMargin(new Insets(0, 0, 0, 0));
        myStocksButton.setAlignmentY(0.5f);
        myStocksButton.setText("编辑自选股");
        panel2.add(myStocksButton, new GridConstraints(0, 4, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, 0, null, new Dimension(-1, 28), new Dimension(-1, 28)));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return topPanel;
    }

    private class IndexButtonAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            String url = PropertyReader.getInstance().getValue("info_url");
            try {
                webBrowser.setURL(new URL(url));
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
        }
    }

    private class StocksButtonAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            String url = PropertyReader.getInstance().getValue("ddz_url");
            try {
                webBrowser.setURL(new URL(url));
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
        }
    }

    private class IndustryButtonAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            String url = PropertyReader.getInstance().getValue("position_url");
            try {
                webBrowser.setURL(new URL(url));
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }

        }
    }

    private class ConceptButtonAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            String url = PropertyReader.getInstance().getValue("bbs_url");
            try {
                webBrowser.setURL(new URL(url));
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
        }
    }

    private class MyStocksAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            ValueModel item = (ValueModel) myCodesCB.getSelectedItem();
            if (item != null && item.getKey() != null) {
                StockTypeEnum type = (StockTypeEnum) typeCB.getSelectedItem();
                if (type != null) {
                    browserDetail(item.getKey(), type);
                }
            }
        }
    }

    private class SearchAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            JTextComponent textComponent = (JTextComponent) (stockSelCombo.getEditor().getEditorComponent());
            String text = textComponent.getText();
            if (text == null || text.equals(defaultText) || text.trim().equals("")) {
                JOptionPane.showMessageDialog(topPanel, "请输入有效的代码/名称/拼音首字");
                return;
            }
            Object selStock = stockSelCombo.getSelectedItem();
            if (selStock instanceof StockItem) {
                text = ((StockItem) selStock).getCode();// 这里如果是自动提示出来的股票，那么只取股票代码搜索
            }
            StockTypeEnum type = (StockTypeEnum) typeCB.getSelectedItem();
            if (type != null) {
                browserDetail(text, type);
            }
        }
    }
}
