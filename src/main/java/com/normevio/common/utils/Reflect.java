/*
 * Wraps one object so methods can be invoked on it by name, private and inherited ones included;
 * each result is wrapped again, so calls chain, and get hands the object back.
 */
package com.normevio.common.utils;

import java.lang.reflect.Method;

/**
 * Calls a method by name on an object: Reflect.on(obj).call("name") returns a Reflect around the
 * result, whose toString is the result's.
 */
public class Reflect {

    private final Object object;

    private Reflect(Object object) {
        this.object = object;
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    /**
     * Searches the object's own class, then each superclass, and invokes the first method with a
     * matching name and parameter count; argument types are not compared, and any failure comes
     * out as IllegalStateException.
     */
    public Reflect call(String name, Object... args) {
        Class<?> type = object.getClass();
        while (type != null) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        return on(method.invoke(object, args));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException(new NoSuchMethodException(name));
    }

    /**
     * The cast is unchecked, so a wrong type fails where the caller assigns the result.
     */
    public <T> T get() {
        return (T) object;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
