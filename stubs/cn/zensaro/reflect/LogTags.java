// Stand-in for the IM SDK's event-bus method finder pieces (not in the project): its log tag.
package cn.zensaro.reflect;

final class LogTags {
    static final String TAG = "PropertyCache";
}
