package unnamed;

/** A job with children. */
public interface JobParent {
    /** A child failed with cause; returns whether this job handles it. */
    boolean cancelChild(Throwable cause);
}
