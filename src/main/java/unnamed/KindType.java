/*
 * Six constants, KIND_0 through KIND_5, each ordinal matching its name.
 */
package unnamed;

/** A kind; only the count and order of its constants are known. */
public enum KindType {
    KIND_0, KIND_1, KIND_2, KIND_3, KIND_4, KIND_5
}
