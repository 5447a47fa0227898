/*
 * Turns a log call into a readable line labelled with its caller and hands it to a LogPrinter. log
 * reads the stack frame stackDepth deep to name the calling class and method, and puts the tag in
 * front of that name. It appends any throwable's stack trace to the message and pretty-prints
 * messages that parse as JSON. When there is no throwable, it appends a "(Class.java:line)"
 * location. stackDepth must match the number of frames between the logging call site and this
 * method, or the wrong frame is named.
 */
package com.zx.manager.core;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 包名：com.zx.manager.core
 */
public class FormattedLogger implements Logger {

    public LogPrinter printer;

    public String tag = "";

    public int stackDepth = 8;

    public FormattedLogger(LogPrinter printer){
        this.printer = LogUtil.checkNotNull(printer);
    }

    @Override
    public void log(int level, String tag, String message, Throwable throwable) {
        String method = "";
        try{
            StackTraceElement[] els = Thread.currentThread().getStackTrace();
            // With the default of 8, element 8 of getStackTrace is taken as the caller. A stack
            // shorter than that leaves method empty instead of failing.
            StackTraceElement el = els[stackDepth];
            String t = el.getClassName();
            t = t.substring(t.lastIndexOf(".")+1);
            method = String.format("%s.%s",t,el.getMethodName());
        }catch (Throwable t){

        }
        if(TextUtils.isEmpty(tag)){
            // An empty tag argument falls back to the instance tag. For example, tag "net" and
            // caller Foo.bar give "net-Foo.bar".
            tag = this.tag;
        }
        if(!TextUtils.isEmpty(tag)){
            method = tag+"-"+method;
        }
        if(throwable != null){
            if(message == null){
                message = getStackTraceString(throwable);
            }else{
                message = message+" : "+getStackTraceString(throwable);
            }
        }
        if(TextUtils.isEmpty(message)){
            message = "Empty/NULL log message";
        }
        message = message.trim();
        // A message shaped like a JSON object is re-indented with 2 spaces. Text that fails to
        // parse is left as it is, and arrays below are handled the same way.
        if(message.startsWith("{") && message.endsWith("}")){
            try{
                JSONObject object = new JSONObject(message);
                message = object.toString(2);
            }catch (Throwable t){

            }
        }
        if(message.startsWith("[") && message.endsWith("]")){
            try{
                JSONArray array = new JSONArray(message);
                message = array.toString(2);
            }catch (Throwable t){

            }
        }
        String location = "";
        try{
            // Reads the same frame again to build a location such as "(Foo.java:42)". The location
            // is appended only to messages without a throwable.
            StackTraceElement[] els = Thread.currentThread().getStackTrace();
            StackTraceElement el = els[stackDepth];
            String t = el.getClassName();
            t = t.substring(t.lastIndexOf(".")+1);
            location = String.format("(%s:%d)",t+".java",el.getLineNumber());
        }catch (Throwable t){
            // ignore
        }
        if(throwable == null){
            message = message +" "+ location;
        }
        printer.print(level,method,message);
    }

    public static String getStackTraceString(Throwable tr){
        Throwable t = tr;
        while (t != null) {
            t = t.getCause();
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        PrintWriter printWriter = new PrintWriter(outputStream, false);
        // printStackTrace writes the full trace, cause sections included, into the buffer, which
        // is returned as text.
        tr.printStackTrace(printWriter);
        printWriter.flush();
        return outputStream.toString();
    }
}
