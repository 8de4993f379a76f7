package com.ali.unit.rule.util.file;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 本地缓存文件读写：每个值一段，以 splitTag 分隔；String 原样保存，其他类型保存为 JSON
 */
public class FileUtil {

    /**
     * A missing file reads as an empty list; blank pieces are skipped.
     */
    public static <BO> List<BO> getListFromFile(String fileName, String splitTag, Class<BO> classType) {
        List<BO> list = new ArrayList<BO>();
        File file = new File(fileName);
        if (!file.isFile()) {
            return list;
        }
        String content;
        try {
            content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("read file fail:" + fileName, e);
        }
        // splitTag goes to String.split as a regular expression, so characters such as | or . must
        // be escaped by the caller. Trailing empty pieces are dropped.
        for (String value : content.split(splitTag)) {
            if (value.trim().isEmpty()) {
                continue;
            }
            // Strings are trimmed; other types are parsed as JSON from the untrimmed piece.
            list.add(classType == String.class ? classType.cast(value.trim()) : JSON.parseObject(value, classType));
        }
        return list;
    }

    /**
     * Replaces the file with all the values, written to a temporary file first and then moved over
     * it, so a reader never sees half a file.
     */
    public synchronized static <BO> void writeAllHosts2Disk(String fileName, String splitTag, Collection<BO> data) {
        // Every value, the last one included, is followed by splitTag, which the reader's skipping
        // of blank pieces tolerates. synchronized orders writers in this JVM only.
        StringBuilder sb = new StringBuilder();
        for (BO value : data) {
            sb.append(value instanceof String ? (String) value : JSON.toJSONString(value)).append(splitTag);
        }
        File file = new File(fileName);
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            dir.mkdirs();
            // The temporary file is made in the target directory so the move stays on one file
            // system.
            File tmp = File.createTempFile(file.getName(), ".tmp", dir);
            Files.write(tmp.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("write file fail:" + fileName, e);
        }
    }
}
