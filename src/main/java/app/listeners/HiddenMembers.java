/*
 * Wraps Java reflection so callers can read, write, invoke or construct members they cannot reach
 * directly. Fields and methods are searched from the given class up through its superclasses, and
 * the match is made accessible. Reflection failures become IllegalStateException, while an
 * exception thrown by the invoked code itself is rethrown unchanged.
 */
package app.listeners;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches a library member that is not public, by its real name, declared in owner or a superclass
 * of it (target null for a static one).
 */
public final class HiddenMembers {
    public static Object get(Object target, Class<?> owner, String name) {
        try {
            return field(owner, name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object target, Class<?> owner, String name, Object value) {
        try {
            field(owner, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object call(Object target, Class<?> owner, String name, Class<?>[] types, Object... args) {
        try {
            // getDeclaredMethod ignores inherited members, so each class from owner upward is
            // tried in turn for a method with this exact name and these parameter types.
            for (Class<?> c = owner; ; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod(name, types);
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (NoSuchMethodException e) {
                    // Object has no superclass, so reaching it without a match rethrows, and the
                    // outer catch turns that into IllegalStateException.
                    if (c.getSuperclass() == null) {
                        throw e;
                    }
                }
            }
        } catch (InvocationTargetException e) {
            // Unwraps the target's own exception and throws it as it is, checked or not, so
            // callers see the original failure instead of InvocationTargetException.
            throw HiddenMembers.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> T make(Class<T> owner, Class<?>[] types, Object... args) {
        try {
            // Unlike fields and methods, only a constructor declared by owner itself is searched.
            Constructor<T> constructor = owner.getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw HiddenMembers.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) {
        for (Class<?> c = owner; ; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
