/*
 * Collects, for each class, the public one-argument methods whose names start with a prefix from
 * the string table, walking from the class up through its superclasses. Each method found is
 * wrapped as a PropertyAccessor tagged with a PropertyAccess kind picked from the name's suffix.
 * Results live in a static cache keyed by class name and shared by all instances, while the set of
 * exempt classes belongs to each instance and is fixed by the constructor. A prefixed method with
 * an unknown suffix throws PropertyException unless its declaring class is exempt, and a class
 * that yields no methods also throws.
 */
package cn.zensaro.reflect;

import app.log.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PropertyCache {
    /**
     * Guarded by synchronizing on the map itself. Because it is static and keyed by name, the
     * first instance to scan a class fixes the list that every later caller gets, whatever that
     * caller's own exemptions. Same-named classes from different class loaders share one entry.
     */
    private static final Map<String, List<PropertyAccessor>> methodCache;
    /**
     * Used as a set, with each class mapped to itself. An exempt class skips the unknown-suffix
     * exception and the debug log for rejected methods; exemption applies only to the class that
     * declares the method, not to its subclasses.
     */
    private final Map<Class<?>, Class<?>> exemptClasses = new ConcurrentHashMap<Class<?>, Class<?>>();
    /**
     * Read by fixed index: three stop prefixes for the superclass walk, the method prefix, the
     * three known suffixes, and exception and log text.
     */
    private static final String strings[];

    static {
        String decoded[] = new String[11];
        String current = "";
        int stage = -1;
        int slot = 0;
        outer : while (true) {
            char[] chars = current.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean xorNext = length <= 1;
            do {
                if (xorNext) {
                    // each character is XORed with a five-value repeating key
                    int keyIndex = pos % 5;
                    chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 67 : keyIndex == 1 ? 93 : keyIndex == 2 ? 28 : keyIndex == 3 ? 86 : 124));
                    ++pos;
                    xorNext = false;
                    continue;
                }
                if (length <= pos) {
                    current = new String(chars).intern();
                    switch (stage) {
                        // The starting stage of -1 matches no numbered case, so default stores the
                        // first string in slot 0.
                        default: {
                            decoded[slot] = current;
                            current = "";
                            stage = 0;
                            slot = 1;
                            continue outer;
                        }
                        case 0: {
                            decoded[slot] = current;
                            current = "";
                            stage = 1;
                            slot = 2;
                            continue outer;
                        }
                        case 1: {
                            decoded[slot] = current;
                            current = "";
                            stage = 2;
                            slot = 3;
                            continue outer;
                        }
                        case 2: {
                            decoded[slot] = current;
                            current = "";
                            stage = 3;
                            slot = 4;
                            continue outer;
                        }
                        case 3: {
                            decoded[slot] = current;
                            current = "";
                            stage = 4;
                            slot = 5;
                            continue outer;
                        }
                        case 4: {
                            decoded[slot] = current;
                            current = "";
                            stage = 5;
                            slot = 6;
                            continue outer;
                        }
                        case 5: {
                            decoded[slot] = current;
                            current = "";
                            stage = 6;
                            slot = 7;
                            continue outer;
                        }
                        case 6: {
                            decoded[slot] = current;
                            current = "";
                            stage = 7;
                            slot = 8;
                            continue outer;
                        }
                        case 7: {
                            decoded[slot] = current;
                            current = "";
                            stage = 8;
                            slot = 9;
                            continue outer;
                        }
                        case 8: {
                            decoded[slot] = current;
                            current = "";
                            stage = 9;
                            slot = 10;
                            continue outer;
                        }
                        case 9: 
                    }
                    break;
                }
                xorNext = true;
            } while (true);
            // Stage 9 has no case body, so the switch ends, the inner loop breaks and the last
            // string is stored at slot 10, which stage 8 set.
            decoded[slot] = current;
            break;
        }
        strings = decoded;
        methodCache = new HashMap<String, List<PropertyAccessor>>();
    }

    /**
     * A null list leaves no class exempt, and listing a class twice has no extra effect.
     */
    PropertyCache(List<Class<?>> list) {
        if (list != null) {
            for (Class<?> clazz : list) {
                this.exemptClasses.put(clazz, clazz);
            }
        }
    }

    /**
     * Returns the cached list when one is present. Otherwise the scan runs outside the lock, so
     * two first calls for the same class can each build a list; the later put replaces the earlier
     * one, and each caller returns the list it built. The returned ArrayList is the cached one, so
     * changing it changes what later callers get.
     */
    final List<PropertyAccessor> getAccessors(Class<?> clazz) {
        String className = clazz.getName();
        List<PropertyAccessor> list;
        synchronized (methodCache) {
            list = methodCache.get(className);
        }
        if (list != null) {
            return list;
        }
        list = new ArrayList<PropertyAccessor>();
        HashSet<String> hashSet = new HashSet<String>();
        StringBuilder stringBuilder = new StringBuilder();
        // The subclass is scanned before its superclass. Reaching a class whose name starts with
        // any of the three stop prefixes ends the walk, leaving out that class and all its
        // ancestors.
        for (Class<?> current = clazz; current != null; current = current.getSuperclass()) {
            String currentName = current.getName();
            if (currentName.startsWith(PropertyCache.strings[0])) break;
            if (currentName.startsWith(PropertyCache.strings[8])) break;
            if (currentName.startsWith(PropertyCache.strings[6])) break;
            // getDeclaredMethods returns only the methods declared on this class, in no particular
            // order, so the order of the resulting list is not fixed.
            for (Method method : current.getDeclaredMethods()) {
                String methodName = method.getName();
                if (!methodName.startsWith(PropertyCache.strings[3])) continue;
                int modifiers = method.getModifiers();
                // public, and neither static, bridge, abstract nor synthetic
                if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    // Prefixed methods with any other parameter count are skipped without error,
                    // even in classes that are not exempt.
                    if (parameterTypes.length != 1) continue;
                    // The suffix is the name from character 7 on; an empty suffix means def, and
                    // three table strings select named, alias and short_.
                    String suffix = methodName.substring(7);
                    PropertyAccess propertyAccess;
                    if (suffix.length() == 0) {
                        propertyAccess = PropertyAccess.def;
                    } else if (suffix.equals(PropertyCache.strings[1])) {
                        propertyAccess = PropertyAccess.named;
                    } else if (suffix.equals(PropertyCache.strings[4])) {
                        propertyAccess = PropertyAccess.alias;
                    } else if (suffix.equals(PropertyCache.strings[5])) {
                        propertyAccess = PropertyAccess.short_;
                    } else {
                        // For an unknown suffix, a non-exempt declaring class throws with the
                        // method in the message, while an exempt class just skips the method.
                        if (!this.exemptClasses.containsKey(current)) {
                            throw new PropertyException(PropertyCache.strings[2] + method);
                        }
                        continue;
                    }
                    Class<?> parameterType = parameterTypes[0];
                    stringBuilder.setLength(0);
                    stringBuilder.append(methodName);
                    stringBuilder.append('>');
                    stringBuilder.append(parameterType.getName());
                    // Duplicates are keyed by method name and parameter type, leaving out the
                    // return type. Because subclasses are scanned first, an override wins: if B
                    // extends A and both declare the same prefixed method taking String, only B's
                    // is kept. An overload taking int is still added separately.
                    if (hashSet.add(stringBuilder.toString())) {
                        list.add(new PropertyAccessor(method, propertyAccess, parameterType));
                    }
                } else if (!this.exemptClasses.containsKey(current)) {
                    Logger.debug(LogTags.TAG, PropertyCache.strings[10] + current + "" + methodName);
                }
            }
        }
        // A class with no accepted methods throws and is not cached, so every later call scans it
        // again and throws again.
        if (list.isEmpty()) {
            throw new PropertyException(PropertyCache.strings[9] + clazz + PropertyCache.strings[7]);
        }
        synchronized (methodCache) {
            methodCache.put(className, list);
            return list;
        }
    }
}
