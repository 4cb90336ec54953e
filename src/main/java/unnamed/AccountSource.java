/*
 * save takes the AccountId to store before the frame; load and clear take only the frame.
 */
package unnamed;

/**
 * A local or remote store of the account id. Each call takes the caller's continuation frame and
 * returns the result, or the suspension marker when it completes later through that frame.
 */
public interface AccountSource {
    Object load(Object frame);

    Object save(AccountId id, Object frame);

    Object clear(Object frame);
}
