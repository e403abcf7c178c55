package unnamed;

import java.util.List;

public final class LogicalFunctionEvaluator extends OperatorEvaluator {
    public LogicalFunctionEvaluator() {
        super();
        this.supportedOperators.add(Operator.AND);
        this.supportedOperators.add(Operator.NOT);
        this.supportedOperators.add(Operator.OR);
    }

    @Override
    public final CacheEntry evaluate(String str, EvaluationContext context, List list) {
        Operator operator = OperatorUtil.fromName(str);
        // Dispatch is on enum ordinals: 1 is AND, 47 NOT and 50 OR, as the branches show.
        // Reordering Operator breaks this.
        int ordinal = operator.ordinal();
        if (ordinal != 1) {
            if (ordinal != 47) {
                if (ordinal == 50) {
                    // OR: the first operand is returned if it is true, else the second is evaluated
                    CacheEntry first = context.evaluate((CacheEntry) ArgumentChecks.requireArgs(Operator.OR, 2, list, 0));
                    if (first.isTruthy()) {
                        return first;
                    }
                    return context.evaluate((CacheEntry) list.get(1));
                }
                unsupportedOperator(str);
                throw null;
            }
            // NOT builds a fresh BooleanValue, while AND and OR return one of their operands
            // unchanged.
            CacheEntry operand = context.evaluate((CacheEntry) ArgumentChecks.requireArgs(Operator.NOT, 1, list, 0));
            return new BooleanValue(!operand.isTruthy());
        }
        // AND: the first operand is returned if it is false, else the second is evaluated
        CacheEntry first = context.evaluate((CacheEntry) ArgumentChecks.requireArgs(Operator.AND, 2, list, 0));
        if (!first.isTruthy()) {
            return first;
        }
        return context.evaluate((CacheEntry) list.get(1));
    }
}
