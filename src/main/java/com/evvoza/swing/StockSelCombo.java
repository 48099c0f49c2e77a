package com.evvoza.swing;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.evvoza.models.StockItem;
import com.evvoza.stock.XMLReader;
import com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.JTextComponent;

public class StockSelCombo {
    private JComboBox comboBox1;
    private JPanel topPanel;

    private XMLReader xmlReader;
    private JTextComponent editor;
    private String oldText;

    private String defaultText = "代码/名称/拼音首字";


    public StockSelCombo() {

        xmlReader = XMLReader.getInstance();

        this.comboBox1.addFocusListener(new MyFocusAdapter());
        this.comboBox1.setSelectedItem(defaultText);
    }

    public void init()
    {
        this.editor = (JTextComponent) comboBox1.getEditor().getEditorComponent();
        editor.addKeyListener(new MyKeyListener());

        // Redirect alphanumeric key presses to the combo box while its editor is unfocused
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener()
        {
            @Override
            public void eventDispatched(AWTEvent event)
            {
                KeyEvent e = (KeyEvent) event;
                if(e.getID() == KeyEvent.KEY_PRESSED && !editor.hasFocus())
                {
                    char c = e.getKeyChar();

                    if((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
                    {
                        Window window = SwingUtilities.getWindowAncestor(editor);
                        if(window.isActive())
                        {
                            comboBox1.requestFocus();
                            comboBox1.setSelectedItem(String.valueOf(c));
                        }
                    }
                }
            }
        }, AWTEvent.KEY_EVENT_MASK);
    }

    public void textChanged() {
        final String t = editor.getText().toUpperCase();

        if (!t.equals(oldText))
        {
            oldText = t;
            filterList(t);
        }
    }

    public void filterList(String text) {
        if(text.length() < 1) {
            this.comboBox1.removeAllItems();
            return;
        }

        int selStart = editor.getSelectionStart();
        int selEnd = editor.getSelectionEnd();
        int cpos = editor.getCaretPosition();

        this.comboBox1.removeAllItems();

        List<StockItem> stockItemList = xmlReader.paseXML(text);
        for (StockItem item : stockItemList) {
            comboBox1.addItem(item);
        }
        comboBox1.setMaximumRowCount(comboBox1.getItemCount());
        comboBox1.showPopup();
        editor.setText(text);

        editor.setSelectionStart(selStart);
        editor.setSelectionEnd(selEnd);
        editor.setCaretPosition(cpos);
    }

    class MyKeyListener extends KeyAdapter
    {
        @Override
        public void keyTyped(KeyEvent e) {

        }

        @Override
        public void keyPressed(KeyEvent e) {
            int code = e.getKeyCode();

            if(code == KeyEvent.VK_ESCAPE)
            {
                editor.setText("");
            }

            if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_ENTER) {
                return;
            }

            editor.cut();
            textChanged();
        }

        @Override
        public void keyReleased(KeyEvent e) {
            int code = e.getKeyCode();
            if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_ENTER) {
                return;
            }

            textChanged();
        }
    }

    class MyFocusAdapter extends FocusAdapter {
        public MyFocusAdapter() {
        }

        /**
         * Invoked when a component gains the keyboard focus.
         */
        @Override
        public void focusGained(FocusEvent e) {
            super.focusGained(e);
        }

        /**
         * Invoked when a component loses the keyboard focus.
         */
        @Override
        public void focusLost(FocusEvent e) {
            super.focusLost(e);
        }
    }

    public static void main(String[] args) throws UnsupportedLookAndFeelException {

        StockSelCombo stockSelCombo = new StockSelCombo();

        UIManager.setLookAndFeel(new NimbusLookAndFeel());

        JFrame frame = new JFrame("牛股行情TopView数据分析");
        //窗口的布局采用BorderLayout 布局
        frame.setLayout(new BorderLayout());

        frame.add(stockSelCombo.topPanel, BorderLayout.CENTER);
        //窗口的关闭操作
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        //窗口显示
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
        topPanel.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        comboBox1 = new JComboBox();
        comboBox1.setEditable(true);
        Font comboBox1Font = comboBox1.getFont();
        comboBox1.setFont(new Font(comboBox1Font.getName(), Font.BOLD, 14));
        topPanel.add(comboBox1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(155, 35), null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return topPanel;
    }
}
