/*
 * Application-wide holder for two in-memory lists of urls and titles, which are filled and trimmed
 * through the put and remove methods. It also holds three history lists that are reloaded from
 * text files on demand. Each getHistory method clears its field, reads the whole file with one
 * entry per line, reverses the list so the last line comes first, and returns the field itself.
 * Every caller therefore shares one list, which the next call empties and refills.
 */
package com.zallalio.wsss;

import android.app.Application;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class da extends Application {
    /**
     * geturls returns this list as it is, so a caller that changes the result changes this field.
     */
    ArrayList<String> URLS = new ArrayList<>();
    ArrayList<String> TITLES = new ArrayList<>();
    ArrayList<String> history = new ArrayList<>();
    ArrayList<String> history2 = new ArrayList<>();
    ArrayList<String> history3 = new ArrayList<>();
    ArrayList<String> temp = new ArrayList<>();

    public void puturl(String mUrl){
        URLS.add(mUrl);
    }
    public void puttitle(String title){
        TITLES.add(title);

    }
    public ArrayList<String> geturls(){
        return URLS;
    }

    public ArrayList<String> gettitles(){
        return TITLES;
    }
    /**
     * Removes by index; an index outside 0..size-1 throws IndexOutOfBoundsException. The other
     * remove methods behave the same way.
     */
    public void removeurls(int i){
        URLS.remove(i);
    }
    public void removetitles(int i){
        TITLES.remove(i);
    }

    public void removehistory(int i){
        history.remove(i);
    }
    public void removehistory2(int i){
        history2.remove(i);
    }
    public void removehistory3(int i){
        history3.remove(i);
    }

    //历史记录
    public ArrayList<String> getHistory() throws IOException {
        // A missing or unreadable file reaches the caller as an IOException. The webviewtitles,
        // webviewurls and webviewtimes files are read the same way, so the three lists line up by
        // index only when the files have the same number of lines.
        FileReader fileReader = new FileReader(Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewtitles.txt");
        BufferedReader bufReader = new BufferedReader(fileReader);
        String line = "";
        history.clear();
        while((line = bufReader.readLine()) != null){
            history.add(line);
        }
        bufReader.close();
        Collections.reverse(history);
        return history;
    }

    public ArrayList<String> getHistory2() throws IOException {
        FileReader fileReader = new FileReader(Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewurls.txt");
        BufferedReader bufReader = new BufferedReader(fileReader);
        String line = "";
        history2.clear();
        while((line = bufReader.readLine()) != null){
            history2.add(line);
        }
        bufReader.close();
        Collections.reverse(history2);
        return history2;
    }

    public ArrayList<String> getHistory3() throws IOException {
        FileReader fileReader = new FileReader(Environment.getExternalStorageDirectory().toString() + "/wanssssettings/webviewtimes.txt");
        BufferedReader bufReader = new BufferedReader(fileReader);
        String line = "";
        history3.clear();
        while((line = bufReader.readLine()) != null){
            history3.add(line);
        }
        bufReader.close();
        Collections.reverse(history3);
        return history3;
    }

}
