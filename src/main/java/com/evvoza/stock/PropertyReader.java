/*
 * Loads the evvoza.properties resource once, into a lazily created shared instance, and answers
 * lookups by key; the page addresses the tests expect come from these values.
 */
package com.evvoza.stock;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Set;

/**
 * 读取程序配置文件 evvoza.properties（UTF-8）
 */
public class PropertyReader {
    private static PropertyReader instance;

    private Properties properties = new Properties();

    private PropertyReader() {
        // Loading through a UTF-8 Reader instead of an InputStream keeps non-Latin values intact,
        // because Properties.load(InputStream) assumes ISO-8859-1. An IOException is only printed,
        // so any keys not loaded then return null.
        try (Reader reader = new InputStreamReader(
                PropertyReader.class.getResourceAsStream("/evvoza.properties"), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that two first calls racing each other still create a single instance.
     */
    public static synchronized PropertyReader getInstance() {
        if (instance == null) {
            instance = new PropertyReader();
        }
        return instance;
    }

    public String getValue(String key) {
        return properties.getProperty(key);
    }

    public Set<String> getAllKeys() {
        return properties.stringPropertyNames();
    }
}
