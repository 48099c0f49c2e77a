/*
 * Panel that paints one image stretched over its whole current size; main loads bg.jpg into such a
 * panel inside a 1024 by 768 frame.
 */
package com.evvoza.swing;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class test extends JPanel {
    Image image;

    @Override
    protected void paintComponent(Graphics g) {

        super.paintComponent(g);
        // Width and height are read at each repaint, so the image follows the panel as the frame
        // is resized.
        g.drawImage(image, 0, 0,getWidth(), getHeight(),this);
    }

    public test(Image image) {

        this.image = image;
        // In main, the frame's default BorderLayout sizes the panel to the content area,
        // overriding this 800 by 600.
        this.setSize(800,600);
    }

    public Image setImageSize(Image image){
        // Uses the panel's size at call time; before layout, that is the 800 by 600 set in the
        // constructor.
        image = image.getScaledInstance(this.getWidth(),this.getHeight(),Image.SCALE_DEFAULT);
        return image;
    }

    public static void main(String[] args) {

        JFrame jf = new JFrame();

        Image image = new ImageIcon("bg.jpg").getImage();
        test panel = new test(image);
        jf.add(panel);
        jf.setSize(1024,768);
        jf.setVisible(true);

    }
}
