// Stand-in for Kawa 1's gnu.expr.ModuleMethod, which Kawa 3 no longer has: a procedure that a
// compiled module applies through its frame, which tells its procedures apart by selector.
package gnu.expr;

import gnu.mapping.ProcedureN;

/**
 * Checks the argument count, then hands itself and the arguments to its frame, which dispatches on
 * selector.
 */
public class ModuleMethod extends ProcedureN {

    /** A module frame: applies the procedure whose selector it is given. */
    public interface Frame {
        Object applyN(ModuleMethod method, Object[] args) throws Throwable;
    }

    public final Frame module;
    public final int selector;
    /** The argument count, encoded as min | (max << 12). */
    private final int numArgs;

    public ModuleMethod(Frame module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.numArgs = numArgs;
        setSymbol(name);
    }

    @Override
    public int numArgs() {
        return numArgs;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        checkArgCount(this, args.length);
        return module.applyN(this, args);
    }
}
