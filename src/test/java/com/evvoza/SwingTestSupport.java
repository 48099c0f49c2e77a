/*
 * Helpers for driving live Swing components from JUnit. They search a container tree depth-first
 * by type or button text, find a control by sharing a panel with another, type and pick
 * suggestions through synthetic key and mouse events, and answer JOptionPane dialogs from a timer.
 * Work that touches components goes through onEdt, which blocks until the action returns, so an
 * assertion right after a call runs once that action has finished on the EDT.
 */
package com.evvoza;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

/**
 * 测试用：按类型或文字查找控件，向下拉框输入文字，回答弹出的对话框
 */
public class SwingTestSupport {

    /**
     * Visits children in panel order, adding each match before descending into it. get(0) is
     * therefore the first match in that pre-order, and composites such as combo boxes are searched
     * inside too.
     */
    public static <T> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    public static AbstractButton button(Container root, String text) {
        for (AbstractButton button : all(root, AbstractButton.class)) {
            // Calling equals on the wanted text copes with buttons whose text is null. The first
            // match in depth-first order wins, and no match fails the test with the missing text.
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** 与 component 同在一个面板里的第一个 type 类型控件 */
    public static <T> T sibling(Component component, Class<T> type) {
        // Only the parent's direct children are examined, in panel order. When two children match,
        // as with both combo boxes beside the search button, the one placed first is returned.
        for (Component child : component.getParent().getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " beside " + component);
    }

    public static JTextComponent editor(JComboBox combo) {
        // The cast holds for the default combo editor, whose component is a text field.
        return (JTextComponent) combo.getEditor().getEditorComponent();
    }

    public static Runnable click(final AbstractButton button) {
        return new Runnable() {
            @Override
            public void run() {
                // doClick fires the button's action listeners before returning.
                button.doClick();
            }
        };
    }

    public static void onEdt(Runnable action) throws Exception {
        // Any exception thrown by the action comes back wrapped and fails the test. invokeAndWait
        // cannot be called from the EDT itself, so these helpers run on the test thread.
        SwingUtilities.invokeAndWait(action);
    }

    /** 像用户一样点进下拉框、全选其中的文字，再逐个按键输入 text */
    public static void type(final JComboBox combo, final String text) throws Exception {
        final JTextComponent editor = editor(combo);
        // Polls up to 50 times at 100 ms, about five seconds, because focus arrives asynchronously
        // and only once the window is showing. An unfocusable box fails at once instead of
        // receiving keys it would ignore.
        for (int i = 0; i < 50 && !editor.isFocusOwner(); i++) {
            editor.requestFocus();
            Thread.sleep(100);
        }
        if (!editor.isFocusOwner()) {
            throw new AssertionError("the box cannot be typed into: its editor takes no focus");
        }
        onEdt(new Runnable() {
            @Override
            public void run() {
                // Selecting everything first makes the first typed character replace the box's
                // current text, placeholder included.
                editor.selectAll();
                for (char c : text.toCharArray()) {
                    int code = KeyEvent.getExtendedKeyCodeForChar(c);
                    long when = System.currentTimeMillis();
                    editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, when, 0, code, c));
                    // AWT requires KEY_TYPED to carry VK_UNDEFINED; the character itself travels
                    // as keyChar. Sending press, typed and release for each character reaches both
                    // text insertion and listeners that react to key release.
                    editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_TYPED, when, 0, KeyEvent.VK_UNDEFINED, c));
                    editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, when, 0, code, c));
                }
            }
        });
    }

    /** 像用户一样在下拉框弹出的提示列表里点选第 index 项 */
    public static void pick(final JComboBox combo, final int index) throws Exception {
        onEdt(new Runnable() {
            @Override
            public void run() {
                // Under the basic look and feel family, the combo UI's first accessible child is
                // its popup, whose list holds the suggestions.
                JList list = ((ComboPopup) combo.getUI().getAccessibleChild(combo, 0)).getList();
                Rectangle cell = list.getCellBounds(index, index);
                // A press and release one pixel inside the cell's corner is the pair the popup's
                // list reacts to by choosing that item.
                for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                    list.dispatchEvent(new MouseEvent(list, id, System.currentTimeMillis(), 0,
                            cell.x + 1, cell.y + 1, 1, false, MouseEvent.BUTTON1));
                }
            }
        });
    }

    /**
     * 在 EDT 上执行 action；期间弹出的对话框被填入 input（为 null 时不填）并按下确定。
     * 返回对话框的提示文字，没有对话框时返回 null。
     */
    public static Object dialogDuring(Runnable action, final String input) throws Exception {
        // The action runs on the EDT, and a modal dialog blocks inside it. A Swing Timer still
        // fires on the EDT within the dialog's nested event loop, every 100 ms, so it can answer
        // the dialog and let the action return. The AtomicReference carries the message from the
        // EDT to the test thread, and the last dialog seen wins.
        final AtomicReference<Object> message = new AtomicReference<Object>();
        Timer timer = new Timer(100, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        JOptionPane pane = all(window, JOptionPane.class).get(0);
                        message.set(pane.getMessage());
                        if (input != null) {
                            // This is the value showInputDialog hands back to its caller.
                            pane.setInputValue(input);
                        }
                        // Setting the pane's value closes its dialog, just as pressing OK would.
                        pane.setValue(JOptionPane.OK_OPTION);
                    }
                }
            }
        });
        timer.start();
        try {
            onEdt(action);
        } finally {
            // Stopping the timer in finally keeps it from answering dialogs in later tests, even
            // when the action throws.
            timer.stop();
        }
        return message.get();
    }
}
