// Stand-in for the IM SDK's event-bus method finder pieces (not in the project): a finder error.
package cn.zensaro.reflect;

public class PropertyException extends RuntimeException {
    public PropertyException(String message) {
        super(message);
    }
}
