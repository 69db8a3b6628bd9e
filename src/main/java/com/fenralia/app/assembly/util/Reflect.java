/*
 * Reflect wraps a class, and optionally an instance, so that fields and methods can be reached by
 * name, including private and inherited ones. The on factories choose the target. The field and
 * call methods search from that class up through its superclasses. For static members, the set,
 * get and call methods pass null as the receiver. Every failure is rethrown as an
 * IllegalStateException that wraps the reflective exception.
 */
package com.fenralia.app.assembly.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflection on an object or a class (by class or by name): call a method, set or read a field.
 */
public class Reflect {
    private final Object object;
    private final Class<?> type;

    private Reflect(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static Reflect on(String className) {
        try {
            return new Reflect(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Reflect on(Class<?> type) {
        return new Reflect(type, null);
    }

    public static Reflect on(Object object) {
        // A Class passed here is treated as the target type itself, so its static members are
        // reached rather than the methods of Class.
        return object instanceof Class ? on((Class<?>) object) : new Reflect(object.getClass(), object);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private Field field(String name) throws NoSuchFieldException {
        // The first declaration found, from the subclass upward, wins, so a subclass field hides a
        // field of the same name in a superclass.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Reflect set(String name, Object value) {
        try {
            Field f = field(name);
            f.set(Modifier.isStatic(f.getModifiers()) ? null : object, value);
            return this;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> T get(String name) {
        try {
            Field f = field(name);
            @SuppressWarnings("unchecked") T v = (T) f.get(Modifier.isStatic(f.getModifiers()) ? null : object);
            return v;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the method of that name whose parameters take the arguments. */
    public Reflect call(String name, Object... args) {
        // Within each class, the first method whose name, arity and argument types fit is invoked,
        // in the unspecified order of getDeclaredMethods. With overloads f(Object) and f(String)
        // and a String argument, either one may run.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) continue;
                if (!fits(m.getParameterTypes(), args)) continue;
                try {
                    m.setAccessible(true);
                    Object r = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : object, args);
                    // A null result, from a void method or a null return, gives a Reflect over the
                    // declared return type with no instance.
                    return r == null ? new Reflect(m.getReturnType(), null) : on(r);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no method " + name + " on " + type);
    }

    /** Like call: the best-fitting method of that name. */
    public Reflect callBest(String name, Object... args) {
        return call(name, args);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            // A null argument fits any reference parameter but no primitive one.
            if (args[i] == null) {
                if (types[i].isPrimitive()) return false;
            } else if (!wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == boolean.class) return Boolean.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        // Parameter types are never void, so char is the only primitive left here.
        return Character.class;
    }
}
