/*
 * Scratch entry point that prints a file path's name up to its first dot, then parses a fixed
 * timestamp string with pattern yyyy/M/d HH:mm and prints it formatted back.
 */
package com.ixvedex.web.util;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Test {
    public static void main(String[] args){
        String fileName = "111.111";
        fileName.lastIndexOf('.');
        System.out.println(new File("F:\\Unti.1tled-2.txt").getName().split("\\.")[0]);

        // Single-letter M and d accept and print month and day without zero padding.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d HH:mm");
        Date date;
        try {
            date = sdf.parse("2019/1/1 01:00");
            System.out.println(sdf.format(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
