/*
 * Keeps the user's saved stocks in evvoza-stocks.txt under the home directory, one ValueModel
 * toString per line. readCode parses the file into an insertion-ordered set, and saveCode
 * overwrites the file from a list, so a save followed by a read returns the same entries in the
 * same order. I/O errors are printed rather than thrown.
 */
package com.evvoza.stock;

import com.evvoza.models.ValueModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 自选股保存在用户目录下的 evvoza-stocks.txt，每行一只：“代码 名称”或只有代码
 */
public class StockReaderWriter {
    private static StockReaderWriter instance;

    private File codeFile = new File(System.getProperty("user.home"), "evvoza-stocks.txt");

    private StockReaderWriter() {
    }

    public static synchronized StockReaderWriter getInstance() {
        if (instance == null) {
            instance = new StockReaderWriter();
        }
        return instance;
    }

    public Set<ValueModel> readCode() {
        Set<ValueModel> codes = new LinkedHashSet<ValueModel>();
        // When the file does not exist yet, the result is an empty set, which is how a first run
        // starts.
        if (!codeFile.exists()) {
            return codes;
        }
        try {
            for (String line : Files.readAllLines(codeFile.toPath(), StandardCharsets.UTF_8)) {
                // The limit of 2 splits only at the first run of whitespace, so spaces inside a
                // name survive. "600000 浦发银行" gives key 600000 and value 浦发银行, while "000001"
                // gives a single element and a null value.
                String[] valuePair = line.trim().split("\\s+", 2);
                // A blank line trims down to one empty element and is skipped here.
                if (!valuePair[0].isEmpty()) {
                    // Because equality uses only the code, a later line repeating a code is not
                    // added; the first line's name is kept.
                    codes.add(new ValueModel(valuePair[0], valuePair.length == 2 ? valuePair[1] : null));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return codes;
    }

    public void saveCode(List<ValueModel> codes) {
        List<String> lines = new ArrayList<String>();
        for (ValueModel model : codes) {
            lines.add(model.toString());
        }
        try {
            // With the default options, Files.write creates or truncates the file, so the list
            // replaces everything written before.
            Files.write(codeFile.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
