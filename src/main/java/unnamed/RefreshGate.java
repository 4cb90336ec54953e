/*
 * invoke ignores kind and asks the database on every call, so a closed database answers false at
 * once; the answer is a boxed Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 6: lets the invalidation tracker refresh only while the owner's database is open. */
public final class RefreshGate implements Function0 {
    public final DatabaseInvalidation owner;
    public final byte kind;

    public RefreshGate(DatabaseInvalidation owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return owner.database.isOpen();
    }
}
