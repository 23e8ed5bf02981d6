/*
 * Walks an object's fields by reflection, returning a new wrapper at each step instead of
 * throwing. get looks for the named field on the runtime class first and then on each superclass.
 * A missing field, a null value or a null name yields a wrapper holding null, so chained calls
 * never fail on a null. opt, child and field all do the same as get, and cast does the same as as.
 */
package adgather;

import java.lang.reflect.Field;

/**
 * Null-safe walker over an SDK object's declared fields (superclasses included):
 * each step answers a wrapper, whose value is null when the field is missing.
 */
public class AdJsonWrapper {
    public final Object value;
    /**
     * Always equal to value.
     */
    public final Object target;

    private AdJsonWrapper(Object value) {
        this.value = value;
        this.target = value;
    }

    public static AdJsonWrapper wrap(Object target) {
        return new AdJsonWrapper(target);
    }

    public static AdJsonWrapper of(Object target) {
        return wrap(target);
    }

    public AdJsonWrapper get(String name) {
        if (value == null || name == null) {
            return new AdJsonWrapper(null);
        }
        // Climbs from the runtime class up through its superclasses. The first class that declares
        // the name wins, so a subclass field hides a superclass field of the same name.
        for (Class<?> type = value.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // setAccessible lets private fields be read.
                return new AdJsonWrapper(field.get(value));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                // Any error other than a missing field stops the search, and a null wrapper is
                // returned.
                break;
            }
        }
        return new AdJsonWrapper(null);
    }

    public AdJsonWrapper opt(String name) {
        return get(name);
    }

    public AdJsonWrapper child(String name) {
        return get(name);
    }

    public AdJsonWrapper field(String name) {
        return get(name);
    }

    public <T> T as(Class<T> type) {
        // Answers null, rather than throwing ClassCastException, when the value is null or of
        // another type.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public <T> T cast(Class<T> type) {
        return as(type);
    }

    public String asString() {
        // A null value gives an empty string, not "null".
        return value == null ? "" : String.valueOf(value);
    }
}
