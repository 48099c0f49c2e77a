/*
 * Editable combo box that refills its drop-down list from XMLReader.paseXML as the user types. Key
 * events on the editor call textChanged, which upper-cases the text and calls filterList only when
 * it differs from the last filtered text. filterList replaces all items, opens the popup and
 * restores the typed text, selection and caret. setTrapKey(true) adds an application-wide key
 * listener, so letters or digits pressed elsewhere in the active window move focus here and start
 * a search.
 */
package com.evvoza.models;

import com.evvoza.stock.XMLReader;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * 股票搜索框：输入代码、名称或拼音首字时提示匹配的股票
 */
public class StockSelCombo extends JComboBox {
    private XMLReader xmlReader;
    private JTextComponent editor;
    /**
     * Last upper-cased text passed to filterList; it starts null, so the first call always
     * filters, even for empty text.
     */
    private String oldText;

    public StockSelCombo() {
        xmlReader = XMLReader.getInstance();
        setEditable(true);
        // Typing goes to the editor component rather than to the combo box, so the key listener is
        // attached here.
        this.editor = (JTextComponent) getEditor().getEditorComponent();
        editor.addKeyListener(new MyKeyListener());
    }

    /**
     * Passing false does nothing; each call with true registers an additional listener.
     */
    public void setTrapKey(boolean trapKey) {
        if (!trapKey) {
            return;
        }
        // Redirect alphanumeric key presses to the combo box while its editor is unfocused
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener()
        {
            @Override
            public void eventDispatched(AWTEvent event)
            {
                KeyEvent e = (KeyEvent) event;
                // Only presses made while focus is outside the editor are handled here; presses
                // inside it already reach MyKeyListener.
                if(e.getID() == KeyEvent.KEY_PRESSED && !editor.hasFocus())
                {
                    char c = e.getKeyChar();

                    if((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
                    {
                        Window window = SwingUtilities.getWindowAncestor(editor);
                        // The listener receives key events from every window of the application,
                        // so only the window holding this combo box reacts.
                        if(window.isActive())
                        {
                            requestFocus();
                            // Seeds the editor with the pressed character; for example, pressing 6
                            // leaves "6" as the text to search.
                            setSelectedItem(String.valueOf(c));
                        }
                    }
                }
            }
        }, AWTEvent.KEY_EVENT_MASK);
    }

    public void textChanged() {
        final String t = editor.getText().toUpperCase();

        // keyPressed and keyReleased both call this, and the comparison keeps one keystroke from
        // querying twice. For example, when a is typed, the press still sees the old text and does
        // nothing, while the release sees "A" and filters.
        if (!t.equals(oldText))
        {
            oldText = t;
            filterList(t);
        }
    }

    public void filterList(String text) {
        // Empty text only clears the list; no query is made.
        if(text.length() < 1) {
            this.removeAllItems();
            return;
        }

        // Selection and caret are saved because replacing the items and showing the popup can
        // overwrite the editor text; they are restored after setText below.
        int selStart = editor.getSelectionStart();
        int selEnd = editor.getSelectionEnd();
        int cpos = editor.getCaretPosition();

        this.removeAllItems();

        List<StockItem> stockItemList = xmlReader.paseXML(text);
        for (StockItem item : stockItemList) {
            addItem(item);
        }
        // The row count equals the match count, so the popup lists every match without scrolling.
        setMaximumRowCount(getItemCount());
        showPopup();
        // Writes the upper-cased text back, so after "pf" is typed the editor shows "PF".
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

            // Escape empties the editor and then falls through to textChanged, which clears the
            // list.
            if(code == KeyEvent.VK_ESCAPE)
            {
                editor.setText("");
            }

            // Arrow and Enter keys move through or pick from the popup and must not start a new
            // search.
            if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_ENTER) {
                return;
            }

            // Removes any selected text before a letter or digit is inserted, so typing over a
            // selection replaces it.
            if (Character.isLetterOrDigit(e.getKeyChar())) {
                editor.replaceSelection("");
            }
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
}
