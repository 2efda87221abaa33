/*
 * Static logging front end that forwards every call to one shared BaseLogger, which is an
 * AppLogger unless setLogger has replaced it. Each method passes its tag, message and, where
 * given, its throwable unchanged to one delegate method, so the delegate alone decides the format
 * and the filtering.
 */
package app.log;

import cn.jiguang.api.BaseLogger;

/**
 * 组合说明 ： 日志工具类
 */

public final class Logger {
    /**
     * Created once, when the class loads, and shared by every caller.
     */
    private static BaseLogger delegate = new AppLogger();

    /**
     * The replacement applies to all later calls from every caller. Passing null makes each later
     * logging call throw NullPointerException.
     */
    public static void setLogger(BaseLogger delg) {
        delegate = delg;
    }

    public static void verbose(String tag, String msg) {
        delegate.v(tag, msg);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable ty) {
        delegate.d(tag, msg, ty);
    }

    public static void veryVerbose(String tag, String msg) {
        delegate.vv(tag, msg);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable ty) {
        delegate.w(tag, msg, ty);
    }

    public static void debug(String tag, String msg) {
        delegate.d(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable ty) {
        delegate.e(tag, msg, ty);
    }

    public static void debugDetailed(String tag, String msg) {
        delegate.dd(tag, msg);
    }

    public static void errorDetailedWithThrowable(String tag, String msg, Throwable ty) {
        delegate.ee(tag, msg, ty);
    }

    public static void info(String tag, String msg) {
        delegate.i(tag, msg);
    }

    public static void infoDetailed(String tag, String msg) {
        delegate.ii(tag, msg);
    }

    public static void warn(String tag, String msg) {
        delegate.w(tag, msg);
    }

    public static void warnDetailed(String tag, String msg) {
        delegate.ww(tag, msg);
    }

    public static void error(String tag, String msg) {
        delegate.e(tag, msg);
    }

    public static void errorDetailed(String tag, String msg) {
        delegate.ee(tag, msg);
    }

}
