/** Stand-in for LitePal (not served): base class of models; save() inserts or updates the row. */
package org.litepal.crud;

import org.litepal.LitePal;

/** Base class of models stored by org.litepal.LitePal. */
public class LitePalSupport {
    /**
     * Inserts this object as a row (filling its id field with the new row id), or updates
     * its row when the id field is set and that row exists. Returns true on success.
     */
    public boolean save() {
        return LitePal.saveModel(this);
    }
}
