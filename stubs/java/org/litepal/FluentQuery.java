/** Stand-in for LitePal (not served): the result of LitePal.where(...). */
package org.litepal;

import java.util.Arrays;
import java.util.List;

/** A where clause with ? placeholders plus its arguments. */
public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        boolean empty = conditions == null || conditions.length == 0;
        where = empty ? null : conditions[0];
        args = empty || conditions.length == 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Rows of the model's table matching the where clause, in id order. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, where, args);
    }
}
