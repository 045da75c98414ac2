/*
 * Deletes one line from a text file by copying every other line to a sibling ".tmp" file, deleting
 * the original and renaming the copy into its place. The returned map always carries "success" and
 * "error", and failures are reported through it rather than by throwing.
 */
package com.zallalio.wsss;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class removeLineForLineNumber {//删除指定行
    /**
     * lineNumber is zero-based, so 0 removes the first line. replaceBlank writes an empty line in
     * its place so that later lines keep their numbers.
     */
    public Map<String, Object> removeLineForLineNumbers(String filePath, int lineNumber, boolean replaceBlank) {
        // Converted to the one-based counter used below. With a 5-line file, lineNumber 4 gives 5
        // and removes the last line, while lineNumber 5 gives 6 and is rejected by the count
        // check. A negative value gives 0 or less, matches no line, and the file is rewritten
        // unchanged with success true.
        int newLineNumber = lineNumber + 1;
        Map<String, Object> map = new HashMap<>(8);
        map.put("success", false);
        map.put("error", "");
        BufferedReader reader = null;
        PrintWriter writer = null;
        try {
            File oldFile = new File(filePath);
            if (!oldFile.isFile()) {
                map.put("error", "该文件未找到:" + filePath);
                return map;
            }
            long fileLineCount;
            // Lines are counted in a first pass, and that stream is closed before anything is
            // written.
            try (Stream<String> lines = Files.lines(Paths.get(filePath))) {
                fileLineCount = lines.count();
            }
            if (newLineNumber > fileLineCount) {
                map.put("error", "要删除的行超过文件总行数");
                return map;
            }
            File newFile = new File(oldFile.getAbsolutePath() + ".tmp");
            //지정한 경로에 있는 파일을 읽기 위한 객체 생성
            reader = new BufferedReader(new FileReader(filePath));
            //임시 파일에 출력하기 위한 객체 생성
            writer = new PrintWriter(new FileWriter(newFile));

            String temp;
            int count = 0;
            //지정한 행을 제외한 내용을 새로운 파일에 출력한다.
            while ((temp = reader.readLine()) != null) {
                count++;
                if (count != newLineNumber) {
                    // println ends every copied line with the platform separator, including a last
                    // line that had none.
                    writer.println(temp);
                    writer.flush();
                } else {
                    //지정한 행은 건너뛰고, replaceBlank이면 빈 줄을 넣는다.
                    if (replaceBlank) {
                        writer.println("");
                    }
                    writer.flush();
                }
            }
            writer.close();
            reader.close();
            // The original is deleted before the rename, so if the rename then fails, the content
            // remains only in the .tmp file.
            if (!oldFile.delete()) {
                map.put("error", "该文件删除失败:" + filePath);
                return map;
            }
            if (!newFile.renameTo(oldFile)) {
                map.put("error", "该文件重命名失败:" + filePath);
                return map;
            }
            map.put("success", true);
            return map;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            map.put("error", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            map.put("error", e.getMessage());
        } catch (UncheckedIOException e) {
            e.printStackTrace();
            map.put("error", e.getMessage());
        } finally {
            if (writer != null) {
                writer.close();
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Read or write errors, and a file that is not UTF-8, land here with "success" still false.
        return map;
    }
}
