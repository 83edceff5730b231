/*
 * Collects debug messages in one buffer through a publish subject and returns the text once; each
 * read empties the buffer and switches off the application's custom debug mode.
 */
package com.lorroro.zxbb.ui.utils;

import com.lorroro.zxbb.app.JApplication;

import rx.subjects.PublishSubject;

/**
 * 调试日志工具，可以将调试信息累计输出
 */
public class DebugModeLogger {
    private static DebugModeLogger debugModeLogger;
    private StringBuilder stringBuilder = new StringBuilder();
    private PublishSubject<String> pageLoadObs;
    private DebugModeLogger(){
        pageLoadObs = PublishSubject.create();
        // Each logged string is added after a newline, so the returned text starts with a line
        // break and the messages stay in the order they were logged.
        pageLoadObs.subscribe((s)->stringBuilder.append("\n").append(s));
    }
    public static DebugModeLogger getInstance(){
        if(debugModeLogger == null){
            debugModeLogger = new DebugModeLogger();
        }
        return debugModeLogger;
    }

    public void log(String s){
        pageLoadObs.onNext(s);
    }

    public void clearLog(){
        stringBuilder.delete(0, stringBuilder.length());
    }

    public String showLog(){
        String s = stringBuilder.toString();
        clearLog();
        JApplication.getInstance().setCustomDebugMode(false);
        return s;
    }
}
