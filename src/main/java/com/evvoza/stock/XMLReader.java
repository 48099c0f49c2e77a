/*
 * Parses the stocks.xml resource once, on the first getInstance call, into a list of StockItem
 * built from the code, name and pinyin attributes of every stock element, in document order.
 * paseXML filters that list for the search boxes, and its results keep file order, as
 * XMLReaderTest checks.
 */
package com.evvoza.stock;

import com.evvoza.models.StockItem;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 读取股票列表 stocks.xml，按代码、拼音首字或名称查找股票
 */
public class XMLReader {
    private static XMLReader instance;

    private List<StockItem> stocks = new ArrayList<StockItem>();

    private XMLReader() {
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(XMLReader.class.getResourceAsStream("/stocks.xml"))
                    .getElementsByTagName("stock");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element stock = (Element) nodes.item(i);
                stocks.add(new StockItem(stock.getAttribute("code"), stock.getAttribute("name"),
                        stock.getAttribute("pinyin")));
            }
        } catch (Exception e) {
            // Any failure is printed and leaves the list with only the elements read so far,
            // possibly none, so searches then find fewer or no stocks.
            e.printStackTrace();
        }
    }

    public static synchronized XMLReader getInstance() {
        if (instance == null) {
            instance = new XMLReader();
        }
        return instance;
    }

    /**
     * 返回代码或拼音首字以 text 开头、或名称包含 text 的股票（text 已转为大写）
     */
    public List<StockItem> paseXML(String text) {
        List<StockItem> result = new ArrayList<StockItem>();
        for (StockItem item : stocks) {
            // Code and pinyin must start with the text, while the name only has to contain it, and
            // every comparison is case-sensitive. For example, "P" matches through pinyin and "平安"
            // matches 601318 中国平安 through its name.
            if (item.getCode().startsWith(text) || item.getPinyin().startsWith(text)
                    || item.getName().contains(text)) {
                result.add(item);
            }
        }
        return result;
    }
}
