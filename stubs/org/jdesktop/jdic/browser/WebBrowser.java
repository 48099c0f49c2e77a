/*
 * Stand-in for JDIC's org.jdesktop.jdic.browser.WebBrowser, which embeds the system's native
 * browser and is served by no registry here. It fetches and renders nothing: it shows the
 * address it was asked to load as text, prints it on standard output and gives it back.
 */
package org.jdesktop.jdic.browser;

import java.net.URL;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class WebBrowser extends JLabel {
    private URL url;

    public WebBrowser() {
        super("", SwingConstants.CENTER);
    }

    public void setURL(URL url) {
        this.url = url;
        setText(url.toString());
        System.out.println(url);
    }

    public URL getURL() {
        return url;
    }
}
