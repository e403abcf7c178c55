/*
 * Implements the binary comparison operators over CacheEntry values. evaluate checks for two
 * arguments and evaluates both with the supplied Evaluator. It then dispatches on the named
 * operator's ordinal to isEqual, isLessThan, isLessThanOrEqual or OperatorUtils.compareValues, and
 * returns the shared TRUE_VALUE or FALSE_VALUE entry. The static helpers coerce mixed operand
 * types before comparing, and a NaN operand makes any of their numeric comparisons false.
 */
package unnamed;

import java.util.List;

public final class ComparisonOperator extends AbstractOperator {
    /**
     * Registers the eight Operator constants in the operators collection inherited from
     * AbstractOperator.
     */
    public ComparisonOperator() {
        operators.add(Operator.EQUALS);
        operators.add(Operator.GREATER_THAN);
        operators.add(Operator.GREATER_THAN_EQUALS);
        operators.add(Operator.IDENTITY_EQUALS);
        operators.add(Operator.IDENTITY_NOT_EQUALS);
        operators.add(Operator.LESS_THAN);
        operators.add(Operator.LESS_THAN_EQUALS);
        operators.add(Operator.NOT_EQUALS);
    }

    /**
     * Loose equality. Same-class operands compare by value; Undefined and Null always equal their
     * own kind; unlisted types compare by reference; a NaN NumberValue equals nothing, not even
     * itself. Mixed pairs are converted and re-checked recursively, each step moving toward a
     * number or string pair, so recursion ends after a few conversions.
     */
    public static boolean isEqual(CacheEntry leftIn, CacheEntry righIn) {
        if (leftIn.getClass().equals(righIn.getClass())) {
            if (leftIn instanceof UndefinedValue || leftIn instanceof NullValue) {
                return true;
            } else if (leftIn instanceof NumberValue) {
                return !Double.isNaN(leftIn.getNumber().doubleValue())
                        && !Double.isNaN(righIn.getNumber().doubleValue())
                        && leftIn.getNumber().doubleValue() == righIn.getNumber().doubleValue();
            } else if (leftIn instanceof StringValue) {
                return leftIn.getString().equals(righIn.getString());
            } else if (leftIn instanceof ObjectValue) {
                return leftIn.getObject().equals(righIn.getObject());
            } else {
                return leftIn == righIn;
            }
        }

        // Undefined and null also equal each other; paired with any other type they fall through
        // to the checks below.
        if (leftIn instanceof UndefinedValue || leftIn instanceof NullValue) {
            if (righIn instanceof UndefinedValue || righIn instanceof NullValue)
                return true;
        }

        // A number and a string compare numerically through the string's getNumber() value; the
        // next branch mirrors this case.
        if (leftIn instanceof NumberValue && righIn instanceof StringValue) {
            return isEqual(leftIn, new NumberValue(righIn.getNumber()));
        }

        if (leftIn instanceof StringValue && righIn instanceof NumberValue) {
            return isEqual(new NumberValue(leftIn.getNumber()), righIn);
        }

        // An ObjectValue on either side is reduced to its getNumber() value and compared again
        // under the number rules.
        if (leftIn instanceof ObjectValue) {
            return isEqual(new NumberValue(leftIn.getNumber()), righIn);
        }

        if (righIn instanceof ObjectValue) {
            return isEqual(leftIn, new NumberValue(righIn.getNumber()));
        }

        // EntryStore against a string or number compares through the store's getString() text;
        // every pair not matched by now is unequal.
        if (leftIn instanceof StringValue || leftIn instanceof NumberValue) {
            if (righIn instanceof EntryStore) {
                return isEqual(leftIn, new StringValue(righIn.getString()));
            }
        }

        return leftIn instanceof EntryStore && (righIn instanceof StringValue || righIn instanceof NumberValue)
                ? isEqual(new StringValue(leftIn.getString()), righIn) : false;
    }

    public static boolean isLessThan(CacheEntry leftIn, CacheEntry righIn) {
        if (leftIn instanceof EntryStore) {
            leftIn = new StringValue(leftIn.getString());
        }

        if (righIn instanceof EntryStore) {
            righIn = new StringValue(righIn.getString());
        }

        if (leftIn instanceof StringValue && righIn instanceof StringValue) {
            return leftIn.getString().compareTo(righIn.getString()) < 0;
        } else {
            double doubleLeft = leftIn.getNumber().doubleValue();
            double doubleRight = righIn.getNumber().doubleValue();

            // NaN on either side gives false. Two zeros also give false before Double.compare
            // runs, because Double.compare orders -0.0 below 0.0. So -0.0 against 0.0 yields
            // false, while 1.0 against 2.0 yields true.
            return !Double.isNaN(doubleLeft) && !Double.isNaN(doubleRight) ? (doubleLeft == 0.0D && doubleRight == 0.0D ? false : (doubleLeft == 0.0D && doubleRight == 0.0D ? false : Double.compare(doubleLeft, doubleRight) < 0)) : false;
        }
    }

    /**
     * Computed as not(right < left). The guard makes it false for non-string pairs where either
     * value is NaN; without it NaN would give true, since isLessThan returns false for NaN.
     */
    public static boolean isLessThanOrEqual(CacheEntry leftIn, CacheEntry righIn) {
        if (leftIn instanceof EntryStore) {
            leftIn = new StringValue(leftIn.getString());
        }

        if (righIn instanceof EntryStore) {
            righIn = new StringValue(righIn.getString());
        }

        return (leftIn instanceof StringValue && righIn instanceof StringValue
                || !Double.isNaN(leftIn.getNumber().doubleValue()) && !Double.isNaN(righIn.getNumber().doubleValue()))
                && !isLessThan(righIn, leftIn);
    }

    @Override
    public final CacheEntry evaluate(final String name, final Evaluator evaluator, final List args) {
        OperatorUtils.validateArgCount(OperatorUtils.fromName(name).name(), 2, args);
        CacheEntry left = evaluator.evaluate((CacheEntry)args.get(0));
        CacheEntry right = evaluator.evaluate((CacheEntry)args.get(1));
        boolean result = true;
        // Cases 37 and 38 swap the operands, so they test left above, or at least, right; XOR with
        // true negates the result in cases 40 and 48.
        switch (OperatorUtils.fromName(name).ordinal()) {
            case 37:
                result = isLessThan(right, left);
                break;
            case 38:
                result = isLessThanOrEqual(right, left);
                break;
            case 39:
                result = OperatorUtils.compareValues(left, right);
                break;
            case 40:
                result = OperatorUtils.compareValues(left, right) ^ true;
                break;
            case 42:
                result = isLessThan(left, right);
                break;
            case 43:
                result = isLessThanOrEqual(left, right);
                break;
            case 23:
                result = isEqual(left, right);
                break;
            case 48:
                result = isEqual(left, right) ^ true;
                break;
            default:
                unsupported(name);
                throw null; //Redundant exception to satisfy compiler.
        }

        return result ? CacheEntry.TRUE_VALUE : CacheEntry.FALSE_VALUE;
    }
}
