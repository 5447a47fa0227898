/*
 * Wraps a Logger and filters on bits 4 to 7 of the level. isLoggable passes a value of 0 or 16 in
 * those bits while enabled is true, and refuses any other value. log does not call isLoggable. It
 * clears those bits before delegating, so 0x13 reaches the delegate as 3.
 */
package com.zx.manager.core;

/**
 * 包名：com.zx.manager.core
 */
public class FilteredLogger implements LogFilter {
    public Logger delegate;
    public boolean enabled = true;

    public FilteredLogger(Logger logger){
        this.delegate = LogUtil.checkNotNull(logger);
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        int priority = level & 0xf0;
        if(priority != 0 && priority != 16){
            return false;
        }
        return enabled;
    }

    @Override
    public void log(int level, String tag, String message, Throwable throwable) {
        if((level & 0xf0) != 0){
            level = level & 0xf;
        }
        delegate.log(level,tag,message,throwable);
    }
}
