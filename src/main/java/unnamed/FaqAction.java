/*
 * Three constants; Unknown comes first, so its ordinal is 0.
 */
package unnamed;

/** What a FAQ entry offers: call or write to support. */
public enum FaqAction {
    Unknown, Call, Write
}
