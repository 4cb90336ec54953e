package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** Receives the exception of a failed task. */
public interface FailureListener extends OnFailureListener {
}
