// Stand-in for the IM SDK's event-bus method finder pieces (not in the project): one found method.
package cn.zensaro.reflect;

import java.lang.reflect.Method;

final class PropertyAccessor {
    final Method method;
    final PropertyAccess access;
    final Class<?> type;

    PropertyAccessor(Method method, PropertyAccess access, Class<?> type) {
        this.method = method;
        this.access = access;
        this.type = type;
    }
}
