/*
 * Runs raw SQL through an entity DAO with string parameters, tied to the thread that owns the
 * query. The Builder holds the SQL, the initial values and the limit position, and creates queries
 * that carry their own copy of the values. forCurrentThread either resets this instance or obtains
 * another one from the builder. list and unique check the thread, run the query, and let the DAO
 * load the rows and close the cursor.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;
import java.util.Objects;

public final class RoomQuery<T> extends LimitedQuery<T> {
    public final Builder<T> statement;

    public static final class Builder<T2> extends QueryDataBase {
        public final int limit;
        public final int offset;

        public Builder(EntityDao entityDao, String str, String[] strArr, int limit) {
            super(entityDao, str, strArr);
            this.limit = limit;
            // The offset position is fixed at -1, so it never matches index 0 in setParameter.
            this.offset = -1;
        }

        @Override // unnamed.QueryDataBase
        public final BaseQuery createQuery() {
            // Cloning gives each query its own parameter array, so setParameter changes never
            // reach the builder's initial values.
            return new RoomQuery<>(this, this.dao, this.sql, (String[]) this.initialValues.clone(), this.limit, this.offset);
        }
    }

    public RoomQuery(Builder builder, EntityDao entityDao, String str, String[] strArr, int limitPosition, int offsetPosition) {
        super(entityDao, str, strArr, limitPosition, offsetPosition);
        this.statement = builder;
    }

    public static RoomQuery create(EntityDao entityDao, String str, Object[] objArr, int limitPosition) {
        return (RoomQuery) new Builder(entityDao, str, BaseQuery.toStringArray(objArr), limitPosition).obtain();
    }

    public final RoomQuery<T> forCurrentThread() {
        Builder<T> builder = this.statement;
        Objects.requireNonNull(builder);
        BaseQuery query;
        if (Thread.currentThread() == this.ownerThread) {
            // Same thread: reset the parameters in place instead of creating a new query
            String[] initialValues = builder.initialValues;
            // Restoring the builder's values discards any earlier setParameter changes on this
            // query.
            System.arraycopy(initialValues, 0, this.parameters, 0, initialValues.length);
            query = this;
        } else {
            query = builder.obtain();
        }
        return (RoomQuery) query;
    }

    public final List<T> list() {
        checkThread();
        Cursor cursor = this.dao.getDatabase().rawQuery(this.sql, this.parameters);
        return ((EntityDao) this.daoAccess.dao).loadAllAndCloseCursor(cursor);
    }

    public final RoomQuery setParameter(Object obj) {
        // Only slot 0 is written, and it is refused when the limit or offset occupies index 0. A
        // null argument stores null, and anything else stores its toString().
        if (this.limitPosition == 0 || this.offsetPosition == 0) {
            throw new IllegalArgumentException("Illegal parameter index: 0");
        }
        checkThread();
        if (obj != null) {
            this.parameters[0] = obj.toString();
        } else {
            this.parameters[0] = null;
        }
        return this;
    }

    public final T unique() {
        checkThread();
        Cursor cursor = this.dao.getDatabase().rawQuery(this.sql, this.parameters);
        return (T) ((EntityDao) this.daoAccess.dao).loadUniqueAndCloseCursor(cursor);
    }
}
