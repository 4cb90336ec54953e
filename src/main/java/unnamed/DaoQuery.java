/*
 * Function object that, given a WorkDatabase, returns the tags stored for the work spec whose id
 * is owner.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

/** Kind 1: the tags of the work spec owner. */
public final class DaoQuery implements Function1 {
    /**
     * Passed to the DAO unchanged as a work spec id.
     */
    public final String owner;
    public final byte kind;

    public DaoQuery(String owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        return ((WorkDatabase) db).workTagDao().getTagsForWorkSpecId(owner);
    }
}
