// Stand-in for the IM SDK's REST answer holders (cn.zensaro.biz.httptask.task.JsonModels, not in
// the project): the single-value holders and the update entity that StringUtils parses.
package cn.zensaro.biz.httptask.task;

public class JsonModels {

    public static class NumberHolder {
        public Number a;
    }

    public static class StringHolder {
        public String a;
    }

    public static class UpdateEntity {
    }
}
