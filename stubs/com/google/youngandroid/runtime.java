// Stand-in for the YAIL runtime module: the variables and procedures that a compiled form calls to
// reach its components, coerce values to their YAIL types, and keep its globals.
package com.google.youngandroid;

import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import gnu.math.Numeric;
import kawa.standard.Scheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the running form in *this-form* and reaches its components and globals through that form's
 * form$Mnenvironment and global$Mnvar$Mnenvironment fields, so setThisForm or initRuntime must run
 * before any lookup. Component calls, property sets and primitive calls first coerce each argument
 * against the matching entry of a parallel type list and fail with a YailRuntimeError where a
 * value fits none.
 */
public class runtime extends ModuleBody implements Runnable {

    /** True while a companion drives the form live; it may set this before the module runs. */
    public static final Location $Stthis$Mnis$Mnthe$Mnrepl$St = Location.make("*this-is-the-repl*");
    /** The form whose code is running. */
    public static final Location $Stthis$Mnform$St = Location.make("*this-form*");
    public static final Location $Stthe$Mnnull$Mnvalue$St = Location.make("*the-null-value*");

    static {
        $Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    }

    @Override
    public void run(CallContext ctx) {
        $Stthe$Mnnull$Mnvalue$St.set(null);
    }

    /** Makes the form in front the one whose code is running. */
    public static void setThisForm() {
        $Stthis$Mnform$St.set(Form.getActiveForm());
    }

    /** Called once the form's declarations have run: they and its handlers run on this form. */
    public static void initRuntime(Object ignored) {
        setThisForm();
    }

    private static Object thisForm() {
        return $Stthis$Mnform$St.get();
    }

    private static Environment environment(String name) throws Throwable {
        return (Environment) SlotGet.field.apply2(thisForm(), name);
    }

    /** The component of that name in the running form; the form's own name names the form. */
    public static Object lookupAndVerifyComponent(Object name) throws Throwable {
        if (name == SlotGet.field.apply2(thisForm(), "form$Mnname$Mnsymbol")) {
            return thisForm();
        }
        Environment components = environment("form$Mnenvironment");
        if (!components.isBound((Symbol) name)) {
            throw new YailRuntimeError("There is no component named " + name, "No such component");
        }
        return components.get((Symbol) name);
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        environment("form$Mnenvironment").put(name, value);
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        environment("global$Mnvar$Mnenvironment").put(name, value);
        return Values.empty;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
        Environment globals = environment("global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    /**
     * Creates a component of the type in its named container, in the running form at once: the
     * form's field and environment entry of that name, then its initializer, unless that is false.
     */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initializer)
            throws Throwable {
        Object component = Invoke.make.apply2(type, lookupAndVerifyComponent(containerName));
        SlotSet.setField(thisForm(), name.toString(), component);
        addToCurrentFormEnvironment((Symbol) name, component);
        if (initializer != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initializer);
        }
        return component;
    }

    public static Object $PcSetAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        return Invoke.invoke.apply3(component, property, coerce(value, type, property));
    }

    /** Calls the named component's method with the arguments coerced to their types. */
    public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types)
            throws Throwable {
        List<Object> call = new ArrayList<>();
        call.add(lookupAndVerifyComponent(componentName));
        call.add(methodName);
        call.addAll(coerceAll(args, types, methodName));
        return Invoke.invoke.applyN(call.toArray());
    }

    /** Applies a primitive, such as "+" or "join", to the arguments coerced to their types. */
    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object codeName)
            throws Throwable {
        return Scheme.apply.apply2(primitive, LList.makeList(coerceAll(args, types, codeName)));
    }

    /** Java's numbers as Scheme numbers; anything else as it is. */
    public static Object sanitizeComponentData(Object data) {
        // Java lists and other collections pass through unchanged here, unlike the YAIL runtime's
        // sanitize-component-data, which turns them into YAIL lists.
        if (data instanceof Double || data instanceof Float) {
            return DFloNum.make(((Number) data).doubleValue());
        }
        if (data instanceof Integer || data instanceof Long || data instanceof Short || data instanceof Byte) {
            return IntNum.make(((Number) data).longValue());
        }
        return data;
    }

    private static List<Object> coerceAll(Object args, Object types, Object where) {
        List<Object> coerced = new ArrayList<>();
        for (Object arg = args, type = types; arg instanceof Pair; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            coerced.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar(), where));
        }
        return coerced;
    }

    /** The value as the YAIL type (number, text or boolean), or a YailRuntimeError where it is none. */
    private static Object coerce(Object value, Object type, Object where) {
        Object data = sanitizeComponentData(value);
        switch (type.toString()) {
            case "number":
                if (data instanceof Numeric) {
                    return data;
                }
                if (data instanceof CharSequence) {
                    try {
                        return number(Double.parseDouble(data.toString().trim()));
                    } catch (NumberFormatException notANumber) {
                        // reported below
                    }
                }
                break;
            case "text":
                if (data instanceof Numeric) {
                    return number(((Numeric) data).doubleValue()).toString();
                }
                if (data instanceof CharSequence || data instanceof Boolean) {
                    return data.toString();
                }
                break;
            case "boolean":
                if (data instanceof Boolean) {
                    return data;
                }
                break;
            default:
                return data;
        }
        throw new YailRuntimeError(where + " cannot take " + value + " as a " + type, "Bad value for " + where);
    }

    /** A whole number as an exact one, so that it reads 4, not 4.0. */
    private static Numeric number(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value) ? IntNum.make((long) value) : DFloNum.make(value);
    }
}
